// Stand-in for AppLovin MAX, an ad service that can't be had here: initialisation succeeds at
// once, on the main thread, as the real SDK reports it.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        Log.i("AppLovin", "mediation provider " + mediationProvider);
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        Log.i("AppLovin", "initializeSdk");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}

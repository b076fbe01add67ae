// Stand-in for AppLovin MAX's rewarded ad, which can't be had here: a load always fills, and a
// shown ad is watched to the end and rewarded. Callbacks come on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready = false;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Each call builds a new ad object and ignores the activity in this stub, unlike AppLovin
        // MAX, which hands back one shared rewarded ad per ad unit id.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        Log.i("AppLovin", "loadAd " + adUnitId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        Log.i("AppLovin", "showAd " + adUnitId);
        final boolean shown = ready;
        ready = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onAdDisplayFailed(ad, new MaxError(-1, "ad is not ready"));
                    return;
                }
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, new MaxReward());
                listener.onAdHidden(ad);
            }
        });
    }
}

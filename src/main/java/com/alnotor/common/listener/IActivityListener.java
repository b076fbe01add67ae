/*
 * Lifecycle hooks an SDK manager can receive from the host activity. AnalysisMgrHolder implements
 * them by forwarding each one to the current analytics manager.
 */
package com.alnotor.common.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity lifecycle callbacks that the host activity passes on to the SDK managers.
 */
public interface IActivityListener {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * The only hook, besides the two below, that carries no Activity.
     */
    void onNewIntent(Intent intent);

    void attachBaseContext(Context ctx);

    void onConfigurationChanged();
}

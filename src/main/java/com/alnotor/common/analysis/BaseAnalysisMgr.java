package com.alnotor.common.analysis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alnotor.common.listener.IActivityListener;

/**
 * Base of the analytics SDK managers; every callback does nothing unless a manager overrides it.
 */
public class BaseAnalysisMgr implements IActivityListener {
    public void applicationInit(Application application) {
    }

    public void activityInit(Activity activity) {
    }

    /**
     * @param jsonInfo a JSON object of the event's fields, or null or "" for none
     */
    public void logEvent(String eventName, String jsonInfo) {
    }

    public void onSplashActivityResume(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void attachBaseContext(Context ctx) {
    }

    @Override
    public void onConfigurationChanged() {
    }
}

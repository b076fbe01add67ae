/*
 * Single routing point between the activities and the one analytics manager in use. init stores
 * the manager, and each event and lifecycle call is forwarded to it unchanged. Nothing is queued
 * or checked, so init must run before the first forwarded call; otherwise the call throws a
 * NullPointerException on the empty field.
 */
package com.alnotor.common.analysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alnotor.common.listener.IActivityListener;

/**
 * Singleton that passes events and lifecycle callbacks on to the analytics manager given to init.
 */
public class AnalysisMgrHolder implements IActivityListener {
    public static AnalysisMgrHolder instance = new AnalysisMgrHolder();

    /**
     * Holds one manager only; calling init again replaces it, and later calls go only to the new
     * one.
     */
    private BaseAnalysisMgr analysisMgr;

    public void init(BaseAnalysisMgr analysisMgr) {
        this.analysisMgr = analysisMgr;
    }

    /**
     * jsonInfo is passed through as text; parsing it, and handling null or "", is left to the
     * manager.
     */
    public void logEvent(String eventName, String jsonInfo) {
        analysisMgr.logEvent(eventName, jsonInfo);
    }

    /**
     * This is not an IActivityListener hook; it lets a manager tell the splash screen's resume
     * apart from the other lifecycle calls.
     */
    public void onSplashActivityResume(Activity activity) {
        analysisMgr.onSplashActivityResume(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        analysisMgr.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        analysisMgr.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        analysisMgr.onResume(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        analysisMgr.onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        analysisMgr.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        analysisMgr.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        analysisMgr.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The request and result codes arrive unchanged, so a manager has to check requestCode
        // itself to pick out its own results.
        analysisMgr.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // No activity comes with this call, so the manager gets only the new intent.
        analysisMgr.onNewIntent(intent);
    }

    @Override
    public void attachBaseContext(Context ctx) {
        analysisMgr.attachBaseContext(ctx);
    }

    @Override
    public void onConfigurationChanged() {
        analysisMgr.onConfigurationChanged();
    }
}

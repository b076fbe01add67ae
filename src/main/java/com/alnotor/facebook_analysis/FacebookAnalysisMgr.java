/*
 * Wraps static Facebook SDK switches behind a shared singleton: SetSdkParams stores a debug flag
 * that applicationInit later reads to turn on SDK debug and app-event logging, while the static
 * methods pass their arguments straight to FacebookSdk.
 */
package com.alnotor.facebook_analysis;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.alnotor.common.analysis.BaseAnalysisMgr;

public class FacebookAnalysisMgr extends BaseAnalysisMgr {
    public static FacebookAnalysisMgr instance = new FacebookAnalysisMgr();
    /**
     * Static, so every instance shares it; it must be set before applicationInit to take effect,
     * and while false applicationInit does nothing.
     */
    private static boolean debugMode = false;

    public void SetSdkParams(boolean isDebugMode) {
        debugMode = isDebugMode;
    }

    @Override
    public void applicationInit(Application application) {
        if (debugMode) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }

    public static void SetAutoLogAppEventsEnabled(boolean enabled) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled);
    }

    public static void SetAdvertiserIDCollectionEnabled(boolean enabled) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled);
    }

    /**
     * Auto-init is switched on before full initialization is forced.
     */
    public static void DelayInitSdk() {
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
    }
}

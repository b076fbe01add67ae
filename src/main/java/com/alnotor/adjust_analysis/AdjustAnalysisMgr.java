/*
 * Starts Adjust and forwards the game's analytics events to it. SetSdkParams stores the debug flag
 * and app token on the shared instance, and applicationInit reads them to pick the environment and
 * start the SDK. logEvent turns a JSON object string into callback parameters on one event.
 * LogEventToken tracks a bare token. The activity's resume and pause are passed straight to
 * Adjust.
 */
package com.alnotor.adjust_analysis;

import android.app.Activity;
import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.alnotor.common.analysis.BaseAnalysisMgr;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Adjust analytics: each logged event is tracked under its name, with the JSON info's fields as
 * callback parameters. Adjust counts sessions from onResume and onPause.
 */
public class AdjustAnalysisMgr extends BaseAnalysisMgr {
    /**
     * Shared object that holds the settings; SetSdkParams and applicationInit only see each
     * other's values when both are called on this same object.
     */
    public static AdjustAnalysisMgr instance = new AdjustAnalysisMgr();

    private boolean debugMode = false;
    private String appToken;

    /**
     * Must run before applicationInit, which reads both values.
     */
    public void SetSdkParams(boolean debugMode, String appToken) {
        this.debugMode = debugMode;
        this.appToken = appToken;
    }

    @Override
    public void applicationInit(Application application) {
        // debugMode true starts Adjust in the sandbox environment, false in production, so test
        // traffic can be kept apart from live data.
        String environment = debugMode ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        Adjust.onCreate(new AdjustConfig(application, appToken, environment));
    }

    @Override
    public void logEvent(String eventName, String jsonInfo) {
        AdjustEvent event = new AdjustEvent(eventName);
        // Null or "" skips parsing, and the event is tracked with no parameters.
        if (jsonInfo != null && !jsonInfo.isEmpty()) {
            try {
                JSONObject info = new JSONObject(jsonInfo);
                for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString coerces non-string values, so a number 3 becomes "3" and a nested
                    // object becomes its JSON text.
                    event.addCallbackParameter(key, info.getString(key));
                }
            } catch (JSONException e) {
                // Malformed JSON fails in the JSONObject constructor before any parameter is
                // added, so the event is still tracked below, without parameters.
                e.printStackTrace();
            }
        }
        Adjust.trackEvent(event);
    }

    /**
     * Tracks the token as an event name with no parameters and no JSON handling.
     */
    public void LogEventToken(String token) {
        Adjust.trackEvent(new AdjustEvent(token));
    }

    @Override
    public void onResume(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onPause(Activity activity) {
        Adjust.onPause();
    }
}

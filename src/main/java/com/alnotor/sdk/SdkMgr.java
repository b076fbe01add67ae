/*
 * Central entry point that wires the analytics and ad managers together and fans app and activity
 * events out to them. applicationInit sets up the analytics holder, then the Facebook, Adjust and
 * ad managers, and logs an init event; activityInit then passes an activity to the same managers.
 * The singleton's lifecycle callbacks log some events and forward each callback to
 * AnalysisMgrHolder, whose state applicationInit set up, so applicationInit is expected to run
 * first.
 */
package com.alnotor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alnotor.adjust_analysis.AdjustAnalysisMgr;
import com.alnotor.applovin_max_ad.MaxAdMgr;
import com.alnotor.common.ad.BaseAdMgr;
import com.alnotor.common.analysis.AnalysisMgrHolder;
import com.alnotor.common.game.BaseGameMessageSender;
import com.alnotor.common.listener.IActivityListener;
import com.alnotor.facebook_analysis.FacebookAnalysisMgr;
import com.alnotor.game.UnityGameMessageSender;

public class SdkMgr implements IActivityListener {
    private SdkMgr() {
    }

    /**
     * The private constructor makes this the only instance; it receives the IActivityListener
     * callbacks, while the two init methods are static.
     */
    public final static SdkMgr instance = new SdkMgr();


    //region 第三方库
    private final static BaseGameMessageSender gameMsgSender = UnityGameMessageSender.instance;
    /**
     * Held as the base type, so swapping the ad backend means changing only this initializer.
     */
    private final static BaseAdMgr adMgr = MaxAdMgr.instance;
    private final static AdjustAnalysisMgr adjustAnalysisMgr = AdjustAnalysisMgr.instance;
    private final static FacebookAnalysisMgr facebookAnalysisMgr = FacebookAnalysisMgr.instance;
    //endregion

    public static void applicationInit(Application app) {

        //region 初始化特殊性工具
        AnalysisMgrHolder.instance.init(adjustAnalysisMgr);
        //endregion

        facebookAnalysisMgr.SetSdkParams(Constant.DEBUG_MODE);
        // SetSdkParams must come before this call because applicationInit reads the stored debug
        // flag; in the reverse order, debug logging stays off.
        facebookAnalysisMgr.applicationInit(app);
        // Adjust gets its debug flag and app token before its own init, in the same order as
        // Facebook.
        adjustAnalysisMgr.SetSdkParams(Constant.DEBUG_MODE,Constant.ADJUST_APP_TOKEN);
        adjustAnalysisMgr.applicationInit(app);

        //region 初始化工具
        adMgr.setGameMessageSender(gameMsgSender);
        // The Unity message sender is attached before the ad manager's own init runs.
        adMgr.applicationInit(app);
        //endregion

        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_APPLICATION_AD_INIT, null);
    }

    /**
     * Managers are called in the same order as in applicationInit, then the activity-create token
     * is sent once per call.
     */
    public static void activityInit(Activity activity) {
        facebookAnalysisMgr.activityInit(activity);
        adjustAnalysisMgr.activityInit(activity);
        adMgr.activityInit(activity);
        adjustAnalysisMgr.LogEventToken(Constant.ADJUST_ACT_CRT_EVENT_TOKEN);
    }

    /**
     * Only forwarded; unlike onResume, no event is logged for the splash screen.
     */
    public static void onSplashActivityResume(Activity activity)
    {
        AnalysisMgrHolder.instance.onSplashActivityResume(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ACTIVITY_CREATE, null);
        AnalysisMgrHolder.instance.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ACTIVITY_START, null);
        AnalysisMgrHolder.instance.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ACTIVITY_RESUME, null);
        AnalysisMgrHolder.instance.onResume(activity);
    }

    /**
     * The remaining callbacks forward to the holder without logging an event.
     */
    @Override
    public void onRestart(Activity activity) {
        AnalysisMgrHolder.instance.onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        AnalysisMgrHolder.instance.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        AnalysisMgrHolder.instance.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        AnalysisMgrHolder.instance.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AnalysisMgrHolder.instance.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalysisMgrHolder.instance.onNewIntent(intent);
    }

    @Override
    public void attachBaseContext(Context ctx) {
        AnalysisMgrHolder.instance.attachBaseContext(ctx);
    }

    @Override
    public void onConfigurationChanged() {
        AnalysisMgrHolder.instance.onConfigurationChanged();
    }
}

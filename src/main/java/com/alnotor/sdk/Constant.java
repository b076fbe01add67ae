/*
 * Holds shared configuration values and analytics event names as public static, non-final fields,
 * so any code can reassign them. SdkMgr reads DEBUG_MODE, the Adjust values and several event
 * names when its init and lifecycle methods run, so changes must land before those calls.
 */
package com.alnotor.sdk;

public class Constant {
    //region 通用配置
    public static boolean DEBUG_MODE = false;
    public static String CHANNEL = "kang";

    public static String EVENT_PERMISSION_START = "GL_N_PER_START";
    public static String EVENT_PERMISSION_END = "GL_N_PER_END";

    /**
     * Logged through AnalysisMgrHolder as the last step of SdkMgr.applicationInit.
     */
    public static String EVENT_APPLICATION_AD_INIT = "GL_N_APP_AD_INIT";
    /**
     * SdkMgr logs these three from onCreate, onStart and onResume, each before it forwards that
     * callback to AnalysisMgrHolder.
     */
    public static String EVENT_ACTIVITY_CREATE = "GL_N_ACT_CRT";
    public static String EVENT_ACTIVITY_START = "GL_N_ACT_START";
    public static String EVENT_ACTIVITY_RESUME = "GL_N_ACT_RESUME";
    public static String EVENT_ACTIVITY_AD_INIT = "GL_N_ACT_AD_INIT";

    /**
     * Ad event names use the NAAD_ prefix, apart from the GL_N_ prefix used for app and activity
     * events.
     */
    public static  String EVENT_ON_AD_SHOW = "NAAD_OnShow";
    public static  String EVENT_ON_AD_LOAD = "NAAD_OnLoad";
    public static  String EVENT_ON_AD_ERROR = "NAAD_OnError";
    public static  String EVENT_ON_AD_CLICK       = "NAAD_OnClick";
    public static  String EVENT_ON_AD_REWARD      = "NAAD_OnReward";
    public static  String EVENT_ON_AD_CLOSE       = "NAAD_OnCLose";
    public static  String EVENT_ON_AD_LOAD_PROCESS_ERROR       = "NAAD_OnLoadProError";
    public static  String EVENT_ON_AD_EXPOSE       = "NAAD_OnExpose";
    public static  String EVENT_ON_AD_VIDEO_CACHED       = "NAAD_OnVideoCached";
    public static  String EVENT_ON_AD_VIDEO_COMPLETE       = "NAAD_OnVideoComplete";
    public static  String EVENT_LOAD_AD           = "NAAD_LoadAd";
    public static  String EVENT_SHOW_AD           = "NAAD_ShowAd";

    //endregion

    //region max
    public static String MAX_REWARD_AD_ID = "YOUR_MAX_REWARD_AD_UNIT_ID";
    //endregion

    //region adjust
    public static String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    /**
     * Passed to AdjustAnalysisMgr.LogEventToken on every SdkMgr.activityInit call, so each call
     * sends it again.
     */
    public static String ADJUST_ACT_CRT_EVENT_TOKEN = "YOUR_ADJUST_EVENT_TOKEN";
    //endregion

    public static String EVENT_APPLICATION_UM_INIT = "GL_N_APP_UM_INIT";
    public static  String EVENT_ACTIVITY_UM_INIT = "GL_N_ACT_UM_INIT";
    public static  String EVENT_APPLICATION_GDT_ACT_INIT = "GL_N_APP_GDT_ACT_INIT";
    public static  String EVENT_ACTIVITY_GDT_ACT_INIT = "GL_N_ACT_GDT_ACT_INIT";
}

/*
 * Bridges AppLovin MAX rewarded ads to the Unity side, reporting each ad event as a status code
 * sent through the inherited sendAdCallback to a callback method the caller names. activityInit
 * stores the activity, passes an empty data-processing option list to the Facebook ad settings,
 * selects MAX mediation and starts SDK initialization. Only when that initialization finishes is
 * the rewarded ad created, bound to this listener and loaded. The static entry points delegate to
 * the singleton, and showRewardAd records the callback names that later callbacks report to. The
 * inherited reward flag carries state from onUserRewarded to onAdHidden, and each close or display
 * failure reloads so a next ad can be ready.
 */
package com.alnotor.applovin_max_ad;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.alnotor.common.ad.BaseAdMgr;
import com.alnotor.common.analysis.AnalysisMgrHolder;
import com.alnotor.sdk.Constant;
import com.alnotor.util.JSONUtil;
import com.alnotor.util.LogUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MaxAdMgr extends BaseAdMgr implements MaxRewardedAdListener {

    public static MaxAdMgr instance = new MaxAdMgr();

    private Activity activity;

    // 激励AD
    private static MaxRewardedAd rewardedAd;

    /**
     * Counts consecutive load failures since the last successful load; it sets the backoff delay
     * and is reset to zero in onAdLoaded.
     */
    private static int retryAttempt;

    // 激励广告加载的用于回调的Unity中的方法名称
    private String rewardAdLoadCallbackMethodName = null;
    // 激励广告关闭的用于回调的Unity中的方法名称
    private String rewardAdShowCallbackMethodName = null;

    @Override
    public void activityInit(Activity activity) {
        this.activity = activity;
        super.activityInit(this.activity);
        AdSettings.setDataProcessingOptions(new String[]{});
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                createRewardAd();
            }

        });
    }

    private void createRewardAd() {
        rewardedAd = MaxRewardedAd.getInstance(Constant.MAX_REWARD_AD_ID, this.activity);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    /**
     * Readiness depends only on the shared rewarded ad; before SDK initialization has created it,
     * the answer is false.
     */
    private boolean isRewardAdLoaded(String sceneTag) {
        if (rewardedAd == null) {
            return false;
        }
        return rewardedAd.isReady();
    }

    /**
     * 显示激励广告
     */
    @Override
    public void showRewardAd(String adCallbackClassName, String callbackMethodName, String sceneTag) {
        this.adCallbackClassName = adCallbackClassName;
        this.rewardAdShowCallbackMethodName = callbackMethodName;
        boolean isReady = isRewardAdLoaded(sceneTag);
        // An ad that is not ready or not yet created is reported at once as PLAY_FAILED with a
        // reason, and nothing is shown.
        if (!isReady) {
            instance.sendAdCallback(this.rewardAdShowCallbackMethodName, PLAY_FAILED, "ad is not ready.");
            return;
        }
        rewardedAd.showAd();
        // 用事件的方式记录下 当拉起广告时
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_SHOW_AD, null);
    }

    public static void LoadRewardAd(final String adCallbackClassName, final String callbackMethodName, final String sceneTag) {
        instance.loadRewardAd(adCallbackClassName, callbackMethodName, sceneTag);
    }

    public static void ShowRewardAd(final String adCallbackClassName, final String callbackMethodName, final String sceneTag) {
        instance.showRewardAd(adCallbackClassName, callbackMethodName, sceneTag);
    }

    /**
     * Loading is driven by createRewardAd and by the reloads in the listener callbacks, so this
     * override does nothing.
     */
    @Override
    public void loadRewardAd(String adCallbackClassName, String callbackMethodName, String sceneTag) {
    }

    // region Max reward ad listener
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        LogUtil.d("reward ad onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        LogUtil.d("reward ad onRewardedVideoCompleted");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        LogUtil.d("reward ad onAdReward");
        // 激励广告获得奖励时，由该事件方式传递给Unity中
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ON_AD_REWARD, null);
        // The flag is set before the success callback so that onAdHidden, which follows, leaves
        // out the SKIP report.
        hasRewardAdGetRewarded = true;
        instance.sendAdCallback(instance.rewardAdShowCallbackMethodName, PLAY_SUCCESS);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        // Reset retry attempt
        retryAttempt = 0;
        LogUtil.d("reward ad onAdLoaded");
        // 激励广告加载时，由该事件方式传递给Unity中
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ON_AD_LOAD, null);
        instance.sendAdCallback(instance.rewardAdShowCallbackMethodName,LOAD_SUCCESS);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        LogUtil.d("reward ad onShow");
        // 激励广告Show时，由该事件方式传递给Unity中
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ON_AD_SHOW, null);
        instance.sendAdCallback(instance.rewardAdShowCallbackMethodName,SHOW);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads first so another ad is loading while the close is reported.
        rewardedAd.loadAd();
        LogUtil.d("reward ad onClose");
        if (!hasRewardAdGetRewarded) {
            instance.sendAdCallback(instance.rewardAdShowCallbackMethodName, SKIP);
        }
        // 激励广告关闭时，由该事件方式传递给Unity中
        HashMap<String, String> value = new HashMap<>();
        // Traced: after a reward the flag is true, so no SKIP is sent, the close event carries
        // skip "0" and CLOSE follows. Without a reward, SKIP is sent before CLOSE and skip is "1".
        value.put("skip", hasRewardAdGetRewarded ? "0" : "1");
        String jsonInfo = JSONUtil.toJSONString(value);
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ON_AD_CLOSE, jsonInfo);
        instance.sendAdCallback(instance.rewardAdShowCallbackMethodName,CLOSE);
        // Resets the flag so the next showing starts unrewarded.
        hasRewardAdGetRewarded = false;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        LogUtil.d("reward ad onClick");
        // 激励广告被点击时，会由事件方式传递给Unity中
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ON_AD_CLICK, null);
        instance.sendAdCallback(instance.rewardAdShowCallbackMethodName,CLICK);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        LogUtil.d("reward ad onError" + String.format("reward ad onAdLoadFailed code = %s, msg = %s", error.getCode(), error.getMessage()));
        // The delay is 2 to the power of the attempt count, with the exponent capped at 6.
        // Attempts 1, 2 and 3 wait 2, 4 and 8 seconds, and attempt 6 onward waits 64 seconds.
        retryAttempt++;
        // 指数退避重试，最长64秒
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The no-argument Handler posts to the looper of the thread that delivered this callback,
        // and the retry reloads the same shared ad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reloads so a later show has a fresh ad. The failure goes to the Unity callback as
        // LOAD_FAILED with the same message that is logged and sent as the error event.
        rewardedAd.loadAd();
        String errMsg = String.format("reward ad onAdDisplayFailed code = %s, msg = %s", error.getCode(), error.getMessage());
        LogUtil.d("reward ad onError" + errMsg);
        // 激励广告出错时，由该事件方式传递给Unity中
        HashMap<String, String> values = new HashMap<>();
        values.put("errMsg", errMsg);
        String jsonInfo = JSONUtil.toJSONString(values);
        AnalysisMgrHolder.instance.logEvent(Constant.EVENT_ON_AD_ERROR, jsonInfo);
        instance.sendAdCallback(instance.rewardAdShowCallbackMethodName,LOAD_FAILED,errMsg);
    }
    // endregion

}

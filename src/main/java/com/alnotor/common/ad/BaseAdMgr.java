/*
 * Common part of the ad managers. Subclasses load and show rewarded ads and report each ad event
 * through sendAdCallback. sendAdCallback packs one of the codes below and a message into a JSON
 * object and hands it to the game message sender. The sender must be set through
 * setGameMessageSender before any callback can go out once the game has named its callback object.
 */
package com.alnotor.common.ad;

import android.app.Activity;
import android.app.Application;

import com.alnotor.common.game.BaseGameMessageSender;
import com.alnotor.util.JSONUtil;

import java.util.HashMap;

/**
 * Base of the ad managers; ad events reach the game as a JSON object {"code": ..., "msg": ...}
 * sent to adCallbackClassName's callback method.
 */
public abstract class BaseAdMgr {
    // 回调给游戏的广告事件码
    public static final int LOAD_SUCCESS = 0;
    /**
     * These are the numbers the game receives in the "code" key; for example, PLAY_SUCCESS arrives
     * as {"code":6,...}.
     */
    public static final int LOAD_FAILED = 1;
    public static final int SHOW = 2;
    public static final int CLICK = 3;
    public static final int CLOSE = 4;
    public static final int SKIP = 5;
    public static final int PLAY_SUCCESS = 6;
    public static final int PLAY_FAILED = 7;

    // 接收广告回调的游戏对象名称
    protected String adCallbackClassName = null;
    // 本次展示的激励广告是否已获得奖励
    protected boolean hasRewardAdGetRewarded = false;

    /**
     * Used by sendAdCallback with no null check, so it must be set before the first callback that
     * passes the name checks.
     */
    private BaseGameMessageSender gameMessageSender;

    public void setGameMessageSender(BaseGameMessageSender gameMessageSender) {
        this.gameMessageSender = gameMessageSender;
    }

    public void applicationInit(Application application) {
    }

    public void activityInit(Activity activity) {
    }

    public abstract void loadRewardAd(String adCallbackClassName, String callbackMethodName, String sceneTag);

    public abstract void showRewardAd(String adCallbackClassName, String callbackMethodName, String sceneTag);

    public void sendAdCallback(String methodName, int code) {
        // Sends "" as the message, so the game always gets a "msg" key.
        sendAdCallback(methodName, code, "");
    }

    /**
     * Sends nothing until the game has named the callback object and method.
     */
    public void sendAdCallback(String methodName, int code, String msg) {
        if (adCallbackClassName == null || methodName == null) {
            return;
        }
        // For example, code 2 with msg "" gives {"code":2,"msg":""}; the order of the keys in the
        // text is not fixed.
        HashMap<String, Object> values = new HashMap<>();
        values.put("code", code);
        values.put("msg", msg);
        gameMessageSender.sendMessage(adCallbackClassName, methodName, JSONUtil.toJSONString(values));
    }
}

/*
 * Tests MaxAdMgr's rewarded-ad flow. The MAX classes in this build fill every load and play each
 * shown ad through to the reward. Before each test the game activity is started, the main looper
 * is idled so the first ad is loaded, and the log is cleared. The helpers read the callbacks that
 * reached Unity as "code msg" pairs and count loadAd calls after advancing the looper clock.
 * Events that only the ad network causes are triggered by calling MaxAdMgr's listener methods
 * directly.
 */
package com.alnotor.applovin_max_ad;

import static com.alnotor.AppStartTest.logged;
import static com.alnotor.common.ad.BaseAdMgr.CLICK;
import static com.alnotor.common.ad.BaseAdMgr.CLOSE;
import static com.alnotor.common.ad.BaseAdMgr.LOAD_FAILED;
import static com.alnotor.common.ad.BaseAdMgr.LOAD_SUCCESS;
import static com.alnotor.common.ad.BaseAdMgr.PLAY_FAILED;
import static com.alnotor.common.ad.BaseAdMgr.PLAY_SUCCESS;
import static com.alnotor.common.ad.BaseAdMgr.SHOW;
import static com.alnotor.common.ad.BaseAdMgr.SKIP;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnotor.activity.CustomUnityActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 4: rewarded ads shown from the game's scripts; what only the ad network causes is played
 * through MaxAdMgr's listener methods.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxAdMgrTest {
    /**
     * One empty ad object, passed to the listener calls.
     */
    private final MaxAd ad = new MaxAd();

    @Before
    public void startGame() {
        Robolectric.buildActivity(CustomUnityActivity.class).setup();
        // Runs the SDK start and the first ad load that setup posted, so each test begins with one
        // ad ready and an empty log.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
    }

    /** The ad callbacks that reached Unity, as "code msg". */
    private static List<String> unity() throws Exception {
        List<String> sent = new ArrayList<>();
        for (String msg : logged("Unity")) {
            // Every Unity line must be addressed to Game.OnAd, the names showAd passes; the text
            // after the first space is the JSON callback.
            assertEquals("Game.OnAd", msg.split(" ")[0]);
            // For example, Game.OnAd {"code":6,"msg":""} becomes "6 ".
            JSONObject callback = new JSONObject(msg.substring(msg.indexOf(' ') + 1));
            sent.add(callback.getInt("code") + " " + callback.getString("msg"));
        }
        return sent;
    }

    private static long loadsAfter(long millis) {
        // Advances the main looper's clock by millis and runs what falls due, then counts every
        // loadAd line since the last log clear, so the counts below are running totals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return logged("AppLovin").stream().filter(msg -> msg.startsWith("loadAd")).count();
    }

    private static void showAd() {
        MaxAdMgr.ShowRewardAd("Game", "OnAd", "scene");
    }

    @Test
    public void showReadyAdThenOneNotReady() throws Exception {
        // The first show uses the preloaded ad, and its callbacks are only posted. The second show
        // comes before they run, so MaxAdMgr finds no ready ad and sends PLAY_FAILED at once,
        // ahead of the first show's SHOW, PLAY_SUCCESS and CLOSE.
        showAd();
        showAd();
        assertEquals(asList(PLAY_FAILED + " ad is not ready.", SHOW + " ", PLAY_SUCCESS + " ", CLOSE + " ",
                LOAD_SUCCESS + " "), unity());
        // A single NAAD_ShowAd, so the not-ready show logs no Adjust event; this close after a
        // reward logs skip=0.
        assertEquals(asList("event NAAD_ShowAd {}", "event NAAD_OnShow {}", "event NAAD_OnReward {}",
                "event NAAD_OnCLose {skip=0}", "event NAAD_OnLoad {}"), logged("Adjust"));
    }

    @Test
    public void clickAndCloseWithoutRewardAfterRewardedShowing() throws Exception {
        showAd();
        // unity() idles the looper, so the whole first showing and its reload finish before the
        // log is cleared.
        unity();
        ShadowLog.clear();
        MaxAdMgr.instance.onAdClicked(ad);
        MaxAdMgr.instance.onAdHidden(ad);
        // No reward came since the last close, so this close is reported as SKIP with skip=1, and
        // then an ad is loaded again.
        assertEquals(asList(CLICK + " ", SKIP + " ", CLOSE + " ", LOAD_SUCCESS + " "), unity());
        assertEquals(asList("event NAAD_OnClick {}", "event NAAD_OnCLose {skip=1}", "event NAAD_OnLoad {}"),
                logged("Adjust"));
    }

    @Test
    public void displayFailureReachesShowCallbackAndLoadsAgain() throws Exception {
        showAd();
        unity();
        ShadowLog.clear();
        MaxAdMgr.instance.onAdDisplayFailed(ad, new MaxError(-23, "no fill"));
        String errMsg = "reward ad onAdDisplayFailed code = -23, msg = no fill";
        // A display failure reaches the game with the LOAD_FAILED code, not PLAY_FAILED, and its
        // message carries the MAX error code and text; a new load follows.
        assertEquals(asList(LOAD_FAILED + " " + errMsg, LOAD_SUCCESS + " "), unity());
        assertEquals(asList("event NAAD_OnError {errMsg=" + errMsg + "}", "event NAAD_OnLoad {}"), logged("Adjust"));
    }

    @Test
    public void loadFailuresRetryAfterDoublingWaitUpTo64Seconds() {
        MaxError error = new MaxError(204, "no fill");
        // Seven failures at the same moment schedule retries 2, 4, 8, 16, 32, 64 and 64 s from
        // now: the wait doubles with each failure in a row and is capped at 64 s.
        for (int i = 0; i < 7; i++) {
            MaxAdMgr.instance.onAdLoadFailed("unit", error);
        }
        // At 1999 ms no retry has run; at 2000 ms the first one has.
        assertEquals(0, loadsAfter(1999));
        assertEquals(1, loadsAfter(1));
        // The second retry is due at 4 s: still 1 load at 3999 ms, and 2 at 4000 ms.
        assertEquals(1, loadsAfter(1999));
        assertEquals(2, loadsAfter(1));
        // By 63999 ms the 8, 16 and 32 s retries have run, 5 loads in all; at 64000 ms both capped
        // retries run, 7 in all.
        assertEquals(5, loadsAfter(59999));
        assertEquals(7, loadsAfter(1));
        // Those loads succeeded, so the wait starts again at 2 s.
        MaxAdMgr.instance.onAdLoadFailed("unit", error);
        // One new failure waits 2 s again: no new load at 1999 ms, and the eighth at 2000 ms.
        assertEquals(7, loadsAfter(1999));
        assertEquals(8, loadsAfter(1));
    }
}

/*
 * Robolectric tests of the launch activity's permission answer, the game activity's Adjust events,
 * debug-mode SDK settings, the Facebook switches the game scripts call, and the store-review
 * intent. Each test reads the SDK log lines through AppStartTest.logged. The debug test resets the
 * static Constant.DEBUG_MODE in a finally block, so the other tests still run in production mode.
 */
package com.alnotor;

import static com.alnotor.AppStartTest.logged;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.activity.SplashActivity;
import com.alnotor.facebook_analysis.FacebookAnalysisMgr;
import com.alnotor.sdk.Constant;
import com.alnotor.sdk.SdkMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 2, 3 and 6-8: the permission answer, the game activity's analytics, debug mode, the
 * Facebook controls and the store review.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    @Test
    public void permissionAnswerOpensGameOnlyForOwnRequest() {
        // get() without setup() creates the activity but runs none of its lifecycle, so only the
        // permission answers below can start the game.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // A request code other than REQUEST_NEED_PERMISSIONS is ignored: nothing starts and the
        // activity is not finished.
        splash.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // A denied permission still opens the game, so the game does not wait for the grant.
        splash.onRequestPermissionsResult(SplashActivity.REQUEST_NEED_PERMISSIONS, new String[]{"p"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(CustomUnityActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second answer starts the game again; getNextStartedActivity returns one started intent
        // per call, in order.
        splash.onRequestPermissionsResult(SplashActivity.REQUEST_NEED_PERMISSIONS, new String[]{"p"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CustomUnityActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameLifecycleAndEachActivityInitReachAdjust() {
        // Removes the lines left by the application start, so only this activity's lines are
        // compared.
        ShadowLog.clear();
        Robolectric.buildActivity(CustomUnityActivity.class).setup().pause();
        // The whole list is compared, so any extra, missing or reordered Adjust line fails the
        // test.
        assertEquals(asList("event YOUR_ADJUST_EVENT_TOKEN {}", "event GL_N_ACT_CRT {}", "event GL_N_ACT_START {}",
                "event GL_N_ACT_RESUME {}", "resume", "event NAAD_OnLoad {}", "pause"), logged("Adjust"));
        // Only created, this second activity logs the event token again, so the token is sent on
        // each activity creation and not once per app run.
        Robolectric.buildActivity(CustomUnityActivity.class).create();
        assertEquals(2, logged("Adjust").stream().filter("event YOUR_ADJUST_EVENT_TOKEN {}"::equals).count());
    }

    @Test
    public void debugModeTurnsOnFacebookLoggingAndAdjustSandbox() {
        assertEquals(asList(), logged("Facebook"));
        // DEBUG_MODE is a static field that SdkMgr.applicationInit reads, so it is set only around
        // this extra start and reset even if the start throws.
        Constant.DEBUG_MODE = true;
        try {
            SdkMgr.applicationInit(RuntimeEnvironment.getApplication());
        } finally {
            Constant.DEBUG_MODE = false;
        }
        // Only this start logged Facebook lines; the earlier start, with debug mode off, set no
        // Facebook options.
        assertEquals(asList("setIsDebugEnabled true", "addLoggingBehavior APP_EVENTS"), logged("Facebook"));
        // contains, because the log also still holds the first start's production line.
        assertTrue(logged("Adjust").contains("start YOUR_ADJUST_APP_TOKEN sandbox"));
    }

    @Test
    public void facebookControlsFromGameScripts() {
        FacebookAnalysisMgr.SetAutoLogAppEventsEnabled(false);
        FacebookAnalysisMgr.SetAdvertiserIDCollectionEnabled(true);
        FacebookAnalysisMgr.DelayInitSdk();
        // DelayInitSdk gives two lines: enabling auto-init, then a full initialisation.
        assertEquals(asList("setAutoLogAppEventsEnabled false", "setAdvertiserIDCollectionEnabled true",
                "setAutoInitEnabled true", "fullyInitialize"), logged("Facebook"));
    }

    @Test
    public void storeReviewOpensMarketPageInNewTask() {
        CustomUnityActivity game = Robolectric.buildActivity(CustomUnityActivity.class).setup().get();
        game.goGoogleStoreReview();
        Intent review = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("market://details?id=com.alnotor.car.kang", review.getDataString());
        // NEW_TASK opens the store page in its own task, outside the game's back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, review.getFlags());
    }
}

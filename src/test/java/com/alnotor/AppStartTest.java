/*
 * Starts the app under Robolectric and checks each stage through the Adjust log: the application
 * start, the launch activity's setup and its intent to the game activity, and the game activity's
 * setup. The logged helper defined here is also used by the other test classes to read log lines
 * by tag.
 */
package com.alnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.activity.SplashActivity;
import com.alnotor.application.CustomApplication;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-3: the app starts, the launch screen opens the game, the game screen starts the SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** What the Adjust, Unity or AppLovin stand-in logged. */
    public static List<String> logged(String tag) {
        // Runs the main-thread tasks that are still waiting, so callbacks the SDK classes post
        // have logged their lines before the lines are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void launchOpensGameWhichStartsSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
        // Robolectric creates the CustomApplication before the test runs, so its Adjust start is
        // the first line; with debug mode off the environment is production.
        assertEquals("start YOUR_ADJUST_APP_TOKEN production", logged("Adjust").get(0));
        // {} is the empty callback-parameter map, so this event was tracked with no JSON info.
        assertTrue(logged("Adjust").contains("event GL_N_APP_AD_INIT {}"));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(logged("Adjust").contains("event GL_N_PER_START {}"));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(CustomUnityActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP together with SINGLE_TOP brings an existing game activity to the front instead
        // of stacking a second one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        assertTrue(splash.get().isFinishing());

        CustomUnityActivity game = Robolectric.buildActivity(CustomUnityActivity.class, next).setup().get();
        assertTrue(game.getContentView() instanceof UnityPlayer);
        assertNotNull(game.getContentView().getParent());
        assertTrue(logged("Adjust").contains("event YOUR_ADJUST_EVENT_TOKEN {}"));
        // NAAD_OnLoad shows that the first ad load, started during the game activity's setup, has
        // completed.
        assertTrue(logged("Adjust").contains("event NAAD_OnLoad {}"));
        // The game has asked for no ad yet, so the first load reaches no game object.
        assertTrue(logged("Unity").isEmpty());
    }
}

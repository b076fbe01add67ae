package com.alnotor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.applovin_max_ad.MaxAdMgr;
import com.alnotor.facebook_analysis.FacebookAnalysisMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, then plays the game scripts' part on the game activity and
 * prints what reached Unity, Facebook and Adjust. Run: mvn -q test -Dtest=PlayExample
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample {
    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch: " + launch);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started: " + next);
        CustomUnityActivity game = (CustomUnityActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The game's scripts
        MaxAdMgr.ShowRewardAd("AdCallback", "OnRewardAd", "example");
        // The ad just shown is used up and the next one is not loaded yet.
        MaxAdMgr.ShowRewardAd("AdCallback", "OnRewardAd", "example");
        FacebookAnalysisMgr.DelayInitSdk();
        game.goGoogleStoreReview();
        System.out.println("game started: " + shadowOf(game).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Unity") || item.tag.equals("Adjust") || item.tag.equals("Facebook")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}

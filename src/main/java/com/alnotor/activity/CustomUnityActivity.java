/*
 * Hosts the Unity player and relays each Android lifecycle callback to the SDK manager singleton,
 * always after the superclass handler has run. Creation registers the activity with the context
 * holder, runs the manager's static activity setup, forwards onCreate and then initializes the
 * notificator, in that order. Android calls attachBaseContext ahead of onCreate, so the manager
 * receives the base context before any of that setup.
 */
package com.alnotor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alnotor.common.ContextHolder;
import com.alnotor.receiver.Notificator;
import com.alnotor.sdk.SdkMgr;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.setMainActivityCreate(this);
        SdkMgr.activityInit(this);
        SdkMgr.instance.onCreate(this);
        // 初始化Notificator
        Notificator.init(this);
    }

    private void enableHardwareAccelerated() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * Returns the inherited Unity player view, which is a FrameLayout, so callers can work with
     * the game's root view.
     */
    public FrameLayout getContentView() {
        return mUnityPlayer;
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkMgr.instance.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkMgr.instance.onResume(this);
        // Every resume notifies the manager twice: first the instance lifecycle hook, then the
        // static splash-resume hook.
        SdkMgr.onSplashActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkMgr.instance.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkMgr.instance.onStop(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkMgr.instance.onConfigurationChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkMgr.instance.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkMgr.instance.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SdkMgr.instance.attachBaseContext(newBase);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkMgr.instance.onDestroy(this);
    }

    /**
     * Opens this package's store details page through the market scheme. If no app handles the
     * intent, the exception is caught and printed, so the game keeps running.
     */
    public void goGoogleStoreReview() {

        try {
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

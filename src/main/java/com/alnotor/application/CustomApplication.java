package com.alnotor.application;

import android.app.Application;

import com.alnotor.sdk.SdkMgr;

/**
 * The app's Application (named in AndroidManifest.xml): wires up the SDKs when the app starts.
 */
public class CustomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkMgr.applicationInit(this);
    }
}

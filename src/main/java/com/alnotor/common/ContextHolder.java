package com.alnotor.common;

import android.app.Activity;

/**
 * Keeps the game activity once it is created.
 */
public class ContextHolder {
    private static Activity mainActivity;

    public static void setMainActivityCreate(Activity activity) {
        mainActivity = activity;
    }
}

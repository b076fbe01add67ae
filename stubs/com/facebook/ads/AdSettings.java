// Stand-in for Facebook's Audience Network settings, which can't be had here: it logs what it is
// given under the tag "Facebook".
package com.facebook.ads;

import android.util.Log;

import java.util.Arrays;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
        Log.i("Facebook", "setDataProcessingOptions " + Arrays.toString(options));
    }
}

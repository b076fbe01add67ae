// Stand-in for Facebook's SDK logging categories, which can't be had here.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}

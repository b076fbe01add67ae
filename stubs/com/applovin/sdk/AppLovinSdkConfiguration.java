// Stand-in for AppLovin MAX's SDK configuration, which can't be had here; it holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

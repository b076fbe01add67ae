// Stand-in for AppLovin MAX's reward, which can't be had here; it holds nothing.
package com.applovin.mediation;

public class MaxReward {
}

// Stand-in for the AppLovin MAX SDK: a reward (type only).
package com.applovin.mediation;

public class MaxReward {
}

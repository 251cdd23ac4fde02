// Stand-in for the AppLovin MAX SDK: an ad (type only).
package com.applovin.mediation;

public class MaxAd {
}

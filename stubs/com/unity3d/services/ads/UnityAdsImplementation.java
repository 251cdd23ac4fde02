// Stand-in for the Unity Ads SDK: the stand-in's ad is always ready.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static boolean isReady() {
        return true;
    }
}

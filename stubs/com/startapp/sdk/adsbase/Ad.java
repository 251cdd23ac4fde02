// Stand-in for the StartApp SDK: any ad (StartAppAd is one).
package com.startapp.sdk.adsbase;

public class Ad {
}

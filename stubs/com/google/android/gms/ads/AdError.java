// Stand-in for the Google Mobile Ads SDK: an ad error (type only).
package com.google.android.gms.ads;

public class AdError {
}

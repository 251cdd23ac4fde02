// Stand-in for the Google Mobile Ads SDK: an ad error (type only; the stand-in never fails).
package com.google.android.gms.ads;

public class AdError {
}

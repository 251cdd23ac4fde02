// Stand-in for the Google Mobile Ads SDK: a load error (type only).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

// Stand-in for the Google Mobile Ads SDK: a native ad's media (type only).
package com.google.android.gms.ads;

public class MediaContent {
}

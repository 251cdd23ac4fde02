// Stand-in for the Facebook Audience Network SDK: an ad error (type only; the stand-in never fails).
package com.facebook.ads;

public class AdError {
}

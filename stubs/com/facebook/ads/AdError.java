// Stand-in for the Facebook Audience Network SDK: an ad error (type only).
package com.facebook.ads;

public class AdError {
}

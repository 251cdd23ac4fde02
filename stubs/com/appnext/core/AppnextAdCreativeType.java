// Stand-in for the Appnext SDK: the creative type reported with a loaded ad.
package com.appnext.core;

public enum AppnextAdCreativeType {
    VIDEO
}

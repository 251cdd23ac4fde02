// Stand-in for the StartApp SDK: hears that a rewarded video was watched to the end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}

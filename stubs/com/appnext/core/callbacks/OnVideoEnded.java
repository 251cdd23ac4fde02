// Stand-in for the Appnext SDK: hears that a video ad ended.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}

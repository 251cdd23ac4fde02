// Stand-in for the Appnext SDK: hears that an ad closed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}

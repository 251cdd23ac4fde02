// Stand-in for the Appnext SDK: hears that an ad failed.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}

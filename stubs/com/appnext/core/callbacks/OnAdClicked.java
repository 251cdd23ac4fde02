// Stand-in for the Appnext SDK: hears that an ad was clicked.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}

// Stand-in for the Appnext SDK: hears that an ad opened.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}

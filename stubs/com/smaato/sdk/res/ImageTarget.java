// Stand-in for the Smaato SDK image target.
package com.smaato.sdk.res;

import android.graphics.Bitmap;

public interface ImageTarget {
    void onSuccess(String path, Bitmap bitmap);
}

// Stand-in for Glide (served only as an AAR): with(context) gives a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}

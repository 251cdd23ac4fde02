// Stand-in for ExoPlayer 2 log: hands on to android.util.Log.
package com.google.android.exoplayer2.util;

public final class Log {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}

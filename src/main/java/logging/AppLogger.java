/*
 * Writes debug, info and error lines under one tag, and formats each message with String.format
 * first.
 */
package logging;

import android.util.Log;

/** Formats and writes the app's log lines. */
public final class AppLogger {
    private static final String TAG = "MegaFlix";

    public static void debug(String format, Object... args) {
        // A format whose specifiers do not match the arguments makes String.format throw before
        // anything is logged.
        Log.d(TAG, String.format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}

/*
 * Reads a boolean from SharedPreferences, using the string that resId resolves to as the key, and
 * falls back to defaultValue when the key is absent.
 */
package app.details;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    public static Boolean readBooleanPref(
            Context context,
            int resId,
            SharedPreferences prefs,
            boolean defaultValue) {

        return prefs.getBoolean(
                context.getString(resId),
                defaultValue
        );
    }
}

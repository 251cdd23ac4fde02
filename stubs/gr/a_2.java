// Stand-in for the logger (obfuscated, Timber-like): hands on to android.util.Log.
package gr;

import android.util.Log;

public final class a_2 {
    public static void a(String message, Object... args) {
        Log.d("App", args.length == 0 ? message : String.format(message, args));
    }

    public static void c(String message, Object... args) {
        Log.i("App", args.length == 0 ? message : String.format(message, args));
    }
}

// Stand-in for Timber (served only as an AAR): d and i format their arguments and hand on to android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    public static void d(String message, Object... args) {
        Log.d("App", args.length == 0 ? message : String.format(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i("App", args.length == 0 ? message : String.format(message, args));
    }
}

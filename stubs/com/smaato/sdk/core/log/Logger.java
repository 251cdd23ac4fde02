// Stand-in for the Smaato SDK logger: hands on to android.util.Log.
package com.smaato.sdk.core.log;

import android.util.Log;

public final class Logger {
    public void error(LogDomain domain, String message, Object... args) {
        Log.e("Smaato." + domain, args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }

    public void error(LogDomain domain, Throwable throwable, String message, Object... args) {
        Log.e("Smaato." + domain, args.length == 0 ? String.valueOf(message) : String.format(message, args), throwable);
    }
}

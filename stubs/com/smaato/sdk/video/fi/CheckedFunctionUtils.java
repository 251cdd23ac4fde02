// Stand-in for the Smaato SDK function helpers: andThen chains two functions through CallbackDispatcher kind 27.
package com.smaato.sdk.video.fi;

import app.dispatch.CallbackDispatcher;

public final class CheckedFunctionUtils {
    public static CheckedFunction andThen(CheckedFunction f1, CheckedFunction f2) {
        return new CallbackDispatcher(f1, f2);
    }

    public static Object b(CheckedFunction f1, CheckedFunction f2, Object value) {
        return f2.apply(f1.apply(value));
    }
}

// Stand-in for the Smaato SDK object helpers.
package com.smaato.sdk.core.util;

import java.util.function.Consumer;

public final class Objects {
    public static void onNotNull(Object value, Consumer action) {
        if (value != null) {
            action.accept(value);
        }
    }
}

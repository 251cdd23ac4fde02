// Stand-in for the Smaato SDK either value: left is the result, right the error.
package com.smaato.sdk.core.util;

public final class Either {
    public final Object left;
    public final Object right;

    public Either(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}

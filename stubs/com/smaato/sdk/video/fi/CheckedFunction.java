// Stand-in for the Smaato SDK video function.
package com.smaato.sdk.video.fi;

public interface CheckedFunction {
    Object apply(Object value);
}

// Stand-in for the Smaato SDK flow function.
package com.smaato.sdk.flow;

public interface Function1 {
    Object apply(Object value);
}

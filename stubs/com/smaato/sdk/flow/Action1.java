// Stand-in for the Smaato SDK flow action with one argument.
package com.smaato.sdk.flow;

public interface Action1 {
    void invoke(Object value);
}

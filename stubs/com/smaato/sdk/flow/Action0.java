// Stand-in for the Smaato SDK flow action with no argument.
package com.smaato.sdk.flow;

public interface Action0 {
    void invoke();
}

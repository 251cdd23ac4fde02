// Stand-in for the Smaato SDK dependency provider.
package com.smaato.sdk.inject;

public interface Provider {
    Object get();
}

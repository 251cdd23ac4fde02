// Stand-in for the Smaato SDK supplier that may answer null.
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier {
    Object get();
}

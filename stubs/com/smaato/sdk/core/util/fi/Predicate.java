// Stand-in for the Smaato SDK core predicate.
package com.smaato.sdk.core.util.fi;

public interface Predicate {
    boolean test(Object value);
}

// Stand-in for the Smaato SDK predicate.
package com.smaato.sdk.util;

public interface Predicate {
    boolean test(Object value);
}

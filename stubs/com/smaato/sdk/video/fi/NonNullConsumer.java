// Stand-in for the Smaato SDK consumer of a non-null value.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer {
    void accept(Object value);
}

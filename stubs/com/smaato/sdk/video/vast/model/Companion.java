// Stand-in for the Smaato SDK VAST companion ad.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class Companion {
    public final List trackings;

    public Companion(List trackings) {
        this.trackings = trackings;
    }

    public static final class Builder {
        public List trackings = new ArrayList();

        public Companion build() {
            return new Companion(trackings);
        }
    }
}

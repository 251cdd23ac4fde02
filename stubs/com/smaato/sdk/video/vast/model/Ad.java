// Stand-in for the Smaato SDK VAST ad.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class Ad {
    public final List creatives;

    public Ad(List creatives) {
        this.creatives = creatives;
    }

    public static final class Builder {
        public List creatives = new ArrayList();

        public Ad build() {
            return new Ad(creatives);
        }
    }
}

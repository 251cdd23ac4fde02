// Stand-in for an obfuscated Criteo class: holds the no-op Appnext video-ended callback `g`.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class p0_2 {
    public static final OnVideoEnded g = () -> {
    };
}

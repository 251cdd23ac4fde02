// Stand-in for an obfuscated Criteo class: holds the no-op Appnext video-ended callback `l`.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class f0_2 {
    public static final OnVideoEnded l = () -> {
    };
}

// Stand-in for the Smaato SDK VAST scenario.
package com.smaato.sdk.video.vast.model;

public final class VastScenario {
    public final String mediaUrl;

    public VastScenario(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}

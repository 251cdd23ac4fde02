// Stand-in for the Smaato SDK ad settings.
package com.smaato.sdk.core.ad;

public final class AdSettings {
    public final String adSpaceId;

    public AdSettings(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}

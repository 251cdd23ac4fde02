// Stand-in for the Smaato SDK ad request.
package com.smaato.sdk.core.ad;

public final class AdRequest {
    public final AdSettings adSettings;

    public AdRequest(AdSettings adSettings) {
        this.adSettings = adSettings;
    }
}

// Stand-in for the Smaato SDK ad type strategy.
package com.smaato.sdk.core.repository;

public final class AdTypeStrategy {
    public final String adSpaceId;

    public AdTypeStrategy(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}

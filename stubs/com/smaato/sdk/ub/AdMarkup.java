// Stand-in for the Smaato SDK unified-bidding ad markup.
package com.smaato.sdk.ub;

public final class AdMarkup {
    public final String adSpaceId;
    public final String markup;

    public AdMarkup(String adSpaceId, String markup) {
        this.adSpaceId = adSpaceId;
        this.markup = markup;
    }
}

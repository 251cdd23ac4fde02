// Stand-in for the Smaato SDK unified-bidding id.
package com.smaato.sdk.ub;

public final class UbId {
    public final String sessionId;
    public final String adSpaceId;

    public UbId(String sessionId, String adSpaceId) {
        this.sessionId = sessionId;
        this.adSpaceId = adSpaceId;
    }
}

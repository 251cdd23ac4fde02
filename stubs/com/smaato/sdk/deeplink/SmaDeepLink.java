// Stand-in for the Smaato SDK deep link.
package com.smaato.sdk.deeplink;

public final class SmaDeepLink {
    public final String url;

    public SmaDeepLink(String url) {
        this.url = url;
    }
}

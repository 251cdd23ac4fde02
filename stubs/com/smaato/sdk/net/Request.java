// Stand-in for the Smaato SDK network request.
package com.smaato.sdk.net;

public final class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}

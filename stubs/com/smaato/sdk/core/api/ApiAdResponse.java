// Stand-in for the Smaato SDK ad server response.
package com.smaato.sdk.core.api;

public final class ApiAdResponse {
    public final String body;

    public ApiAdResponse(String body) {
        this.body = body;
    }
}

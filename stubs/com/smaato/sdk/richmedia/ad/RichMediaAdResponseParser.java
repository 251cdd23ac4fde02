// Stand-in for the Smaato SDK rich media response parser: the body is JSON with a "content" string.
package com.smaato.sdk.richmedia.ad;

import org.json.JSONException;
import org.json.JSONObject;

public final class RichMediaAdResponseParser {
    public Object parseResponse(String body) throws a_2 {
        try {
            return new JSONObject(body).getString("content");
        } catch (JSONException | NullPointerException e) {
            throw new a_2(e);
        }
    }

    // Parse failure.
    public static final class a_2 extends RuntimeException {
        public a_2(Throwable cause) {
            super(cause);
        }
    }
}

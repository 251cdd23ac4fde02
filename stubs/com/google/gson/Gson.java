// Stand-in for Gson (obfuscated members): g = fromJson into the JSON tree types; parses with the platform's org.json.
package com.google.gson;

import org.json.JSONException;
import org.json.JSONTokener;

public final class Gson {
    public Object g(String json, Class type) {
        try {
            return type.cast(JsonElement.of(new JSONTokener(json).nextValue()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

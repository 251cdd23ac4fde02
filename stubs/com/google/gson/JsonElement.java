// Stand-in for Gson (obfuscated members): a JSON value; p() = getAsJsonObject, o() = getAsJsonArray, s() = getAsString.
package com.google.gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonElement {
    Object value;

    public JsonObject p() {
        return (JsonObject) this;
    }

    public JsonArray o() {
        return (JsonArray) this;
    }

    public String s() {
        return String.valueOf(value);
    }

    // Converts a value parsed by org.json.
    static JsonElement of(Object json) {
        if (json instanceof JSONObject) {
            JsonObject object = new JsonObject();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                object.a.put(key, of(((JSONObject) json).opt(key)));
            }
            return object;
        }
        if (json instanceof JSONArray) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                array.elements.add(of(((JSONArray) json).opt(i)));
            }
            return array;
        }
        JsonElement element = new JsonElement();
        element.value = json;
        return element;
    }
}

// Stand-in for Gson (obfuscated members): a JSON object; a = its members.
package com.google.gson;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObject extends JsonElement {
    public final Map<String, JsonElement> a = new LinkedHashMap<>();
}

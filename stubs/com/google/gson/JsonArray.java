// Stand-in for Gson (obfuscated members): a JSON array.
package com.google.gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    final List<JsonElement> elements = new ArrayList<>();

    @Override
    public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }
}

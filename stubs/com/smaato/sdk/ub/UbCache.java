// Stand-in for the Smaato SDK unified-bidding cache: markups by session id; get keeps only a markup of the id's ad space
// (CallbackAdapter kind 13).
package com.smaato.sdk.ub;

import java.util.HashMap;
import java.util.Map;

import app.viewmodel.bindings.CallbackAdapter;

public final class UbCache {
    public final Map<String, AdMarkup> map = new HashMap<>();

    public void put(String sessionId, AdMarkup markup) {
        map.put(sessionId, markup);
    }

    public AdMarkup get(UbId id) {
        AdMarkup markup = map.get(id.sessionId);
        return markup != null && new CallbackAdapter(id).test(markup) ? markup : null;
    }

    public static boolean a(UbId id, AdMarkup markup) {
        return id.adSpaceId.equals(markup.adSpaceId);
    }
}

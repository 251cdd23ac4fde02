// Stand-in for the Smaato SDK VAST ad parser: each creative result goes through CallbackDispatcher kind 28.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.CallbackDispatcher;

public final class AdParser {
    public static Ad parse(List<ParseResult> creatives) {
        Ad.Builder builder = new Ad.Builder();
        List list = new ArrayList();
        for (ParseResult result : creatives) {
            new CallbackDispatcher(builder, list).accept(result);
        }
        return builder.build();
    }

    public static void e(Ad.Builder builder, List list, ParseResult result) {
        if (result.value != null) {
            list.add(result.value);
        }
        builder.creatives = list;
    }
}

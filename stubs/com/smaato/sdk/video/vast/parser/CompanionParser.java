// Stand-in for the Smaato SDK VAST companion parser: each tracking result goes through CallbackDispatcher kind 29.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Companion;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.CallbackDispatcher;

public final class CompanionParser {
    public static Companion parse(List<ParseResult> trackings) {
        Companion.Builder builder = new Companion.Builder();
        List list = new ArrayList();
        for (ParseResult result : trackings) {
            new CallbackDispatcher(builder, list).accept(result);
        }
        return builder.build();
    }

    public static void e(Companion.Builder builder, List list, ParseResult result) {
        if (result.value != null) {
            list.add(result.value);
        }
        builder.trackings = list;
    }
}

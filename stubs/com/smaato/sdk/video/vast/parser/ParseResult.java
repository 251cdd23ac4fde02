// Stand-in for the Smaato SDK parse result: value is null when the element failed to parse.
package com.smaato.sdk.video.vast.parser;

public final class ParseResult {
    public final Object value;

    public ParseResult(Object value) {
        this.value = value;
    }
}

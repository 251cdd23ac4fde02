package streams;

import streams.StreamSelector.StreamAdapter.StreamItemClick;

/** A movie's streams from the watch history; itemClick is its row's play click. */
public class StreamGroup {
    public final StreamItemClick itemClick;

    public StreamGroup(StreamItemClick itemClick) {
        this.itemClick = itemClick;
    }
}

package sources;

import streams.StreamGroup;
import streams.StreamSelector.StreamAdapter.StreamItemClick;

/** A movie's hosted link being resolved from the watch history; holder is its row's play click. */
public abstract class ResolveListener extends StreamGroup {
    public final StreamItemClick holder;

    protected ResolveListener(StreamItemClick click) {
        super(click);
        holder = click;
    }
}

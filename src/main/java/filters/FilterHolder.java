package filters;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.Collection;

/** The video trackings already fired, which a filter leaves out. */
public class FilterHolder {
    public final Collection<Tracking> trackings;

    public FilterHolder(Collection<Tracking> trackings) {
        this.trackings = trackings;
    }
}

package tracks;

import android.util.SparseArray;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

/** The track dialog's choices per renderer, starting from the selector's parameters. */
public class TrackState {
    public final SparseArray<RendererState> rendererStates = new SparseArray<>();

    /** Each renderer starts as the parameters have it and picks the first track of its first group. */
    public TrackState(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo info) {
        for (int i = 0; i < info.getRendererCount(); i++) {
            RendererState state = new RendererState();
            state.disabled = parameters.getRendererDisabled(i);
            state.overrides.add(new DefaultTrackSelector.SelectionOverride(0, 0));
            rendererStates.put(i, state);
        }
    }

    public static class RendererState {
        public boolean disabled;
        public final List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
    }
}

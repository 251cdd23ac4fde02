// Stand-in for ExoPlayer 2 default track selector: parameters record per-renderer disabled flags and overrides.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps only renderer-disabled flags and per-renderer overrides, unlike ExoPlayer, whose
 * parameters hold many more settings.
 */
public class DefaultTrackSelector extends MappingTrackSelector {
    private Parameters parameters = new Parameters(new HashSet<>(), new HashMap<>());

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBuilder builder) {
        parameters = builder.build();
    }

    public static final class Parameters {
        final Set<Integer> disabled;
        final Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides;

        Parameters(Set<Integer> disabled, Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides) {
            this.disabled = disabled;
            this.overrides = overrides;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return disabled.contains(rendererIndex);
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> map = overrides.get(rendererIndex);
            // Keys match only the same TrackGroupArray object, as the stub defines no equals;
            // ExoPlayer compares contents.
            return map == null ? null : map.get(groups);
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {
        private final Set<Integer> disabled;
        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides = new HashMap<>();

        ParametersBuilder(Parameters from) {
            disabled = new HashSet<>(from.disabled);
            from.overrides.forEach((renderer, map) -> overrides.put(renderer, new HashMap<>(map)));
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            overrides.remove(rendererIndex);
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                this.disabled.add(rendererIndex);
            } else {
                this.disabled.remove(rendererIndex);
            }
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            overrides.computeIfAbsent(rendererIndex, k -> new HashMap<>()).put(groups, override);
            return this;
        }

        public Parameters build() {
            return new Parameters(new HashSet<>(disabled), new HashMap<>(overrides));
        }
    }

    // Picks the given tracks of one track group.
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            // Kept as passed, unlike ExoPlayer, which stores a sorted copy of the tracks.
            this.tracks = tracks;
        }
    }
}

// Stand-in for ExoPlayer 2 mapping track selector: holds the per-renderer track groups.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class MappingTrackSelector {
    public static final class MappedTrackInfo {
        private final TrackGroupArray[] trackGroups;

        /**
         * Public here; ExoPlayer builds this itself during track selection.
         */
        public MappedTrackInfo(TrackGroupArray... trackGroups) {
            this.trackGroups = trackGroups;
        }

        public int getRendererCount() {
            return trackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }
    }
}

// Stand-in for ExoPlayer 2 track group array: the track groups of one renderer (only their count is kept).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}

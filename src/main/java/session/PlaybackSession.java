package session;

/** What the player shows now: the media id and the label of the current item. */
public class PlaybackSession {
    public String mediaId;
    public String label;

    public PlaybackSession getSettings() {
        return this;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getLabel() {
        return label;
    }
}

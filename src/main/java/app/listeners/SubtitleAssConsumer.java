package app.listeners;

import java.io.File;

/** Unpacks an ass subtitle entry for the player. */
public class SubtitleAssConsumer extends SubtitleVttConsumer {
    public SubtitleAssConsumer(PlayerController.PlayerListener listener, File file) {
        super(listener, file, 2);
    }
}

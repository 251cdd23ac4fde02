package builders;

import app.media.MediaModel;

/** Builds the player's media for a trailer link: id, -, -, type, name, url, server, ... */
public final class MediaFactory {
    public static MediaModel create(Object... v) {
        return MediaModel.of(v[0], v[3], v[4], v[5], null, null, v[6]);
    }
}

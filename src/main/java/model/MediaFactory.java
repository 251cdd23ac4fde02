package model;

import app.media.MediaModel;

/** Builds the player's media for a picked stream: id, id, type, -, title, url, backdrop, ... */
public final class MediaFactory {
    public static MediaModel create(Object... v) {
        return MediaModel.of(v[0], v[2], v[4], v[5], v[20], v[6], v[23]);
    }
}

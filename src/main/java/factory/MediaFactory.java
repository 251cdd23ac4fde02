package factory;

import app.media.MediaModel;

/** Builds the player's media for a picked quality: id, -, title, type, quality, url, server, ... */
public final class MediaFactory {
    public static MediaModel create(Object... v) {
        MediaModel m = MediaModel.of(v[0], v[3], v[2], v[5], null, null, v[6]);
        m.subtitle = MediaModel.text(v[9]);
        m.premium = MediaModel.number(v[16]);
        m.userAgent = MediaModel.text(v[20]);
        return m;
    }
}

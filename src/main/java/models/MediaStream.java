package models;

import app.media.MediaModel;

/** Builds the player's media for a server or subtitle switch: id, name, poster, type, backdrop, premium, vote, subtitle, ... */
public final class MediaStream {
    public static MediaModel create(Object... v) {
        MediaModel m = MediaModel.of(v[0], v[3], v[1], v[18], v[2], v[4], null);
        m.premium = MediaModel.number(v[5]);
        m.subtitle = MediaModel.text(v[7]);
        m.episodeNumber = MediaModel.text(v[8]);
        m.episodeId = MediaModel.text(v[9]);
        m.seasonId = MediaModel.text(v[10]);
        m.episodeName = MediaModel.text(v[11]);
        m.header = MediaModel.text(v[19]);
        m.userAgent = MediaModel.text(v[20]);
        return m;
    }
}

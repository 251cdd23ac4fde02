package models;

import app.media.MediaModel;

/** Builds the player's media for another link of the playing item, in MediaModel's order but for the episode fields. */
public final class MediaFactory {
    public static MediaModel create(Object... v) {
        MediaModel m = MediaModel.of(v[0], v[1], v[3], v[5], v[4], v[19], v[17]);
        m.episodeName = MediaModel.text(v[10]);
        m.seasonId = MediaModel.text(v[11]);
        m.episodeId = MediaModel.text(v[12]);
        m.episodeNumber = MediaModel.text(v[16]);
        m.premium = MediaModel.number(v[24]);
        m.header = MediaModel.text(v[25]);
        return m;
    }
}

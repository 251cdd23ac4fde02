package app.media;

import java.io.Serializable;

/**
 * What the player plays. The factories of the callers (builders., factory., model., models.
 * MediaFactory and models.MediaStream) take 26 values in their own order; create takes them in
 * this order: id, type, quality, name, poster, link, season number, 9 unused, subtitle url, server,
 * unused, backdrop, episode name, episode id, season id, imdb id, unused, premium.
 */
public class MediaModel implements Serializable {
    public String id;
    public String type;
    public String title;
    public String url;
    public String poster;
    public String backdrop;
    public String server;
    public String subtitle;
    public String seasonId;
    public String episodeId;
    public String episodeName;
    public String episodeNumber;
    public String header;
    public String userAgent;
    public int premium;

    public static MediaModel create(Object... v) {
        MediaModel m = of(v[0], v[1], v[3], v[5], v[4], v[19], v[17]);
        m.subtitle = text(v[16]);
        m.episodeName = text(v[20]);
        m.episodeId = text(v[21]);
        m.seasonId = text(v[22]);
        m.premium = number(v[25]);
        return m;
    }

    public static MediaModel of(Object id, Object type, Object title, Object url, Object poster, Object backdrop, Object server) {
        MediaModel m = new MediaModel();
        m.id = text(id);
        m.type = text(type);
        m.title = text(title);
        m.url = text(url);
        m.poster = text(poster);
        m.backdrop = text(backdrop);
        m.server = text(server);
        return m;
    }

    public static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static int number(Object value) {
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

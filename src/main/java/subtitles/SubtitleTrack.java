package subtitles;

/** A subtitle of the playing title: type 1 is a zip to download and unpack. */
public class SubtitleTrack {
    public final int type;
    public final String url;
    public final String language;

    public SubtitleTrack(int type, String url, String language) {
        this.type = type;
        this.url = url;
        this.language = language;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }
}

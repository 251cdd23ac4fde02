package links;

import java.io.Serializable;

/** One video of a title or episode: the server, the link and how the link must be opened. */
public class EpisodeLink implements Serializable {
    public String server;
    public String link;
    public int embed;
    public int resolvable;
    public String header;
    public String userAgent;

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    public int getResolvable() {
        return resolvable;
    }

    public int getNeedsResolving() {
        return resolvable;
    }

    public int getSupportedHosts() {
        return resolvable;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }
}

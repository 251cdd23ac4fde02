/*
 * Holds one episode as public fields read through getters: its texts, its still and poster paths,
 * and its list of videos. AdManager flattens these out of a media's seasons into its rows; its
 * gate, players and downloads read the episode's id, label, name and videos.
 */
package ads;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An episode: its texts, its still and its videos (placements, links). */
public class AdConfig2 implements Serializable {
    public String id;
    public String name;
    public String title;
    public String label;
    public String overview;
    public String stillPath;
    public String posterPath;
    /**
     * Kept as a String like the other values, so no number is parsed here.
     */
    public String voteAverage;
    public String episodeNumber;
    /**
     * Starts as an empty list, so a new episode reports no videos. In that case AdManager's gate
     * shows its no-streams toast instead of playing.
     */
    public List<AdPlacement> videos = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getOverview() {
        return overview;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    /**
     * Same value as getPosterPath. AdManager.play fills the field from the media when it is null.
     */
    public String getPoster() {
        return posterPath;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    /**
     * getVideos, getPlacements and getLinks all return this same list object, so a change made
     * through one is seen through the others.
     */
    public List<AdPlacement> getVideos() {
        return videos;
    }

    public List<AdPlacement> getPlacements() {
        return videos;
    }

    public List<AdPlacement> getLinks() {
        return videos;
    }
}

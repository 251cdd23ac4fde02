/*
 * Serializable holder for a newly added episode, filled from backend JSON by field name. mediaId
 * ties the episode to its title, and type tells which kind of title that is. Every field has a
 * getter.
 */
package com.megaflix.data.model.episode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import links.EpisodeLink;

/** A newly added episode of a serie or anime. */
public class LatestEpisodes implements Serializable {
    public String episodeId;
    public String mediaId;
    public String type;
    public String name;
    public String episodeName;
    public String posterPath;
    public String link;
    /**
     * Defaults to 0, so a missing or null premium key reads as 0, not null.
     */
    public Integer premium = 0;
    /**
     * Starts empty, so an episode sent without videos can still be iterated.
     */
    public List<EpisodeLink> videos = new ArrayList<>();

    public String getEpisodeId() {
        return episodeId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    public Integer getPremium() {
        return premium;
    }

    public List<EpisodeLink> getVideos() {
        return videos;
    }
}

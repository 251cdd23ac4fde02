/*
 * Serializable holder for a catalogue title. Json.read fills its public fields by name, and
 * readers use the getters. Some getters are aliases over one field: getPoster and getPhoto both
 * return posterPath, and getExtraInfo returns externalId. So renaming or retyping one of these
 * fields changes every alias. The three lists start empty rather than null. Json.read only
 * replaces a field when its key is present and not null, so a title without videos or seasons can
 * still be iterated.
 */
package com.megaflix.data.local.entity;

import com.megaflix.data.model.genres.Genre;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import links.EpisodeLink;
import seasons.AdGroup;

/** A title of the catalogue: movie, serie, anime or live stream. */
public class Media implements Serializable {
    public String id;
    public String title;
    public String name;
    public String originalName;
    public String type;
    public String mediaType;
    /**
     * An int flag, not a boolean; Json.value narrows the JSON number to int, so 1.0 reads as 1.
     */
    public int isAnime;
    public int premium;
    public float voteAverage;
    public String overview;
    public String posterPath;
    public String backdropPath;
    public String externalId;
    public String streamingLink;
    public String subtitlesUrl;
    /**
     * Json.value takes the element class from these generic arguments, so a list's element type
     * decides how each JSON entry is built.
     */
    public List<Genre> genres = new ArrayList<>();
    public List<EpisodeLink> videos = new ArrayList<>();
    public List<AdGroup> seasons = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getType() {
        return type;
    }

    public String getMediaType() {
        return mediaType;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public int getPremium() {
        return premium;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getPoster() {
        return posterPath;
    }

    public String getPhoto() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExtraInfo() {
        return externalId;
    }

    public String getStreamingLink() {
        return streamingLink;
    }

    public String getSubtitlesUrl() {
        return subtitlesUrl;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<EpisodeLink> getVideos() {
        return videos;
    }

    public List<AdGroup> getSeasons() {
        return seasons;
    }
}

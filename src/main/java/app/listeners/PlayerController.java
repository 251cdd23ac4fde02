/*
 * Holds the MediaModel being played and exposes it to the player through getters and observable
 * values. update() replaces the model and copies its url, server, episode and season ids, premium
 * flag, header and episode number into the Value fields, so those match the model until the next
 * update. The getters read the model directly, except getMediaGenre, which reads the PlayerSource,
 * and several getters always return null.
 */
package app.listeners;

import android.content.Context;

import app.media.MediaModel;
import state.PlayerSource;

/**
 * The player's view of what it plays: getters over the current MediaModel, and observable values
 * the player keeps in step with it. The model carries no vote, duration, quality, imdb id, season
 * number or overview, so those getters give null.
 */
public class PlayerController {
    public final Context context;
    public final PlayerSource source = new PlayerSource();
    public final PlayerListener subtitleHandler = new PlayerListener(this);
    public final Value<String> drmUrl = new Value<>();
    public final Value<String> drmUuid = new Value<>();
    public final Value<String> streamingLink = new Value<>();
    public final Value<String> serverName = new Value<>();
    public final Value<Integer> episodePosition = new Value<>();
    public final Value<String> episodeId = new Value<>();
    public final Value<String> seasonId = new Value<>();
    public final Value<Integer> premium = new Value<>();
    public final Value<String> currentSeason = new Value<>();
    public final Value<String> currentExternalId = new Value<>();
    public final Value<String> currentDownloadState = new Value<>();
    public final Value<String> currentHeader = new Value<>();
    /**
     * Starts as an empty model, so getters called before the first update() read that model's
     * defaults.
     */
    public MediaModel media = new MediaModel();

    public PlayerController(Context context) {
        this.context = context;
    }

    public void update(MediaModel media) {
        this.media = media;
        streamingLink.set(media.url);
        serverName.set(media.server);
        episodeId.set(media.episodeId);
        seasonId.set(media.seasonId);
        // currentSeason receives the season id, the same value as seasonId.
        currentSeason.set(media.seasonId);
        premium.set(media.premium);
        currentHeader.set(media.header);
        // A null episode number becomes 0; otherwise it is parsed, so "3" gives 3 and a
        // non-numeric value throws NumberFormatException.
        episodePosition.set(media.episodeNumber == null ? 0 : Integer.parseInt(media.episodeNumber));
    }

    public String getMediaId() {
        return media.id;
    }

    /** "0" (a movie, as the player's listeners read it) when the media is no episode. */
    public String getMediaType() {
        // Only a model with an episode number reports its type; any other model reports "0", even
        // when its type is set.
        return media.episodeNumber == null ? "0" : media.type;
    }

    public String getMediaSubtype() {
        return media.type;
    }

    public String getMediaName() {
        return media.title;
    }

    /**
     * Returns the same title as getMediaName, because the model keeps only one title.
     */
    public String getSerieName() {
        return media.title;
    }

    public String getMediaPoster() {
        return media.poster;
    }

    public String getPosterPath() {
        return media.poster;
    }

    public String getMediaBackdrop() {
        return media.backdrop;
    }

    public String getBackdrop() {
        return media.backdrop;
    }

    public int getMediaPremium() {
        return media.premium;
    }

    public String getMediaHeader() {
        return media.header;
    }

    public String getMediaUserAgent() {
        return media.userAgent;
    }

    public String getMediaVideoUrl() {
        return media.url;
    }

    public String getSubtitleUrl() {
        return media.subtitle;
    }

    public String getMediaGenre() {
        // The genre comes from `source`, not from the model, and update() leaves it unchanged.
        return source.currentGenre.value;
    }

    public String getSeasonId() {
        return media.seasonId;
    }

    public String getEpisodeId() {
        return media.episodeId;
    }

    public String getEpisodeName() {
        return media.episodeName;
    }

    public String getEpisodeNumber() {
        return media.episodeNumber;
    }

    public Float getMediaVoteAverage() {
        return null;
    }

    public Integer getMediaDuration() {
        return null;
    }

    public String getMediaQuality() {
        return null;
    }

    public String getQuality() {
        // This delegates to getMediaQuality, so it is null as well.
        return getMediaQuality();
    }

    public String getImdbId() {
        return null;
    }

    public String getSeasonNumber() {
        return null;
    }

    public String getEpisodeOverview() {
        return null;
    }

    /** One observable value, read as get()/b/value by the player's listeners. */
    public static class Value<T> {
        public T b;
        public T value;

        public T get() {
            return value;
        }

        /**
         * Writes both fields, so b and value stay equal whenever set is used.
         */
        public void set(T value) {
            b = value;
            this.value = value;
        }
    }

    /** Handles downloaded subtitle files for the controller (CallbackDispatcher kind 11). */
    public static class PlayerListener {
        /**
         * Static, so this one value is shared by every controller and listener.
         */
        public static int position;
        public final PlayerController outer;

        public PlayerListener(PlayerController controller) {
            outer = controller;
        }
    }
}

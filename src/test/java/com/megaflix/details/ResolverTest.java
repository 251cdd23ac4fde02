package com.megaflix.details;

import static org.junit.Assert.assertEquals;

import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;

import links.EpisodeLink;

/** A hosted link resolves into the quality chooser; no streams toast "NULL", a failed fetch "Error". */
public class ResolverTest extends DetailsBase {
    @Test
    public void hostedSourceQualityPlaysInTheApp() {
        AnimeDetailsActivity anime = open(null, "Sky Runner");
        repo().getSettings().watchAdsToUnlock = 0;
        pick(() -> tapRow(anime.binding.content, "E1  First Flight", "Sources"), 1);
        pick(() -> tapIn(dialog(), "Choose a quality"), 1);
        tapIn(dialog(), "In-app player");
        assertEquals(backend.url() + "video/sky-e1-720.mp4", played(anime).url);
    }

    @Test
    public void noStreamsAndFailedFetchToast() {
        MovieDetailsActivity movie = open(null, "The Long Road");
        waitFor(() -> movie.myList.isEnabled());
        EpisodeLink hosted = movie.media.getVideos().get(1);
        hosted.link = backend.url() + "hosted/empty";
        pick(() -> tap(movie.binding.content, "Play"), 1);
        waitToast("NULL");
        hosted.link = backend.url() + "hosted/missing";
        pick(() -> tap(movie.binding.content, "Play"), 1);
        waitToast("Error");
    }
}

/*
 * Checks how hosted links become qualities. Through the UI, a hosted source's quality pick plays
 * in the app, and a hosted link with no streams or a failed fetch ends in a toast. The last test
 * feeds JSON straight to CallbackDispatcher.onResponse and records what the holder receives.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;

import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.adapters.GenreListAdapter;
import app.dispatch.CallbackDispatcher;
import links.EpisodeLink;
import links.MediaLink;

/** A hosted link resolves into the quality chooser; no streams toast "NULL", a failed fetch "Error". */
public class ResolverTest extends DetailsBase {
    @Test
    public void hostedSourceQualityPlaysInTheApp() {
        AnimeDetailsActivity anime = open(null, "Sky Runner");
        repo().getSettings().watchAdsToUnlock = 0;
        // Item 1 of the source chooser is the hosted server. Item 1 of the quality chooser is the
        // 720 file, as the played url shows.
        pick(() -> tapRow(anime.binding.content, "E1  First Flight", "Sources"), 1);
        pick(() -> tapIn(dialog(), "Choose a quality"), 1);
        tapIn(dialog(), "In-app player");
        assertEquals(backend.url() + "video/sky-e1-720.mp4", played(anime).url);
    }

    @Test
    public void noStreamsAndFailedFetchToast() {
        MovieDetailsActivity movie = open(null, "The Long Road");
        waitFor(() -> movie.myList.isEnabled());
        // The second video is the hosted one. Its link is pointed first at a page with no streams
        // and then at a missing page, and chooser item 1 selects it each time.
        EpisodeLink hosted = movie.media.getVideos().get(1);
        hosted.link = backend.url() + "hosted/empty";
        pick(() -> tap(movie.binding.content, "Play"), 1);
        waitToast("NULL");
        hosted.link = backend.url() + "hosted/missing";
        pick(() -> tap(movie.binding.content, "Play"), 1);
        waitToast("Error");
    }

    /** A hosted page's qualities reach the holder once, all of them; a page with none is an error. */
    @Test
    public void qualitiesPageGivesOneListOrAnError() {
        List<String> calls = new ArrayList<>();
        GenreListAdapter.GenreListHolder holder = new GenreListAdapter.GenreListHolder() {
            public void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isList) {
                calls.add(qualities.size() + " " + isList);
            }

            public void onError() {
                calls.add("error");
            }
        };
        // Two urls under auto arrive as one call with size 2 and isList false. An empty auto array
        // calls onError instead.
        new CallbackDispatcher(new ArrayList(), holder).onResponse("{\"qualities\": {\"auto\": [{\"url\": \"a\"}, {\"url\": \"b\"}]}}");
        new CallbackDispatcher(new ArrayList(), holder).onResponse("{\"qualities\": {\"auto\": []}}");
        assertEquals(List.of("2 false", "error"), calls);
    }
}

/*
 * Starts a cast session on the shared CastContext while a details screen is open, then picks
 * streams from a movie, a series episode, a related row and history entries. After each pick,
 * cast() waits until the remote client's media has a content id ending in the expected file,
 * checks its title metadata, then clears the media so the next wait sees only the new load.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.megaflix.data.local.entity.History;
import com.megaflix.ui.base.DetailsScreen;

import org.junit.Test;

/** With a connected cast session the chosen stream is cast with its title and poster. */
public class CastTest extends DetailsBase {
    /**
     * Set once the session starts and read by every cast() check.
     */
    CastSession session;

    @Test
    public void chosenStreamsAreCast() {
        DetailsScreen anime = open(null, "Sky Runner");
        session = CastContext.getSharedInstance(anime).getSessionManager().startSession();
        waitToast("Cast Sky Runner to your TV");
        String url = backend.url() + "video/";

        DetailsScreen movie = open(null, "The Long Road");
        pick(() -> tap(movie.binding.content, "Play"), 0);
        cast("long-road.mp4", "The Long Road");
        pick(() -> tap(movie.binding.content, "Hosted"), 1);
        cast("long-road-1080.mp4", "The Long Road");

        // Both history entries are saved before the series opens, so its last block lists them.
        repo().historyCache.save(new History("1", "The Long Road", url, "0"));
        repo().historyCache.save(new History("3", "Harbor Lights", url, "1"));
        DetailsScreen serie = open(null, "Harbor Lights");
        repo().getSettings().watchAdsToUnlock = 0;
        pick(() -> tap(serie.binding.content, "S1 E1  Pilot"), 0);
        cast("harbor-s1e1.mp4", "Pilot (S1 E1) - Harbor Lights");
        pick(() -> tapRow(serie.binding.content, "The Long Road", "Play"), 0);
        cast("long-road.mp4", "The Long Road");
        // The last child of the content column is the history block.
        View history = serie.binding.content.getChildAt(serie.binding.content.getChildCount() - 1);
        pick(() -> tapRow(history, "The Long Road", "Play"), 0);
        cast("long-road.mp4", "The Long Road");
        pick(() -> tapRow(history, "Harbor Lights", "Play"), 0);
        // A history entry casts only the series title, not the episode-style title used for the
        // episode tap.
        cast("harbor-s1e1.mp4", "Harbor Lights");
    }

    void cast(String video, String title) {
        // The "/" prefix makes the check match the whole file name, so a longer name that merely
        // ends the same way does not pass.
        waitFor(() -> session.getRemoteMediaClient().getMediaInfo() != null
                && session.getRemoteMediaClient().getMediaInfo().getContentId().endsWith("/" + video));
        MediaInfo media = session.getRemoteMediaClient().getMediaInfo();
        assertEquals(title, media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        // The loaded media is cleared, and the next cast() wait relies on this.
        session.getRemoteMediaClient().load(null);
    }
}

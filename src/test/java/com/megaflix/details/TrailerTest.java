/*
 * Opens the trailer screen from the movie screen and checks that both trailer buttons start the
 * player with trailer media. The plain button leaves the screen open, and the closing button
 * finishes it. Chooser item 0 gives the 720 file and item 1 the 1080 file.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.megaflix.ui.base.DetailsScreen;

import org.junit.Test;

import app.media.MediaModel;

/** A trailer stream starts the player with the trailer media; the closing variant also finishes the preview. */
public class TrailerTest extends DetailsBase {
    @Test
    public void trailerPlays() {
        DetailsScreen movie = open(null, "The Long Road");
        tap(movie.binding.content, "Trailer");
        // The Trailer tap's intent is started by hand and cast to a details screen.
        DetailsScreen trailer = (DetailsScreen) next(movie);
        pick(() -> tap(trailer.binding.content, "Play trailer"), 0);
        MediaModel media = played(trailer);
        assertEquals("trailer", media.type);
        assertEquals("The Long Road", media.title);
        assertEquals(backend.url() + "video/long-road-720.mp4", media.url);
        assertFalse(trailer.isFinishing());
        pick(() -> tap(trailer.binding.content, "Play trailer and close"), 1);
        assertEquals(backend.url() + "video/long-road-1080.mp4", played(trailer).url);
        assertTrue(trailer.isFinishing());
    }
}

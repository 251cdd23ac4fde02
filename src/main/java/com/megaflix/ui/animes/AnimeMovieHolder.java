/*
 * An abstract holder that adds nothing: its constructor passes the handler, history, item and
 * media unchanged to AnimeEpisodeHolder.
 */
package com.megaflix.ui.animes;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity.AnimeDetailsHandler;

import history.HistoryItem;

/** A holder type the link listeners take; see AnimeEpisodeHolder. */
public abstract class AnimeMovieHolder extends AnimeEpisodeHolder {
    protected AnimeMovieHolder(AnimeDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, history, item, media);
    }
}

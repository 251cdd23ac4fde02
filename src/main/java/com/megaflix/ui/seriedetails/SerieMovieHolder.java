/*
 * An abstract subtype of SerieEpisodeHolder with no members of its own; its constructor passes
 * handler, history, item and media unchanged to the parent.
 */
package com.megaflix.ui.seriedetails;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.seriedetails.SerieDetailsActivity.SerieDetailsHandler;

import history.HistoryItem;

/** A holder type the link listeners take; see SerieEpisodeHolder. */
public abstract class SerieMovieHolder extends SerieEpisodeHolder {
    protected SerieMovieHolder(SerieDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, history, item, media);
    }
}

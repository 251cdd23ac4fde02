package com.megaflix.ui.seriedetails;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.LinksCallback;
import com.megaflix.ui.seriedetails.SerieDetailsActivity.SerieDetailsHandler;

import history.HistoryItem;

/** The root of the serie screen's resolver callbacks; the subclasses are the holder types the link listeners take. */
public abstract class SerieEpisodeHolder extends LinksCallback<SerieDetailsHandler> {
    protected SerieEpisodeHolder(SerieDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, handler.activity, history, item, media);
    }
}

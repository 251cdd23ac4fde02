package com.megaflix.ui.animes;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity.AnimeDetailsHandler;
import com.megaflix.ui.base.LinksCallback;

import history.HistoryItem;

/** The root of the anime screen's resolver callbacks; the subclasses are the holder types the link listeners take. */
public abstract class AnimeEpisodeHolder extends LinksCallback<AnimeDetailsHandler> {
    protected AnimeEpisodeHolder(AnimeDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, handler.activity, history, item, media);
    }
}

package com.megaflix.ui.animes;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity.AnimeDetailsHandler;

import history.HistoryItem;

/** Resolves the server picked in the anime server list (StreamChoiceListener kind 0). */
public class AnimeResolveListener extends AnimeLinksCallback {
    public AnimeResolveListener(AnimeDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, history, item, media);
    }
}

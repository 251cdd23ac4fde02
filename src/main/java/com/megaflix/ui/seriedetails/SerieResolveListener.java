package com.megaflix.ui.seriedetails;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.seriedetails.SerieDetailsActivity.SerieDetailsHandler;

import history.HistoryItem;

/** Resolves the server picked in the serie server list (StreamChoiceListener kind 2). */
public class SerieResolveListener extends SerieLinksCallback {
    public SerieResolveListener(SerieDetailsHandler handler, HistoryItem item, History history, Media media) {
        super(handler, history, item, media);
    }
}

/*
 * Resolver callback directly under SerieEpisodeHolder, while SerieEpisodeLinksCallback sits under
 * SerieMovieHolder. Both build the same kind of StreamChooserListener for their links.
 */
package com.megaflix.ui.seriedetails;

import android.content.DialogInterface;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.seriedetails.SerieDetailsActivity.SerieDetailsHandler;

import java.util.ArrayList;

import app.details.StreamChooserListener;
import history.HistoryItem;
import links.MediaLink;

/** The resolver callback of a serie link: its chooser is StreamChooserListener. */
public class SerieLinksCallback extends SerieEpisodeHolder {
    public SerieLinksCallback(SerieDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, history, item, media);
    }

    @Override
    protected DialogInterface.OnClickListener chooser(ArrayList<MediaLink> links) {
        return new StreamChooserListener(this, item, links, history, media);
    }
}

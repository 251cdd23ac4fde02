/*
 * Supplies the chooser listener for an anime title's resolved links, built from the history, item
 * and media given to the constructor.
 */
package com.megaflix.ui.animes;

import android.content.DialogInterface;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity.AnimeDetailsHandler;

import java.util.ArrayList;

import app.details.StreamChooserListener;
import history.HistoryItem;
import links.MediaLink;

/** The resolver callback of an anime link: its chooser is StreamChooserListener. */
public class AnimeLinksCallback extends AnimeCastHolder {
    public AnimeLinksCallback(AnimeDetailsHandler handler, History history, HistoryItem item, Media media) {
        super(handler, history, item, media);
    }

    @Override
    protected DialogInterface.OnClickListener chooser(ArrayList<MediaLink> links) {
        // Each call builds a fresh StreamChooserListener over exactly the links given, passing
        // this callback along with them.
        return new StreamChooserListener(this, links, history, item, media);
    }
}

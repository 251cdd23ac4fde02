package com.megaflix.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import history.HistoryItem;
import links.MediaLink;

/**
 * A resolver callback of a details screen's episode: no streams toast "NULL", several open the
 * quality chooser, one is picked at once, a failed fetch toasts "Error". Every back-reference
 * (parent, source, holder, owner) is the screen's handler.
 */
public abstract class LinksCallback<H> implements GenreListAdapter.GenreListHolder {
    public final H parent, source, holder, owner;
    public final Context context;
    public final History history;
    public final HistoryItem item;
    public final Media media;

    protected LinksCallback(H handler, Context context, History history, HistoryItem item, Media media) {
        parent = source = holder = owner = handler;
        this.context = context;
        this.history = history;
        this.item = item;
        this.media = media;
    }

    /** The quality chooser's listener. */
    protected abstract DialogInterface.OnClickListener chooser(ArrayList<MediaLink> links);

    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> links, boolean isList) {
        if (links == null) {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        } else if (isList) {
            PlayerApps.choose(context, context.getString(R.string.select_qualities), links, chooser(links));
        } else {
            chooser(links).onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}

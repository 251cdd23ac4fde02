/*
 * Receives the resolved links of one server and picks how to play them, testing in order: no
 * links, a list of qualities, the external-player setting, then direct playback. The media,
 * position and history given at construction go to whichever listener or player the chosen branch
 * uses. The click inherited from the parent class supplies the adapter, and through it the
 * selector's context and settings.
 */
package streams;

import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import app.details.ActionClickListener2;
import app.details.StreamChoiceListener;
import links.MediaLink;
import streams.StreamSelector.StreamAdapter;
import streams.StreamSelector.StreamAdapter.StreamItemClick;

/**
 * The resolver callback of a movie's hosted server picked from the watch history (StreamChoiceListener
 * kind 5): several streams open the quality chooser (kind 6); one plays, or opens the player sheet
 * with the external-player setting.
 */
public class ResolveListener extends sources.ResolveListener implements GenreListAdapter.GenreListHolder {
    public final CastSession castSession;
    public final Media media;
    public final int position;
    public final History history;

    public ResolveListener(StreamItemClick click, CastSession castSession, Media media, int position, History history) {
        super(click);
        this.castSession = castSession;
        this.media = media;
        this.position = position;
        this.history = history;
    }

    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> links, boolean isList) {
        StreamSelector selector = itemClick.adapter.selector;
        // A null list means nothing was resolved, so only a toast is shown and nothing plays.
        if (links == null) {
            Toast.makeText(selector.context, "NULL", Toast.LENGTH_SHORT).show();
        } else if (isList) {
            // isList means several qualities came back; the chooser's listener gets the whole list
            // so the pick can index into it.
            PlayerApps.choose(selector.context, selector.context.getString(R.string.select_qualities), links, new StreamChoiceListener(this, media, history, links));
        } else if (selector.settingsManager.getSettings().getExternalPlayer() == 1) {
            PlayerApps.sheet(selector.context, links.get(0).url, history.getTitle(), media.getPosterPath(), sheet -> new ActionClickListener2(this, media, position, history, links, sheet));
        } else {
            StreamAdapter.startMediaStream(itemClick.adapter, media, position, history, links.get(0).url);
        }
    }

    @Override
    public void onError() {
        // A failed resolve only shows a short toast; no chooser or player opens.
        Toast.makeText(itemClick.adapter.selector.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

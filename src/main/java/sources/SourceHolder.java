package sources;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import ads.AdConfig2;
import ads.AdPlacement;
import app.adapters.GenreListAdapter;
import app.details.ActionClickListener2;
import app.details.PlaybackClickListener;
import app.details.StreamChoiceListener2;
import history.HistoryItem;
import links.MediaLink;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/**
 * A source of an episode from the watch history (its row's CastItemClick), as resolver callback:
 * no streams toast "NULL", several open the quality chooser, one is picked at once. A pick opens the
 * player sheet with the external-player setting, else plays (StreamChoiceListener2 kind 6). The
 * subclasses are the holder types the sheet listeners take; their sheet rows differ.
 */
public class SourceHolder implements GenreListAdapter.GenreListHolder, DialogInterface.OnClickListener {
    public final CastItemClick holder, source, adapter;
    public final HistoryItem item;
    public final History history;
    public final int position;
    public ArrayList<MediaLink> links = new ArrayList<>();
    public CharSequence[] titles = {};

    public SourceHolder(CastItemClick click, HistoryItem item, History history, int position) {
        holder = source = adapter = click;
        this.item = item;
        this.history = history;
        this.position = position;
    }

    public Context context() {
        return holder.adapter.selector.context;
    }

    public AdConfig2 episode() {
        return item.getItems().get(0);
    }

    /** The episode's direct streams, one per video, for the rows that take server and stream together. */
    public ArrayList<MediaLink> videoLinks() {
        ArrayList<MediaLink> videos = new ArrayList<>();
        for (AdPlacement video : episode().getVideos()) {
            videos.addAll(PlayerApps.links(video.getLink(), video.getServer()));
        }
        return videos;
    }

    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isList) {
        if (qualities == null) {
            Toast.makeText(context(), "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        links = qualities;
        titles = PlayerApps.labels(qualities);
        if (isList) {
            PlayerApps.choose(context(), context().getString(R.string.select_qualities), qualities, chooser());
        } else {
            chooser().onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(context(), "Error", Toast.LENGTH_SHORT).show();
    }

    /** The quality chooser's listener. */
    protected DialogInterface.OnClickListener chooser() {
        return this;
    }

    @Override
    public void onClick(DialogInterface picker, int which) {
        if (holder.adapter.selector.settingsManager.getSettings().getExternalPlayer() == 1) {
            Dialog sheet = PlayerApps.sheet(context(), links.get(which).url, history.getTitle(), history.getPoster(), s -> playButton(which, s));
            sheet.findViewById(R.id.webCast).setOnClickListener(castButton(which));
        } else {
            new StreamChoiceListener2(this, episode(), links, episode().getVideos(), position).onClick(picker, which);
        }
    }

    /** The sheet's Web Video Caster row. */
    protected View.OnClickListener castButton(int which) {
        return new PlaybackClickListener(this, links, which, titles);
    }

    /** The sheet's in-app row. */
    protected View.OnClickListener playButton(int which, Dialog sheet) {
        return new ActionClickListener2(this, item, history, links, which, sheet);
    }
}

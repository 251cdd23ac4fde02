/*
 * Adapter over one title's video links, each row labelled with its server name and given a
 * ClickAction; the title stays reachable through outer.mediaDetail.
 */
package app.tv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import java.util.ArrayList;

import app.details.ClickAction;
import links.EpisodeLink;

/** The links of a title to watch when it airs; a row plays its link. */
public class ReminderFragment extends RowAdapter<EpisodeLink, ReminderFragment.ReminderHolder> {
    public final Media mediaDetail;

    public ReminderFragment(Context context, Media mediaDetail) {
        super(context);
        this.mediaDetail = mediaDetail;
        // The videos are copied into a new list once, so later changes to the title's video list
        // do not reach these rows.
        items = new ArrayList<>(mediaDetail.getVideos());
    }

    @Override
    protected ReminderHolder holder(View row) {
        return new ReminderHolder(row);
    }

    @Override
    protected View.OnClickListener open(ReminderHolder holder, EpisodeLink link) {
        return new ClickAction(holder, link);
    }

    @Override
    protected String label(EpisodeLink link) {
        return link.getServer();
    }

    public class ReminderHolder extends RecyclerView.ViewHolder {
        /**
         * The way back from a holder to this adapter and its title.
         */
        public final ReminderFragment outer = ReminderFragment.this;

        public ReminderHolder(View row) {
            super(row);
        }
    }
}

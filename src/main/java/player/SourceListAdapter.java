/*
 * Shows live channels as rows in the player. holder wraps each row view, and open returns a tap
 * handler that decides at tap time whether to play the channel or offer the unlock dialog.
 */
package player;

import android.app.Dialog;
import android.view.View;

import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import app.details.DispatchClickListener;
import app.listeners.PlayerMediaAdapter;
import helpers.UserStatusHelper;

/** Live channels: a free one (or any, for a premium user) plays; a premium one offers going premium (DispatchClickListener 28). */
public class SourceListAdapter extends PlayerMediaAdapter<Media, SourceListAdapter.SourceViewHolder<SourceListAdapter>> {
    public SourceListAdapter(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    protected SourceViewHolder<SourceListAdapter> holder(View row) {
        return new SourceViewHolder<>(this, row);
    }

    @Override
    protected View.OnClickListener open(SourceViewHolder<SourceListAdapter> holder, Media media) {
        return view -> {
            // Evaluated inside the lambda on each tap, so the user status is read then and not
            // when the row was bound. Flag 1 with a status other than 1 locks.
            if (media.getPremium() == 1 && UserStatusHelper.status(authManager) != 1) {
                Dialog dialog = holder.unlock(media, false);
                // The dialog's go-pro button gets a DispatchClickListener holding the row holder
                // and this dialog before the dialog is shown.
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(holder, dialog));
                dialog.show();
            } else {
                playMedia(media);
            }
        };
    }

    public static class SourceViewHolder<A extends PlayerMediaAdapter<?, ?>> extends PlayerMediaAdapter.MediaHolder<A> {
        public SourceViewHolder(A outer, View row) {
            super(outer, row);
        }
    }
}

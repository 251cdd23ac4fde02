/*
 * Closes a dialog when one of its buttons is clicked. The constructor stores the dialog and an
 * action number that identifies the calling screen. Every branch of onClick, including default,
 * ends by calling dismiss() on that same dialog, so the number picks a branch but never changes
 * the visible result. Callers in this document pass 20 for the episode watch-to-unlock dialog and
 * 6 for the subscription-cancel confirmation.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.megaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.settings.SettingsActivity;

import series.SerieAdapter;
import servers.ServerListAdapter;

/**
 * Dismisses the dialog it is attached to; {@code action} tells which screen created it.
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Caller-chosen tag; any int is accepted, and values outside 0 to 28 reach the default branch.
     */
    public final int action;
    /**
     * Set once in the constructor and closed by every branch of onClick.
     */
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        // The switch has only a default label, so the dialog is stored for every action value,
        // with no check on either argument.
        switch (action) {
            default:
                this.dialog = dialog;
        }
    }

    @Override
    public final void onClick(View v) {
        // Example: action 20 from the episode screen's unlock dialog runs its own case and
        // dismisses; action 99 runs default and dismisses the same way.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1: {
                Dialog dialog1 = this.dialog;
                int viewType = PlayerMediaAdapter.MediaHolder.viewType;
                dialog1.dismiss();
                break;
            }
            case 2: {
                Dialog dialog1 = dialog;
                int viewType = ServerListAdapter.ServerListHolder.viewType;
                dialog1.dismiss();
                break;
            }
            case 3: {
                Dialog dialog1 = dialog;
                int viewType = ServerListAdapter.ServerListHolder.viewType;
                dialog1.dismiss();
                break;
            }
            case 4: {
                Dialog dialog1 = dialog;
                int viewType = ServerListAdapter.ServerListHolder.viewType;
                dialog1.dismiss();
                break;
            }
            case 5: {
                Dialog dialog1 = dialog;
                int viewType = ServerListAdapter.ServerListHolder.viewType;
                dialog1.dismiss();
                break;
            }
            // Action 6 is what ClickActionListener passes for the close button of the
            // subscription-cancel confirmation.
            case 6: {
                Dialog dialog1 = dialog;
                int viewType = ServerListAdapter.ServerListHolder.viewType;
                dialog1.dismiss();
                break;
            }
            // Cases 7 to 13 take the same plain form as case 0: dismiss and nothing else.
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14: {
                Dialog dialog1 = dialog;
                int viewType = SerieAdapter.SerieRewardedAdTask.viewType;
                dialog1.dismiss();
                break;
            }
            case 15: {
                Dialog dialog1 = dialog;
                int viewType = SerieAdapter.SerieRewardedAdTask.viewType;
                dialog1.dismiss();
                break;
            }
            case 16: {
                Dialog dialog1 = dialog;
                int viewType = SerieAdapter.SerieRewardedAdTask.viewType;
                dialog1.dismiss();
                break;
            }
            case 17: {
                Dialog dialog1 = dialog;
                int viewType = SerieAdapter.SerieRewardedAdTask.viewType;
                dialog1.dismiss();
                break;
            }
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            // Action 20 is what ClickActionListener passes for the close button of the episode
            // watch-to-unlock dialog.
            case 20: {
                Dialog dialog1 = dialog;
                int requestCode = EpisodeDetailsActivity.requestCode;
                dialog1.dismiss();
                break;
            }
            case 21: {
                Dialog dialog1 = dialog;
                int requestCode = EpisodeDetailsActivity.requestCode;
                dialog1.dismiss();
                break;
            }
            case 22:
                dialog.dismiss();
                break;
            case 23: {
                Dialog dialog1 = dialog;
                int requestCode = SerieDetailsActivity.requestCode;
                dialog1.dismiss();
                break;
            }
            case 24: {
                Dialog dialog1 = dialog;
                int requestCode = SerieDetailsActivity.requestCode;
                dialog1.dismiss();
                break;
            }
            case 25: {
                Dialog dialog1 = dialog;
                int requestCode = SerieDetailsActivity.requestCode;
                dialog1.dismiss();
                break;
            }
            case 26:
                dialog.dismiss();
                break;
            case 27:
                dialog.dismiss();
                break;
            case 28:
                dialog.dismiss();
                break;
            // Negative values and anything above 28 end here and still only dismiss.
            default: {
                Dialog dialog1 = dialog;
                int requestCode = SettingsActivity.requestCode;
                dialog1.dismiss();
                break;
            }
        }
    }
}

package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.megaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.megaflix.ui.settings.SettingsActivity;

/** The unlock dialog's go-pro button of an episode: opens the settings and closes the dialog. */
public final class GoProClickListener implements View.OnClickListener {
    public final EpisodeDetailsActivity activity;
    public final Dialog dialog;

    public GoProClickListener(EpisodeDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        dialog.dismiss();
    }
}

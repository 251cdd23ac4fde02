package app.details;

import android.app.Dialog;
import android.view.View;

import ads.AdConfig2;

/** The mini-play dialog's play button: closes the dialog and plays the episode as its row does. */
public final class PlayButtonClickListener implements View.OnClickListener {
    public final AdManager.AdManagerHolder owner;
    public final AdConfig2 episode;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public PlayButtonClickListener(AdManager.AdManagerHolder owner, AdConfig2 episode, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.onEpisodeClick(episode, index);
    }
}

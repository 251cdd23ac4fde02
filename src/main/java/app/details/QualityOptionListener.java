/*
 * Plays the quality link at index for item with the player chosen by type, then hides the dialog.
 * The Android context and settings manager are reached through owner.owner.manager, so the
 * SourceQualityCallback's holder must have a manager by the time of the click.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import ads.AdConfig2;
import links.MediaLink;
import utils.ColorConstants;

import java.util.ArrayList;

public final class QualityOptionListener implements View.OnClickListener {
    /**
     * Selects the player in onClick: 0 uses the classic player, 1 the in-app player, and any other
     * value an external player.
     */
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ColorConstants.playWithClassicPlayer(owner.owner.manager.context,
                        ((MediaLink) qualities.get(index)).url,
                        item,
                        owner.owner.manager.settingsManager

                );
                dialog.hide();
                break;
            case 1:
                ColorConstants.playWithInApp(owner.owner.manager.context,
                        ((MediaLink) qualities.get(index)).url,
                        item,
                        owner.owner.manager.settingsManager);
                dialog.hide();
                break;

            default:
                ColorConstants.playWithExternal(owner.owner.manager.context,
                        ((MediaLink) qualities.get(index)).url,
                        item,
                        owner.owner.manager.settingsManager);
                dialog.hide();
                break;

        }


    }

    /**
     * No argument is checked here; an index outside qualities, or an element that is not a
     * MediaLink, throws only when the view is clicked.
     */
    public QualityOptionListener(SourceQualityCallback owner, ArrayList qualities, int index, AdConfig2 item, Dialog dialog_stream_options, int type) {
        this.type = type;
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.item = item;
        this.dialog = dialog_stream_options;
    }

    public final SourceQualityCallback owner;
    public final ArrayList qualities;
    public final int index;
    public final AdConfig2 item;
    public final Dialog dialog;
}

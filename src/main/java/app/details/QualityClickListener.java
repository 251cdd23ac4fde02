/*
 * Click handler that plays one chosen quality link of an item and then hides the options dialog.
 * type chooses the player: 0 the classic player, 1 the in-app player, and any other value, such as
 * 2 or -1, an external player. The link is qualities.get(index) cast to MediaLink, and the context
 * and settings manager come from owner.holder.manager.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import ads.AdConfig2;
import links.MediaLink;
import utils.ColorConstants;

import java.util.ArrayList;

public final class QualityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Each branch hides the dialog only after its play call returns, so an exception thrown by
        // that call leaves the dialog open.
        switch (type) {
            case 0:
                ColorConstants.playWithClassicPlayer(owner.holder.manager.context,
                        ((MediaLink) qualities.get(index)).url,
                        item,
                        owner.holder.manager.settingsManager

                );
                dialog.hide();
                break;
            case 1:
                ColorConstants.playWithInApp(owner.holder.manager.context,
                        ((MediaLink) qualities.get(index)).url,
                        item,
                        owner.holder.manager.settingsManager);
                dialog.hide();
                break;

            default:
                ColorConstants.playWithExternal(owner.holder.manager.context,
                        ((MediaLink) qualities.get(index)).url,
                        item,
                        owner.holder.manager.settingsManager);
                dialog.hide();
                break;

        }


    }

    /**
     * qualities is a raw list, and its element at index must be a MediaLink, or the cast in
     * onClick throws ClassCastException. Nothing is checked here; a bad index fails only on click.
     */
    public QualityClickListener(AdManager.AdManagerHolder.Inner owner, ArrayList qualities, int index, AdConfig2 item, Dialog dialog_stream_options, int type) {
        this.type = type;
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.item = item;
        this.dialog = dialog_stream_options;
    }

    public final int type;
    public final AdManager.AdManagerHolder.Inner owner;
    public final ArrayList qualities;
    public final int index;
    public final AdConfig2 item;
    public final Dialog dialog;


}

/*
 * When a quality is tapped in the picker, this opens a second options sheet for that quality. The
 * sheet offers Play, three player choices, or keeping the quality as the default, and the tapped
 * index `which` picks the link from `qualities` for every option.
 */
package app.details;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig2;
import com.megaflix.ui.base.PlayerApps;
import links.MediaLink;

/** A quality picked for an episode's source: the ways to play it, or keeping it as the usual one. */
public final class SourceChoiceListener implements DialogInterface.OnClickListener {
    public final SourceQualityCallback owner;
    public final AdConfig2 item;
    public final ArrayList<MediaLink> qualities;
    public final int position;

    public SourceChoiceListener(SourceQualityCallback owner, AdConfig2 item, ArrayList<MediaLink> qualities, int position) {
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface picker, int which) {
        // Option 0 plays the stream and option 4 passes the chosen link's label to
        // DismissClickListener. Options 1 to 3 are shifted down to 0 to 2 for
        // QualityOptionListener, so "Other app" at 3 arrives as 2.
        PlayerApps.options(owner.owner.manager.context, List.of("Play", "Classic player", "In-app player", "Other app", "Always use this quality"),
                (dialog, i) -> i == 0 ? new StreamClickListener(owner, item, position, qualities, which, dialog)
                        : i == 4 ? new DismissClickListener(owner.owner.manager, qualities.get(which).label, dialog, 1)
                        : new QualityOptionListener(owner, qualities, which, item, dialog, i - 1));
    }
}

/*
 * Handles the result of fetching quality links for one placement of an item. When isListRealted is
 * true, a cancelable dialog lists the labels and a SourceChoiceListener receives the pick;
 * otherwise the first link is played through owner.playSource with
 * item.getPlacements().get(position). A null list in the dialog branch shows a "NULL" toast, and a
 * fetch error shows "Error", both using owner.manager.context.
 */
package app.details;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.megaflix.R;

import app.adapters.GenreListAdapter;
import logging.AppLogger;
import ads.AdConfig2;
import links.MediaLink;

import java.util.ArrayList;

public class SourceQualityCallback implements GenreListAdapter.GenreListHolder {
    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isListRealted) {
        if (isListRealted) {
            if (qualities != null) {
                // Labels are added in list order, so dialog row x corresponds to qualities.get(x).
                CharSequence items[] = new CharSequence[qualities.size()];
                for (int x = 0; x < qualities.size(); x++) {
                    items[x] = qualities.get(x).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.manager.context, R.style.MyAlertDialogTheme);
                builder.P.mTitle = owner.manager.context.getString(R.string.select_qualities);
                builder.P.mCancelable = true;
                builder.P.mItems = items;
                builder.P.mOnClickListener = new SourceChoiceListener(this, item, qualities, position);
                builder.show();
            } else {
                Toast.makeText(owner.manager.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // position indexes item.getPlacements(). The first quality's url is played, then
            // logged.
            owner.playSource(item, position, qualities.get(0).url,
                    item.getPlacements().get(position));
            // Logged after playSource returns. Both reads use get(0), so qualities must be
            // non-null and non-empty here.
            AppLogger.info("URL IS :%s", qualities.get(0).url);

        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.manager.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public SourceQualityCallback(AdManager.AdManagerHolder owner, AdConfig2 item,  int position) {
        this.owner = owner;
        this.item = item;

        this.position = position;
    }

    public final AdConfig2 item;
    public final AdManager.AdManagerHolder owner;

    public final int position;
}

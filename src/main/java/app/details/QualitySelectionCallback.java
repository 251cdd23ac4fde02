/*
 * Receives the fetched quality links for a media item and either asks the user to pick one or
 * plays the first. When isListRealted is true, a cancelable dialog lists each link's label and
 * StreamChoiceListener2 handles the pick; otherwise owner.playStreamUrl plays the first link with
 * list and position. A null list in the dialog branch, or a fetch error, shows a short toast.
 */
package app.details;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.megaflix.R;

import app.adapters.GenreListAdapter;
import ads.AdConfig2;
import links.MediaLink;

import java.util.ArrayList;
import java.util.List;

public class QualitySelectionCallback implements GenreListAdapter.GenreListHolder {
    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isListRealted) {
        if (isListRealted) {
            if (qualities != null) {
                // items[x] holds the label of qualities.get(x), so a clicked row index maps
                // straight back to the same link.
                CharSequence items[] = new CharSequence[qualities.size()];
                for (int x = 0; x < qualities.size(); x++) {
                    items[x] = qualities.get(x).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.P.mTitle = owner.context.getString(R.string.select_qualities);
                builder.P.mCancelable = true;
                builder.P.mItems = items;
                builder.P.mOnClickListener = new StreamChoiceListener2(this, item, qualities, list, position);
                builder.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch has no null check, so qualities must hold at least one link; get(0)
            // throws on an empty list.
            owner.playStreamUrl(item, qualities.get(0).url, list, position);

        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public QualitySelectionCallback(AdManager owner, AdConfig2 item, List list, int position) {
        this.owner = owner;
        this.item = item;
        this.list = list;
        this.position = position;
    }

    public final AdConfig2 item;
    public final AdManager owner;
    public final List list;
    public final int position;
}

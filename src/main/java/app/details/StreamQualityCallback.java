/*
 * With isListRealted true, shows a cancelable chooser of link labels whose clicks go to
 * StreamChoiceListener2 together with item, list and position. Otherwise it plays the first link's
 * url through owner.playMediaUrl. A null list in the chooser branch, and onError, each show a
 * short toast from owner.context.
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

public class StreamQualityCallback implements GenreListAdapter.GenreListHolder {
    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isListRealted) {
        if (isListRealted) {
            if (qualities != null) {
                // items is sized to qualities, so an empty but non-null list still opens a dialog
                // with a title and no rows.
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
            // This call is the only step that differs from QualitySelectionCallback, which sends
            // the first link to playStreamUrl instead. get(0) needs at least one link.
            owner.playMediaUrl(item,qualities.get(0).url,list,position);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public StreamQualityCallback(AdManager owner, AdConfig2 item, List list, int position) {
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

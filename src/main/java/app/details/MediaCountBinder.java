/*
 * Shows an item's vote average as plain text, for example 7.5 as "7.5".
 */
package app.details;

import android.widget.TextView;

import com.megaflix.data.local.entity.Media;

public final class MediaCountBinder {

    public static void bindCount(Media item, TextView countView) {
        countView.setText(String.valueOf(item.getVoteAverage()));
    }
}

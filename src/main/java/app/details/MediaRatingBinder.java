/*
 * Sets the rating bar to the vote average divided by maxRating; for example, 8 over 2 gives 4.
 */
package app.details;

import android.widget.RatingBar;

import com.megaflix.data.local.entity.Media;

public final class MediaRatingBinder {

    public static void applyRating(Media item, float maxRating, RatingBar ratingView) {
        ratingView.setRating(item.getVoteAverage() / maxRating);
    }
}

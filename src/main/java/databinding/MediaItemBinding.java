/*
 * Looks up the views of one media_item row once, when the binding is built, so adapters reach them
 * through fields instead of repeating findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.megaflix.R;

/** View binding of res/layout/media_item.xml; a row without some of its views leaves those null. */
public class MediaItemBinding {
    public final View root;
    public final View rootLayout;
    public final View premiumLabel;
    public final TextView title;
    public final TextView ratingValue;
    public final TextView genreText;
    public final RatingBar ratingBar;
    public final ImageView posterImage;

    public MediaItemBinding(View root) {
        this.root = root;
        // findViewById searches root and its descendants, and returns null when the id is absent.
        rootLayout = root.findViewById(R.id.rootLayout);
        premiumLabel = root.findViewById(R.id.premiumLabel);
        title = root.findViewById(R.id.title);
        ratingValue = root.findViewById(R.id.ratingValue);
        genreText = root.findViewById(R.id.genreText);
        ratingBar = root.findViewById(R.id.ratingBar);
        posterImage = root.findViewById(R.id.posterImage);
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent rather than the new row,
        // so root and every lookup then refer to parent; passing false binds the row itself.
        return new MediaItemBinding(inflater.inflate(R.layout.media_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}

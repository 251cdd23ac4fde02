package browse;

import android.content.Context;
import android.view.View;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.DispatchClickListener;

/** Titles to browse; a row opens the details screen of its type (an unknown type opens nothing). */
public class BrowseAdapter extends RowAdapter<Media, RowAdapter.Row> {
    public BrowseAdapter(Context context) {
        super(context);
    }

    @Override
    protected Row holder(View row) {
        return new Row(row);
    }

    @Override
    protected View.OnClickListener open(Row holder, Media item) {
        return new DispatchClickListener(this, item);
    }
}

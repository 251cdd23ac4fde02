/*
 * Shows cast members in RowAdapter rows. holder wraps each row view in a plain Row, and open gives
 * each row a ClickAction built from this adapter and the row's Cast item.
 */
package app.cast;

import android.content.Context;
import android.view.View;

import com.megaflix.data.model.credits.Cast;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;

/** The cast list; a row opens the member's profile. */
public class CastListFragment extends RowAdapter<Cast, RowAdapter.Row> {
    public CastListFragment(Context context) {
        super(context);
    }

    @Override
    protected Row holder(View row) {
        return new Row(row);
    }

    @Override
    protected View.OnClickListener open(Row holder, Cast item) {
        return new ClickAction(this, item);
    }
}

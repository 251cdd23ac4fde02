/*
 * Lists cast members through RowAdapter, which asks this class for a holder per row and a click
 * listener per item. Each click is handled by a ClickAction built from the holder and that cast
 * member.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.model.credits.Cast;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;

/** Cast members of the home screen; a row opens the member's profile. */
public class CastHolderFragment extends RowAdapter<Cast, CastHolderFragment.CastHolderClick> {
    public CastHolderFragment(Context context) {
        super(context);
    }

    @Override
    protected CastHolderClick holder(View row) {
        return new CastHolderClick(row);
    }

    @Override
    protected View.OnClickListener open(CastHolderClick holder, Cast item) {
        return new ClickAction(holder, item);
    }

    /**
     * This is an inner class, so each holder carries `outer`, which gives ClickAction a path back
     * to this adapter.
     */
    public class CastHolderClick extends RecyclerView.ViewHolder {
        public final CastHolderFragment outer = CastHolderFragment.this;

        public CastHolderClick(View row) {
            super(row);
        }
    }
}

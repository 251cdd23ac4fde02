/*
 * Adapter for cast members; the constructor loads no items, and each row body gets a ClickAction
 * built from its holder and member.
 */
package app.tv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.model.credits.Cast;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;

/** Cast members hosting the live shows; a row opens the member's profile. */
public class CastHostFragment extends RowAdapter<Cast, CastHostFragment.CastHostClick> {
    public CastHostFragment(Context context) {
        super(context);
    }

    @Override
    protected CastHostClick holder(View row) {
        return new CastHostClick(row);
    }

    @Override
    protected View.OnClickListener open(CastHostClick holder, Cast item) {
        return new ClickAction(holder, item);
    }

    public class CastHostClick extends RecyclerView.ViewHolder {
        /**
         * Gives the ClickAction, which receives only the holder, access to this adapter.
         */
        public final CastHostFragment outer = CastHostFragment.this;

        public CastHostClick(View row) {
            super(row);
        }
    }
}

package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/**
 * My favourite movies: the online list when the settings keep lists online and the user is signed
 * in, else the local one. A row opens the movie; remove deletes it after a confirm.
 */
public class MediaFavoritesFragment extends RowAdapter<Media, MediaFavoritesFragment.MediaFavoritesHolder> {
    public MediaFavoritesFragment(Context context) {
        super(context);
        if (settingsManager.getSettings().getListsOnline() == 1 && authManager.getUserAuth().getAccessToken() != null) {
            from("api/favorites?user=" + authManager.getUserAuth().id, Media.class);
        } else {
            from(database.movieDao::all);
        }
    }

    @Override
    protected MediaFavoritesHolder holder(View row) {
        return new MediaFavoritesHolder(row);
    }

    @Override
    protected View.OnClickListener open(MediaFavoritesHolder holder, Media item) {
        return new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(MediaFavoritesHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    public class MediaFavoritesHolder extends RecyclerView.ViewHolder {
        public final MediaFavoritesFragment outer = MediaFavoritesFragment.this;
        public final MediaFavoritesFragment this$0 = outer;

        public MediaFavoritesHolder(View row) {
            super(row);
        }
    }
}

package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.DetailsOpener;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.viewmodels.MoviesListViewModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/**
 * My favourite movies: the online list (MoviesListViewModel.favorites) when the settings keep lists online and the user is signed
 * in, else the local one. A row opens the movie (or the anime that its screen added online); remove deletes it after a confirm.
 */
public class MediaFavoritesFragment extends RowAdapter<Media, MediaFavoritesFragment.MediaFavoritesHolder> {
    public final MoviesListViewModel viewModel;
    public final boolean online;

    public MediaFavoritesFragment(Context context) {
        super(context);
        viewModel = new MoviesListViewModel(repository);
        online = settingsManager.getSettings().getListsOnline() == 1 && authManager.getUserAuth().getAccessToken() != null;
        viewModel.favorites.observe((LifecycleOwner) context, page -> {
            items = new ArrayList<>(page.data);
            notifyDataSetChanged();
        });
        from(database.movieDao::all);
    }

    /** The online list comes through the view model's favorites. */
    @Override
    public void refresh() {
        if (online) {
            viewModel.loadFavorites();
        } else {
            super.refresh();
        }
    }

    @Override
    protected MediaFavoritesHolder holder(View row) {
        return new MediaFavoritesHolder(row);
    }

    @Override
    protected View.OnClickListener open(MediaFavoritesHolder holder, Media item) {
        return "anime".equals(item.getType()) ? view -> animeRepository.getAnimeDetails(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailsOpener(context, AnimeDetailsActivity.class)) : new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(MediaFavoritesHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    public class MediaFavoritesHolder extends RecyclerView.ViewHolder {
        public final MediaFavoritesFragment outer = MediaFavoritesFragment.this;

        public MediaFavoritesHolder(View row) {
            super(row);
        }
    }
}

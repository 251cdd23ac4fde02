/*
 * Holds a view model and an anime, and deletes that anime through the repository's anime DAO when
 * run.
 */
package tasks;

import com.megaflix.data.local.entity.Animes;
import com.megaflix.ui.viewmodels.AnimeViewModel;

import functions.ActionListener;

/** Removes an anime from the local watchlist. */
public final class RemoveAnimeTask implements ActionListener {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public RemoveAnimeTask(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override // functions.ActionListener
    public void run() {
        // Runs on whichever thread calls run; nothing here schedules it.
        viewModel.repository.animeDao.delete(anime);
    }
}

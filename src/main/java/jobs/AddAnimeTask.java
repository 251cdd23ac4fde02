/*
 * Serves as an ActionListener task that saves one anime through the view model's repository DAO.
 * run() saves on whatever thread calls it.
 */
package jobs;

import com.megaflix.data.local.entity.Animes;
import com.megaflix.ui.viewmodels.AnimeViewModel;

import functions.ActionListener;

/** Saves an anime to the local watchlist. */
public final class AddAnimeTask implements ActionListener {
    public final AnimeViewModel viewModel;
    public final Animes anime;

    public AddAnimeTask(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override // functions.ActionListener
    public void run() {
        viewModel.repository.animeDao.save(anime);
    }
}

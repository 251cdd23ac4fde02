package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.details.RequestDispatcher;
import app.viewmodel.bindings.MultiTypePosterConsumer;
import app.viewmodel.bindings.ResourceReleaseRunnable;
import lists.ListItem;
import logging.AppLogger;
import repository.MediaRepository;

/** My List / account: the online favourites and clearing the watch history. */
public class MoviesListViewModel {
    public final MediaRepository repository;
    public final xi.a_2 compositeDisposable = new xi.a_2();
    public final MutableLiveData<ListItem> favorites = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public MoviesListViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadFavorites() {
        dj.d_2<Object> observer = new dj.d_2<>(new MultiTypePosterConsumer(favorites, 2), e -> handleError(this, e), bj.a_2.c, bj.a_2.d);
        repository.getFavoritesOnline().g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    /** Empties the local watch history. */
    public void clearHistory() {
        RequestDispatcher.dispatch(new ej.a_2(new ResourceReleaseRunnable(repository, 0)), oj.a_2.b, compositeDisposable);
    }

    public static void handleError(MoviesListViewModel viewModel, Throwable throwable) {
        AppLogger.error("MoviesListViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}

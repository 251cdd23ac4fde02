package com.megaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.viewmodel.bindings.CallbackAdapter;
import app.viewmodel.bindings.MultiTypePosterConsumer;
import app.viewmodel.bindings.StreamingGenresPagedListFunction;
import paging.PageList;
import repository.MediaRepository;
import resources.PagedResource;

/**
 * The live streams screen: set genreId or searchQuery ("" for all) and observe the paged list
 * (a paging.PageList; loadNext() for more).
 */
public class StreamingGenresViewModel {
    public final MediaRepository repository;
    public final xi.a_2 compositeDisposable = new xi.a_2();
    public PageList.Config listConfig = new PageList.Config(12);
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final LiveData<PageList> genresList = Transformations.switchMap(genreId, new StreamingGenresPagedListFunction(this, 0));
    public final LiveData<PageList> streamList = Transformations.switchMap(searchQuery, new StreamingGenresPagedListFunction(this, 1));
    public final MutableLiveData<PagedResource> genres = new MutableLiveData<>();

    public StreamingGenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** The genres to choose from; a failure is logged. */
    public void loadGenres() {
        dj.d_2<Object> observer = new dj.d_2<>(new MultiTypePosterConsumer(genres, 3), new CallbackAdapter(this), bj.a_2.c, bj.a_2.d);
        repository.getGenres().g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }
}

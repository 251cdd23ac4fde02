/*
 * Holds the streaming screen's state as LiveData: writing a genre id or a search text rebuilds the
 * matching paged list, and loadGenres fills the genre choices. Both paged lists come from
 * Transformations.switchMap, so each new value of genreId or searchQuery calls the paging function
 * again, and the list's observers switch to the new result and drop the old one. Rx subscriptions
 * made here go into compositeDisposable, so they can be disposed together.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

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
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public PageList.Config listConfig = new PageList.Config(12);
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * switchMap runs only while genresList has an active observer; the same function class serves
     * both lists, which differ only in its second argument (0 here, 1 for streamList).
     */
    public final LiveData<PageList> genresList = Transformations.switchMap(genreId, new StreamingGenresPagedListFunction(this, 0));
    public final LiveData<PageList> streamList = Transformations.switchMap(searchQuery, new StreamingGenresPagedListFunction(this, 1));
    public final MutableLiveData<PagedResource> genres = new MutableLiveData<>();

    public StreamingGenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** The genres to choose from; a failure is logged. */
    public void loadGenres() {
        // The four arguments are onNext, onError, onComplete and onSubscribe; completion and
        // subscription do nothing.
        LambdaObserver<Object> observer = new LambdaObserver<>(new MultiTypePosterConsumer(genres, 3), new CallbackAdapter(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The repository call is subscribed on an io thread, and its results and errors are
        // delivered on the main thread.
        repository.getGenres().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Adding the observer lets a later dispose or clear of compositeDisposable cancel a load
        // that is still running.
        compositeDisposable.add(observer);
    }
}

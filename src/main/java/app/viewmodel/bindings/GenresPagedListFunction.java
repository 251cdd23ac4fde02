/*
 * Maps a query string to a LiveData of paged results by implementing the androidx Function
 * interface. Each kind builds a different source from the query and the view model's repository
 * API. Kind 0 pages with genresListConfig, and every other kind with listConfig. Each call creates
 * a fresh source and paged live data on the shared work and callback executors.
 */
package app.viewmodel.bindings;

import androidx.arch.core.util.Function;

import com.megaflix.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import executors.ThreadPools;
import paging.PageList;
import paging.PageListLiveData;
import sources.GenresSource;
import sources.ListSource;
import sources.SearchSource;
import sources.TopSource;

public final class GenresPagedListFunction implements Function {
    /**
     * Supplies repository.api and both page configurations; they are read on every apply, so a
     * configuration set after construction is still seen.
     */
    public final GenresViewModel viewModel;
    /**
     * 0 selects GenresSource, 1 SearchSource, 2 ListSource, and any other value TopSource.
     */
    public final int kind;

    public GenresPagedListFunction(GenresViewModel genresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = genresViewModel;
    }

    // Builds the paged live data for the given query, backed by the source picked by kind.
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                GenresSource source = new GenresSource((String) obj, this.viewModel.repository.api);
                PageList.Config config = this.viewModel.genresListConfig;
                // A missing configuration throws IllegalArgumentException on every call until the
                // view model sets it; the source built just above is dropped.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor callbackExecutor = ThreadPools.callbackExecutor;
                Executor workExecutor = ThreadPools.workExecutor;
                // The work executor fills both the first and the last argument and null the
                // second; only the builder's liveData is returned.
                return new PageListLiveData(workExecutor, null, source, config, callbackExecutor, workExecutor).liveData;
            }
            case 1: {
                SearchSource source = new SearchSource((String) obj, this.viewModel.repository.api);
                // Search, list and top sources all share listConfig, unlike kind 0.
                PageList.Config config = this.viewModel.listConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor callbackExecutor = ThreadPools.callbackExecutor;
                Executor workExecutor = ThreadPools.workExecutor;
                return new PageListLiveData(workExecutor, null, source, config, callbackExecutor, workExecutor).liveData;
            }
            case 2: {
                ListSource source = new ListSource((String) obj, this.viewModel.repository.api);
                PageList.Config config = this.viewModel.listConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor callbackExecutor = ThreadPools.callbackExecutor;
                Executor workExecutor = ThreadPools.workExecutor;
                return new PageListLiveData(workExecutor, null, source, config, callbackExecutor, workExecutor).liveData;
            }
            default: {
                // Any kind other than 0, 1 or 2, negative values included, lands here.
                TopSource source = new TopSource((String) obj, this.viewModel.repository.api);
                PageList.Config config = this.viewModel.listConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor callbackExecutor = ThreadPools.callbackExecutor;
                Executor workExecutor = ThreadPools.workExecutor;
                return new PageListLiveData(workExecutor, null, source, config, callbackExecutor, workExecutor).liveData;
            }
        }
    }
}

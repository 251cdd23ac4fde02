/*
 * Maps a query string to a LiveData of paged streaming results. Kind 0 reads from a genres source
 * and every other kind from a list source, both built from the query and the view model's
 * repository API. Both branches use the view model's listConfig and the shared executors. Each
 * call builds a fresh source and paged live data.
 */
package app.viewmodel.bindings;

import androidx.arch.core.util.Function;

import com.megaflix.ui.viewmodels.StreamingGenresViewModel;

import java.util.concurrent.Executor;

import executors.ThreadPools;
import paging.PageList;
import paging.PageListLiveData;
import sources.StreamingGenresSource;
import streaming.StreamingListSource;

public final class StreamingGenresPagedListFunction implements Function {
    public final StreamingGenresViewModel viewModel;
    public final int kind;

    public StreamingGenresPagedListFunction(StreamingGenresViewModel streamingGenresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = streamingGenresViewModel;
    }

    // Builds the paged live data for the given query, backed by the source picked by kind.
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                StreamingGenresSource source = new StreamingGenresSource((String) obj, this.viewModel.repository.api);
                PageList.Config config = this.viewModel.listConfig;
                // A null listConfig throws IllegalArgumentException on every call until the view
                // model sets it.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor callbackExecutor = ThreadPools.callbackExecutor;
                Executor workExecutor = ThreadPools.workExecutor;
                // Only the resulting liveData is returned; the builder itself is not kept.
                return new PageListLiveData(workExecutor, null, source, config, callbackExecutor, workExecutor).liveData;
            }
            // Any kind except 0, negative values included, uses the list source.
            default: {
                StreamingListSource source = new StreamingListSource((String) obj, this.viewModel.repository.api);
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

/*
 * Turns each network id into a new paged list: apply builds a page source on the media API and
 * wraps it in PageListLiveData with the shared work and callback executors.
 */
package app.paging;

import android.content.Context;

import androidx.arch.core.util.Function;

import app.discover.NetworkListFragment;
import app.networks.NetworkFragment;
import executors.ThreadPools;
import paging.PageList;
import paging.PageListLiveData;
import paging.PageSource;
import repository.MediaRepository;

/** Maps a network id to the paged LiveData of that network's titles (api/all?network=id). */
public final class NetworkMediaFunction implements Function {
    /**
     * Kept only to look up the media repository when apply runs.
     */
    public final Context context;

    public NetworkMediaFunction(NetworkFragment fragment) {
        this.context = fragment.context;
    }

    public NetworkMediaFunction(NetworkListFragment fragment) {
        this.context = fragment.context;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object networkId) {
        // The id is encoded before it goes into the query string, and the cast throws a
        // ClassCastException when the argument is not a String.
        PageSource source = new PageSource("api/all?network=" + PageSource.encode((String) networkId), MediaRepository.get(context).api);
        return new PageListLiveData(ThreadPools.workExecutor, null, source, new PageList.Config(12),
                ThreadPools.callbackExecutor, ThreadPools.workExecutor).liveData;
    }
}

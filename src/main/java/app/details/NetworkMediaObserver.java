/*
 * Acts as a LiveData observer that fills a network's dialog list. Both public constructors take
 * the MediaClickRouter of the holder's outer fragment. Each change copies the titles into the
 * router's items and attaches the router to the list, so the rows are the router's own.
 */
package app.details;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import app.discover.NetworkListFragment;
import app.home.MediaClickRouter;
import app.networks.NetworkFragment;

/** Shows a network's titles in its dialog; the rows open their details through the fragment's router. */
public final class NetworkMediaObserver implements Observer<Object> {
    public final MediaClickRouter router;
    public final RecyclerView recyclerView;

    public NetworkMediaObserver(NetworkFragment.NetworkHolder holder, RecyclerView recyclerView) {
        // The two holder types differ only in how their outer fragment is reached; both share the
        // same body.
        this(holder.outer.mediaClickRouter, recyclerView);
    }

    public NetworkMediaObserver(NetworkListFragment.NetworkListHolder holder, RecyclerView recyclerView) {
        this(holder.outer.mediaClickRouter, recyclerView);
    }

    private NetworkMediaObserver(MediaClickRouter router, RecyclerView recyclerView) {
        this.router = router;
        this.recyclerView = recyclerView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object titles) {
        // The titles are copied into a new list, so the router keeps these elements even if the
        // source list changes later. The unchecked cast means non-Media elements fail only when
        // used.
        router.items = new ArrayList<>((List<Media>) titles);
        // The router is set as the adapter again on every change, so the list rebinds with the new
        // items.
        recyclerView.setAdapter(router);
    }
}

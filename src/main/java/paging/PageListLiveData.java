package paging;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import logging.AppLogger;

/**
 * Loads a PageSource page by page: the first pages on the initial executor, each next one on the
 * fetch executor; every result is a new PageList set on liveData through the notify executor.
 */
public class PageListLiveData {
    public final MutableLiveData<PageList> liveData = new MutableLiveData<>();
    private final PageSource source;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private final List<Media> items = new ArrayList<>();
    private int nextPage;
    private boolean loading = true;
    volatile boolean ended;

    public PageListLiveData(Executor initialExecutor, Object initialPage, PageSource source, PageList.Config config,
            Executor notifyExecutor, Executor fetchExecutor) {
        this.source = source;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        nextPage = initialPage instanceof Integer ? (Integer) initialPage : 1;
        initialExecutor.execute(() -> load(config.pageSize));
    }

    /** Appends the next page; ignored while a load runs or after the last page. */
    public synchronized void loadNext() {
        if (loading || ended) {
            return;
        }
        loading = true;
        fetchExecutor.execute(() -> load(1));
    }

    private void load(int wanted) {
        List<Media> loaded = new ArrayList<>();
        boolean end = false;
        try {
            while (!end && loaded.size() < wanted) {
                List<Media> page = source.load(nextPage);
                end = page.isEmpty();
                loaded.addAll(page);
                nextPage += end ? 0 : 1;
            }
        } catch (Exception e) {
            AppLogger.error("Page %d of %s failed: %s", nextPage, source.path, e.getMessage());
        }
        PageList list;
        synchronized (this) {
            items.addAll(loaded);
            ended = end;
            loading = false;
            list = new PageList(this, items);
        }
        notifyExecutor.execute(() -> liveData.setValue(list));
    }
}

package paging;

import com.megaflix.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/** The titles loaded so far by a PageListLiveData; loadNext() asks for the next page. */
public class PageList extends ArrayList<Media> {
    private final transient PageListLiveData loader;

    PageList(PageListLiveData loader, List<Media> items) {
        super(items);
        this.loader = loader;
    }

    public void loadNext() {
        loader.loadNext();
    }

    /** True once the last page has been loaded. */
    public boolean isComplete() {
        return loader.ended;
    }

    public static class Config {
        /** How many titles the first load gathers at least (fewer when the list is shorter). */
        public final int pageSize;

        public Config(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}

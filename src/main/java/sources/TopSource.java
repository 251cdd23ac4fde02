package sources;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.remote.ApiClient;

import java.util.Comparator;
import java.util.List;

import paging.PageSource;

/** The best-rated titles of a list (the query names it, as for ListSource; "" for all), each page by rating. */
public class TopSource extends PageSource {
    public TopSource(String query, ApiClient api) {
        super("api/" + (query == null || query.isEmpty() ? "all" : encode(query)), api);
    }

    @Override
    public List<Media> load(int page) throws Exception {
        List<Media> titles = super.load(page);
        titles.sort(Comparator.comparingDouble((Media media) -> media.voteAverage).reversed());
        return titles;
    }
}

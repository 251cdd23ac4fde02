package sources;

import com.megaflix.data.remote.ApiClient;

import paging.PageSource;

/** The titles of one list: the query names it (media, series, animes or streaming). */
public class ListSource extends PageSource {
    public ListSource(String query, ApiClient api) {
        super("api/" + encode(query), api);
    }
}

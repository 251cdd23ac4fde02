package sources;

import com.megaflix.data.remote.ApiClient;

import paging.PageSource;

/** Titles of one genre; the query is the genre id. */
public class GenresSource extends PageSource {
    public GenresSource(String query, ApiClient api) {
        super("api/all?genre=" + encode(query), api);
    }
}

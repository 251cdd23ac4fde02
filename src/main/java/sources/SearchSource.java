package sources;

import com.megaflix.data.remote.ApiClient;

import paging.PageSource;

/** Titles whose name contains the query. */
public class SearchSource extends PageSource {
    public SearchSource(String query, ApiClient api) {
        super("api/all?q=" + encode(query), api);
    }
}

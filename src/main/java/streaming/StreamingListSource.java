package streaming;

import com.megaflix.data.remote.ApiClient;

import paging.PageSource;

/** Live streams whose name contains the query (all of them for ""). */
public class StreamingListSource extends PageSource {
    public StreamingListSource(String query, ApiClient api) {
        super("api/streaming?q=" + encode(query), api);
    }
}

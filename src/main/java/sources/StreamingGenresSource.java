package sources;

import com.megaflix.data.remote.ApiClient;

import paging.PageSource;

/** Live streams of one genre; the query is the genre id. */
public class StreamingGenresSource extends PageSource {
    public StreamingGenresSource(String query, ApiClient api) {
        super("api/streaming?genre=" + encode(query), api);
    }
}

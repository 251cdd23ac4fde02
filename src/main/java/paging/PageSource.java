package paging;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.remote.ApiClient;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Titles of one backend list path, read a page at a time. */
public class PageSource {
    public final String path;
    public final ApiClient api;

    public PageSource(String path, ApiClient api) {
        this.path = path;
        this.api = api;
    }

    /** One page (from 1); an empty list past the last page. */
    public List<Media> load(int page) throws Exception {
        return api.page(path, page, Media.class);
    }

    public static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}

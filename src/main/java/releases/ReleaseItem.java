/*
 * Holds one decoded page of upcoming releases: data starts as an empty list rather than null,
 * beside the page numbers.
 */
package releases;

import com.megaflix.data.model.upcoming.Upcoming;

import java.util.ArrayList;
import java.util.List;

/** A page of coming releases (api/upcoming). */
public class ReleaseItem {
    public List<Upcoming> data = new ArrayList<>();
    public int page;
    public int lastPage;

    public List<Upcoming> getData() {
        return data;
    }
}

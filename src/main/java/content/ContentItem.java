package content;

import com.megaflix.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

/** A page of newly added episodes (api/latest). */
public class ContentItem {
    public List<LatestEpisodes> data = new ArrayList<>();
    public int page;
    public int lastPage;

    public List<LatestEpisodes> getData() {
        return data;
    }
}

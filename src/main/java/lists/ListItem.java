package lists;

import com.megaflix.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/** A page of the user's online list (api/favorites). */
public class ListItem {
    public List<Media> data = new ArrayList<>();
    public int page;
    public int lastPage;

    public List<Media> getData() {
        return data;
    }
}

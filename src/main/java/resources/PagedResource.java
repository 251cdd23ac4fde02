package resources;

import com.megaflix.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.List;

/** A page of the catalogue's genres (api/genres). */
public class PagedResource {
    public List<Genre> data = new ArrayList<>();
    public int page;
    public int lastPage;

    public List<Genre> getData() {
        return data;
    }
}

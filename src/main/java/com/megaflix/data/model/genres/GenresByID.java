package com.megaflix.data.model.genres;

import com.megaflix.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

/** One page of titles of a genre. */
public class GenresByID {
    public List<Media> data = new ArrayList<>();
    public int page;
    public int lastPage;

    public List<Media> getData() {
        return data;
    }
}

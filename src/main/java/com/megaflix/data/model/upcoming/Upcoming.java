/*
 * Serializable holder for an upcoming title, filled from backend JSON by field name. releaseDate
 * stays an unparsed string, and id has no getter.
 */
package com.megaflix.data.model.upcoming;

import java.io.Serializable;

public class Upcoming implements Serializable {
    public String id;
    public String title;
    public String overview;
    public String releaseDate;
    public String posterPath;

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getPosterPath() {
        return posterPath;
    }
}

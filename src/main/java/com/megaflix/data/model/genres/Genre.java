/*
 * Serializable id-and-name pair for a genre, filled from backend JSON.
 */
package com.megaflix.data.model.genres;

import java.io.Serializable;

public class Genre implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

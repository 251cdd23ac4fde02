package com.megaflix.data.local.entity;

import java.io.Serializable;

/** A watched title; historyType is "0" for a movie, "1" for a serie and "anime" for an anime. */
public class History implements Serializable {
    public String id;
    public String title;
    public String posterPath;
    public String historyType;

    public History() {
    }

    public History(String id, String title, String posterPath, String historyType) {
        this.id = id;
        this.title = title;
        this.posterPath = posterPath;
        this.historyType = historyType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getPoster() {
        return posterPath;
    }
}

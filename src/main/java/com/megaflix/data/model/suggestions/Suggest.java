package com.megaflix.data.model.suggestions;

/** The backend's answer to a sent suggestion. */
public class Suggest {
    public String title;
    public String message;
}

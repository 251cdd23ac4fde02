package com.megaflix.data.model.report;

/** The backend's answer to a sent report. */
public class Report {
    public String title;
    public String message;

    public String getMessage() {
        return message;
    }
}

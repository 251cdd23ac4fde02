package com.megaflix.ui.downloadmanager.ui.main;

import com.megaflix.data.local.entity.Media;

import java.io.Serializable;
import java.util.UUID;

/** One download, as recorded in the database: what, from where, into which file, with which user agent, and how far. */
public class DownloadItem implements Serializable {
    public static final int RUNNING = 0;
    public static final int PAUSED = 1;
    public static final int FINISHED = 2;
    public static final int FAILED = 3;
    static final String[] STATES = {"downloading", "paused", "finished", "failed"};

    public String id = UUID.randomUUID().toString();
    public String title;
    public String url;
    public String path;
    public String optionValue;
    public int status;
    public Media media;

    @Override
    public String toString() {
        return title + " (" + STATES[status] + ")";
    }
}

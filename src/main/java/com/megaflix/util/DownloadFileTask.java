/*
 * Fetches one URL over HTTP into a fixed local file on a new background thread, then hands the
 * outcome to the main thread. fetch does the network and disk work and returns whether the file
 * was fully written. finished then runs on the main looper and passes the file to the listener
 * only on success. userAgent must be set before execute for it to be sent, because the worker
 * thread reads it when it connects.
 */
package com.megaflix.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.lingala.zip4j.exception.ZipException;

import logging.AppLogger;

/**
 * Downloads a url into a file off the main thread (any 200 answer is the file), then reports on the
 * main looper: the listener gets the file; a failed download is only logged.
 */
public class DownloadFileTask {
    public final File file;
    public final SubtitleDownloadTask.UtilListener listener;
    public String userAgent;

    public DownloadFileTask(String path, SubtitleDownloadTask.UtilListener listener) {
        this.file = new File(path);
        this.listener = listener;
    }

    /**
     * Only urls[0] is fetched, so at least one url is required; each call starts its own thread.
     */
    public void execute(String... urls) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean done = fetch(urls[0]);
            // The result is posted to the main looper, so finished and the listener always run on
            // the main thread.
            main.post(() -> finished(done));
        }).start();
    }

    private boolean fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // Any other code, including a 3xx that HttpURLConnection did not follow itself, counts
            // as failure, and nothing is written.
            if (connection.getResponseCode() != 200) {
                AppLogger.error("Download of %s failed: HTTP %s", url, connection.getResponseCode());
                return false;
            }
            // Creates missing parent folders; the FileOutputStream then replaces any existing
            // contents of the file.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return true;
        } catch (IOException e) {
            AppLogger.error("Download of %s failed: %s", url, e);
            return false;
        }
    }

    protected void finished(boolean done) {
        try {
            if (done) {
                listener.onSubtitleFileDownloaded(file);
            }
        } catch (ZipException e) {
            // A ZipException thrown while the listener handles the file is logged and not
            // rethrown.
            AppLogger.error("Could not read %s: %s", file, e);
        }
    }
}

package com.megaflix.util;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

/** Subtitle downloads (run by DownloadFileTask): the listener gets the downloaded file. */
public final class SubtitleDownloadTask {
    public interface UtilListener {
        void onSubtitleFileDownloaded(File file) throws ZipException;
    }
}

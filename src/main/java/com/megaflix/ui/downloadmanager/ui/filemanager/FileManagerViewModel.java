/*
 * Lists a folder for the file manager. jumpToDirectory records the path, builds the entry list and
 * publishes it through entries. openDirectory checks a child of the current folder before jumping
 * to it.
 */
package com.megaflix.ui.downloadmanager.ui.filemanager;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.PlayerController;
import files.FileEntry;

/** The file manager's current folder and its entries: ".." (where there is a parent), folders, then files. */
public class FileManagerViewModel {
    public final FileManagerDialog.Config config;
    public final PlayerController.Value<String> currentDir = new PlayerController.Value<>();
    public final MutableLiveData<List<FileEntry>> entries = new MutableLiveData<>();

    public FileManagerViewModel(FileManagerDialog.Config config) {
        this.config = config;
    }

    public void jumpToDirectory(String path) {
        File dir = new File(path);
        currentDir.set(dir.getPath());
        List<FileEntry> list = new ArrayList<>();
        if (dir.getParentFile() != null) {
            list.add(new FileEntry("..", 0));
        }
        // listFiles gives null for a path that is not a listable folder, and then only ".." is
        // shown.
        File[] files = dir.listFiles();
        if (files != null) {
            // Folders sort before files, then by case-sensitive String.compareTo: the folders
            // "Music" and "a" and the file "b.txt" come out in that order, since capitals sort
            // first.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
            for (File file : files) {
                list.add(new FileEntry(file.getName(), file.isDirectory() ? 0 : 1));
            }
        }
        entries.setValue(list);
    }

    public void openDirectory(String name) throws IOException {
        // The name is joined to the current path without normalizing, so opening ".." from /a/b
        // jumps to /a/b/.., which lists the contents of /a.
        File dir = new File(currentDir.value, name);
        if (!dir.isDirectory()) {
            throw new IOException(dir + " is not a folder");
        }
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        jumpToDirectory(dir.getPath());
    }
}

/*
 * Runs a folder browser built in code. The view model lists the current folder, and each new
 * entries list refreshes the path label and the adapter. A Config passed as a serializable extra
 * sets the title, the start folder and whether a folder can be picked; without a config, the app's
 * files folder opens untitled in show mode 0.
 */
package com.megaflix.ui.downloadmanager.ui.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Browses folders from the config's start: picks a file (show mode 0: tap it) or a folder (show
 * mode 1: "Select this folder"), and returns its file uri as the result.
 */
public class FileManagerDialog extends Activity implements FileManagerAdapter.ViewHolder.ClickListener, LifecycleOwner {
    public FileManagerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = (Config) getIntent().getSerializableExtra("config");
        viewModel = new FileManagerViewModel(config != null ? config : new Config(null, 0, 0));
        setTitle(viewModel.config.title);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView folder = new TextView(this);
        layout.addView(folder);
        if (viewModel.config.showMode == 1) {
            Button select = new Button(this);
            select.setText("Select this folder");
            select.setOnClickListener(view -> {
                saveCurrentDir();
                // The result is the folder listed last, as a file uri; saveCurrentDir runs first
                // so the same path is also kept under "file_manager_dir".
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(viewModel.currentDir.value))));
                finish();
            });
            layout.addView(select);
        }
        FileManagerAdapter adapter = new FileManagerAdapter(this, this);
        RecyclerView list = new RecyclerView(this);
        list.setAdapter(adapter);
        layout.addView(list);
        setContentView(layout);
        // This observer is registered before the first jump so that the first listing reaches the
        // label and the adapter; the activity serves as its lifecycle owner.
        viewModel.entries.observe(this, entries -> {
            folder.setText(viewModel.currentDir.value);
            adapter.items = new ArrayList<>(entries);
            adapter.notifyDataSetChanged();
        });
        // Without a start folder, the app's private files folder is listed.
        viewModel.jumpToDirectory(viewModel.config.startDir != null ? viewModel.config.startDir : getFilesDir().getPath());
    }

    public void saveCurrentDir() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("file_manager_dir", viewModel.currentDir.value).apply();
    }

    public void showPermissionDenied() {
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
    }

    public void showError(Exception e) {
        Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /** What to pick (show mode) and where to start; setLocation opens the file manager there for a result. */
    public static class Config implements Serializable {
        /**
         * Transient, so the host is not written with the extra; the dialog reads only the show
         * mode, start folder and title.
         */
        public final transient Activity host;
        public final int showMode;
        public final int requestCode;
        public String startDir;
        public String title;

        public Config(Activity host, int showMode, int requestCode) {
            this.host = host;
            this.showMode = showMode;
            this.requestCode = requestCode;
        }

        /**
         * The location's path becomes the start folder, e.g. a file uri of /storage/x gives
         * "/storage/x"; host must be set, since it starts the dialog for requestCode.
         */
        public void setLocation(Uri location, String title) {
            startDir = location.getPath();
            this.title = title;
            host.startActivityForResult(new Intent(host, FileManagerDialog.class).putExtra("config", this), requestCode);
        }
    }
}

/*
 * Builds the settings screen in code: a ScrollView around a vertical layout that holds the
 * SettingsFragment's view, a cancel-subscription button and a clear-data button. A
 * SettingsViewModel loads the subscription, and each time it posts, the cancel button gets a
 * listener built from it. Chooser results come back through onActivityResult, which sends them by
 * request code either to the fragment or to playback.
 */
package com.megaflix.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwner;

import com.megaflix.ui.viewmodels.SettingsViewModel;

import java.io.File;

import app.listeners.ClickActionListener;
import app.media.MediaModel;
import repository.MediaRepository;
import settings.SettingsFragment;
import utils.ColorConstants;

/**
 * The settings screen: the settings (with the downloads folder), "Cancel subscription", whose
 * confirm dialog is ClickActionListener 5, and "Clear all data". The choosers' results come back here: requestCode is the
 * downloads folder, requestCode + 1 a downloaded file to play.
 */
public class SettingsActivity extends Activity implements LifecycleOwner {
    /**
     * onActivityResult reads this value as the folder result and this value plus one (42 by
     * default) as the file to play.
     */
    public static int requestCode = 41;
    public SettingsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The fragment is kept in a field because onActivityResult later passes the chosen folder
        // to it.
        fragment = new SettingsFragment();
        layout.addView(fragment.onCreateView(this));
        Button cancel = new Button(this);
        cancel.setText("Cancel subscription");
        layout.addView(cancel);
        SettingsViewModel viewModel = new SettingsViewModel(MediaRepository.get(this));
        // Each posted subscription replaces the click listener, so the dialog uses the latest
        // item; until the first post the button has no listener and does nothing.
        viewModel.subscription.observe(this, item -> cancel.setOnClickListener(new ClickActionListener(this, item)));
        viewModel.loadSubscription();
        Button clear = new Button(this);
        clear.setText("Clear all data");
        clear.setOnClickListener(view -> viewModel.clearDatabase());
        layout.addView(clear);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled chooser, or a result without a URI, is ignored, because both branches below
        // read data.getData().
        if (result != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (request == requestCode) {
            fragment.saveLocation(data.getData());
        } else if (request == requestCode + 1) {
            // The file name comes from the URI's path and is passed twice to MediaModel.of,
            // together with the URI itself.
            File file = new File(data.getData().getPath());
            ColorConstants.play(this, MediaModel.of(file.getName(), "download", file.getName(), data.getData(), null, null, "Downloads"));
        }
    }
}

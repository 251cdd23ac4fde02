package com.megaflix.data.local;

import com.megaflix.data.model.settings.Settings;

/** Keeps the settings the backend served last. */
public class SettingsManager {
    private Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    public void saveSettings(Settings settings) {
        this.settings = settings;
    }
}

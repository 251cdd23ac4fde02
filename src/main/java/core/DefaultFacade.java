/*
 * Keeps the download user-agent choices in the default SharedPreferences: one saved pick under
 * SAVED and the list of choices under OPTIONS. Until OPTIONS has been written, the choices are
 * computed as the system http.agent (or "MegaFlix") plus the app settings' agent, if there is one.
 * removeOption is the only writer of OPTIONS here, so the first removal fixes the list to what was
 * shown minus the removed entry.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import options.DownloadOption;
import repository.MediaRepository;

/**
 * The device side of downloads: the saved user agent, the default one, and the user agents to
 * choose from (saved; at first the default and the app's).
 */
public class DefaultFacade {
    static final String SAVED = "download_user_agent";
    static final String OPTIONS = "download_user_agents";

    public final Context context;
    public final SharedPreferences preferences;

    public DefaultFacade(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getOptionValue() {
        return preferences.getString(SAVED, null);
    }

    public void saveOptionValue(String value) {
        preferences.edit().putString(SAVED, value).apply();
    }

    public String getDefaultOptionValue() {
        return System.getProperty("http.agent", "MegaFlix");
    }

    public List<DownloadOption> getOptions() {
        List<DownloadOption> options = new ArrayList<>();
        for (String value : values()) {
            options.add(new DownloadOption(value));
        }
        return options;
    }

    public void removeOption(DownloadOption option) {
        Set<String> values = values();
        values.remove(option.value);
        SharedPreferences.Editor editor = preferences.edit().putStringSet(OPTIONS, values);
        // Removing the saved pick also clears it, so getOptionValue then returns null. Example:
        // choices {A, B} with A saved; removing A leaves OPTIONS {B} and no saved value.
        if (option.value.equals(getOptionValue())) {
            editor.remove(SAVED);
        }
        editor.apply();
    }

    private Set<String> values() {
        Set<String> values = new TreeSet<>();
        values.add(getDefaultOptionValue());
        String app = MediaRepository.get(context).getSettings().getUserAgent();
        if (app != null) {
            values.add(app);
        }
        // The computed default set is used only when OPTIONS is absent. The result is copied into
        // a new TreeSet because the set returned by getStringSet must not be modified, and the
        // TreeSet keeps the options sorted and free of duplicates.
        return new TreeSet<>(preferences.getStringSet(OPTIONS, values));
    }
}

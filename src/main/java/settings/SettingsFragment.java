/*
 * Builds a plain settings screen in code. It shows a text summary of the settings the backend
 * served, a button that shows and changes the downloads folder, and a button to browse downloaded
 * files. The folder button forwards to a Preference whose listener is a CallbackDispatcher given
 * the current folder. saveLocation then stores the chosen folder, updates the button and re-arms
 * the listener with the new folder, so each chooser opens where the last choice left off.
 */
package settings;

import android.app.Activity;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.megaflix.R;
import com.megaflix.data.model.settings.Settings;
import com.megaflix.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.megaflix.ui.settings.SettingsActivity;

import java.io.File;

import app.dispatch.CallbackDispatcher;
import downloads.DownloadMenu;
import repository.MediaRepository;

/**
 * The settings the backend served, and the downloads folder: "Save downloads in" opens the folder
 * chooser there (CallbackDispatcher kind 6); "Play a downloaded file" opens the file chooser.
 */
public class SettingsFragment extends Fragment {
    public static int initMarker;
    /**
     * The preferences key that saveLocation writes the folder URI under.
     */
    public String saveLocationKey;
    public FileManagerDialog.Config directoryChooser;
    public Preference saveLocation;
    private Button saveLocationRow;

    @Override
    public View onCreateView(Activity host) {
        activity = host;
        // The folder chooser uses requestCode and the file chooser uses requestCode + 1, so their
        // results can be told apart.
        directoryChooser = new FileManagerDialog.Config(host, 1, SettingsActivity.requestCode);
        Settings settings = MediaRepository.get(host).getSettings();
        LinearLayout layout = new LinearLayout(host);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView summary = new TextView(host);
        // A value of 1 reads "on" and any other value "off". The two ad networks are shown as
        // served.
        summary.setText("Downloads: " + (settings.getDownloadEnabled() == 1 ? "on" : "off") + "\nUnlock by ads: "
                + (settings.getWatchAdsToUnlock() == 1 ? "on" : "off") + "\nRewarded ads: " + settings.getRewardedNetwork()
                + "\nInterstitials: " + settings.getInterstitialAdNetwork());
        layout.addView(summary);
        File folder = DownloadMenu.folder(host);
        // Creates the folder so the choosers can open inside it. If it already exists this does
        // nothing.
        folder.mkdirs();
        saveLocation = new Preference(getString(R.string.pref_key_save_downloads_in), "Save downloads in");
        saveLocation.setOnPreferenceClickListener(new CallbackDispatcher(this, Uri.fromFile(folder)));
        saveLocationRow = new Button(host);
        saveLocationRow.setText(saveLocation.title + ": " + folder);
        // The button only triggers the preference, so the single listener on saveLocation handles
        // every pick.
        saveLocationRow.setOnClickListener(view -> saveLocation.performClick());
        layout.addView(saveLocationRow);
        Button play = new Button(host);
        play.setText("Play a downloaded file");
        // The folder is looked up again on each click, not captured once.
        play.setOnClickListener(view -> new FileManagerDialog.Config(host, 0, SettingsActivity.requestCode + 1)
                .setLocation(Uri.fromFile(DownloadMenu.folder(host)), "Play a downloaded file"));
        layout.addView(play);
        return layout;
    }

    /** The folder the chooser returned becomes the downloads folder. */
    public void saveLocation(Uri folder) {
        // Stores the folder as its URI string.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(saveLocationKey, folder.toString()).apply();
        saveLocationRow.setText(saveLocation.title + ": " + folder.getPath());
        // Replaces the listener so the next chooser starts from the newly chosen folder.
        saveLocation.setOnPreferenceClickListener(new CallbackDispatcher(this, folder));
    }
}

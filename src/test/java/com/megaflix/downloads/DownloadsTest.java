/*
 * Exercises the Downloads section and the download settings from the home activity, clicking views
 * by their text. Downloads are added through the add-download dialog with backend urls. They are
 * then played, paused or resumed and deleted from their rows' buttons and popup menus, and the
 * download table is checked afterwards. The settings tests start the file manager from the intent
 * settings started for a result, and feed its result back to settings with receiveResult.
 */
package com.megaflix.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.megaflix.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;
import com.megaflix.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.IOException;

import app.media.MediaModel;
import data.LocalDatabase;
import downloads.DownloadMenu;
import repository.MediaRepository;

/** The Downloads section, the add-download dialog, the downloads-folder setting and its file manager. */
public class DownloadsTest extends AppTestBase {
    private static BaseActivity base(String section) {
        BaseActivity base = start(BaseActivity.class, null);
        // Home is ready once The Long Road shows, and only then is the section clicked.
        waitFor(() -> clickable(root(base), "The Long Road") != null);
        click(root(base), section);
        return base;
    }

    private static AddDownloadDialog addDialog(View root) {
        click(root, "Add download");
        // The dialog shown last is cast as the add dialog, so Add download must be what opened it.
        return (AddDownloadDialog) ShadowDialog.getLatestDialog();
    }

    /** The button of the row showing the text: 1 its menu (or Remove), 2 Delete. */
    private static void rowButton(View root, String row, int button) {
        waitFor(() -> clickable(root, row) != null);
        // The hit may be the row itself or a text inside it, in which case its parent is the row
        // whose children are indexed.
        View hit = clickable(root, row);
        ((ViewGroup) (hit instanceof ViewGroup ? hit : hit.getParent())).getChildAt(button).performClick();
    }

    private static void menu(View root, String row, int item) {
        rowButton(root, row, 1);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the item, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static void gone(View root, String row) {
        // The row counts as gone once no clickable view shows its text.
        waitFor(() -> clickable(root, row) == null);
    }

    @Test
    public void downloadRowsPlayActThroughTheirMenusAndDelete() {
        BaseActivity base = base("Downloads");
        View root = root(base);
        // The two zips finish and the missing mp4 fails, which gives three rows.
        for (String path : new String[] {"subs/long-road.zip", "subs/long-road-srt.zip", "video/x/missing.mp4"}) {
            AddDownloadDialog dialog = addDialog(root);
            dialog.link.setText(backend.url() + path);
            click(dialog.getWindow().getDecorView(), "Download");
        }
        click(root, "long-road.zip (finished)");
        // A finished row starts the player with a file url, and the file must exist so that its
        // deletion can be checked.
        File file = new File(Uri.parse(((MediaModel) nextStarted(base).getSerializableExtra("easyplex_media_key")).url).getPath());
        assertTrue(file.isFile());
        menu(root, "long-road.zip (finished)", R.id.delete_menu);
        gone(root, "long-road.zip (finished)");
        assertFalse(file.exists());
        click(root, "missing.mp4 (failed)");
        // A failed row only toasts its own label.
        assertEquals("missing.mp4 (failed)", lastToast());
        menu(root, "missing.mp4 (failed)", R.id.pause_resume_menu);
        LocalDatabase.Dao<DownloadItem> downloads = MediaRepository.get(base).database.downloadDao;
        // Pause/resume on the failed row sets its status in the table to RUNNING.
        assertEquals(DownloadItem.RUNNING, downloads.all().stream().filter(item -> item.title.equals("missing.mp4")).findFirst().get().status);
        rowButton(root, "missing.mp4 (failed)", 2);
        gone(root, "missing.mp4 (failed)");
        rowButton(root, "long-road-srt.zip (finished)", 2);
        gone(root, "long-road-srt.zip (finished)");
        // Button 2 deletes a row, and after all three rows are deleted the table is empty.
        assertTrue(downloads.all().isEmpty());
    }

    @Test
    public void removingTheChosenUserAgentFallsBackToTheSavedOrDefaultOne() {
        View root = root(base("Downloads"));
        AddDownloadDialog first = addDialog(root);
        first.link.setText(backend.url() + "subs/long-road.zip");
        // MegaFlixPlayer is chosen for the first download, so the next dialog lists it marked with
        // an asterisk.
        click(first.getWindow().getDecorView(), "MegaFlixPlayer");
        click(first.getWindow().getDecorView(), "Download");
        AddDownloadDialog dialog = addDialog(root);
        View view = dialog.getWindow().getDecorView();
        // The default option is read before the chosen row is removed.
        String fallback = dialog.viewModel.facade.getDefaultOptionValue();
        rowButton(view, "* MegaFlixPlayer", 1);
        waitFor(() -> texts(view).contains("* " + fallback) && !texts(view).contains("MegaFlixPlayer"));
        assertEquals(fallback, dialog.viewModel.params.optionValue);
        // With nothing saved, removing the chosen agent falls back to the default, which takes the
        // asterisk, and the preferences still hold null.
        assertEquals(null, dialog.viewModel.preferences.getOptionValue());
        dialog.viewModel.preferences.saveOptionValue("Saved/1.0");
        // Once a value is saved, removing the chosen default picks the saved value instead.
        rowButton(view, "* " + fallback, 1);
        assertEquals("Saved/1.0", dialog.viewModel.params.optionValue);
    }

    @Test
    public void saveDownloadsInOpensTheFolderChooserWhoseRowsMoveAndReturnTheFolder() {
        SettingsActivity settings = startNext(base("Settings"));
        File folder = DownloadMenu.folder(settings);
        // A subfolder is created so the chooser has a row to enter.
        File movies = new File(folder, "movies");
        movies.mkdirs();
        click(root(settings), "Save downloads in: " + folder);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // The folder row asks for a result, and the file manager is started from that request.
        FileManagerDialog chooser = start(FileManagerDialog.class, request.intent);
        click(root(chooser), "movies/");
        assertTrue(texts(root(chooser)).contains(movies.getPath()));
        // Entering movies/ shows its path, and ../ returns to the parent folder.
        click(root(chooser), "../");
        assertTrue(texts(root(chooser)).contains(folder.getPath()));
        click(root(chooser), "movies/");
        click(root(chooser), "Select this folder");
        // The chooser's result goes back to settings, which then reports movies as the folder, and
        // the next chooser opens in it.
        shadowOf(settings).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(movies, DownloadMenu.folder(settings));
        click(root(settings), "Save downloads in: " + movies);
        FileManagerDialog again = start(FileManagerDialog.class, shadowOf(settings).getNextStartedActivityForResult().intent);
        assertTrue(texts(root(again)).contains(movies.getPath()));
    }

    @Test
    public void theFileChooserReturnsAReadableFileAndDeniesOthers() throws IOException {
        SettingsActivity settings = startNext(base("Settings"));
        File folder = DownloadMenu.folder(settings);
        File film = new File(folder, "film.mp4");
        File gone = new File(folder, "gone.mp4");
        assertTrue(film.createNewFile() && gone.createNewFile());
        click(root(settings), "Play a downloaded file");
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        FileManagerDialog chooser = start(FileManagerDialog.class, request.intent);
        waitFor(() -> clickable(root(chooser), "gone.mp4") != null);
        // gone.mp4 is deleted after it is listed, so clicking it reaches a file that no longer
        // exists.
        gone.delete();
        click(root(chooser), "gone.mp4");
        assertEquals("Permission denied", lastToast());
        // A file that can't be read toasts and keeps the chooser open, while a readable one
        // finishes it.
        assertFalse(chooser.isFinishing());
        click(root(chooser), "film.mp4");
        assertTrue(chooser.isFinishing());
        shadowOf(settings).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Settings starts the player with the file's uri as the media url.
        assertEquals(Uri.fromFile(film).toString(), ((MediaModel) nextStarted(settings).getSerializableExtra("easyplex_media_key")).url);
    }

    @Test
    public void aFinishedEpisodeDownloadKeepsItsTitle() {
        BaseActivity base = base("Home");
        click(root(base), "Sky Runner");
        Activity details = startNext(base);
        click(root(details), "Download");
        // The download is checked in movieDao under id 5, and the finished row then shows the
        // episode's own title.
        waitFor(() -> MediaRepository.get(details).database.movieDao.contains("5"));
        click(root(base), "Downloads");
        waitFor(() -> clickable(root(base), "First Flight (finished)") != null);
    }
}

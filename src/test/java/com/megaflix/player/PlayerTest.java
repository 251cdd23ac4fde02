/*
 * Reaches EasyPlexMainPlayer the way a user does: start BaseActivity, tap a title, start its
 * details activity, tap Play or an episode, and pick the first server. The player is then started
 * with the resulting intent. Tests click the player's subtitle, server, link, track and episode
 * rows and wait for their texts or toasts. watchAdsToUnlock is turned off before playing and back
 * on to reach the unlock dialog. The last test plays for six minutes and pauses to save a resume
 * point, then checks that episode rows show progress only for this episode on this device.
 */
package com.megaflix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.data.model.media.Resume;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import app.details.AdManager;
import app.listeners.PlayerMediaAdapter;
import data.LocalDatabase;
import links.EpisodeLink;
import playerservers.PlayerServerAdapter;
import repository.MediaRepository;
import subtitles.SubtitleTrack;
import utils.ColorConstants;

/** The player's rows, reached from BaseActivity through a title's details and its server chooser. */
public class PlayerTest extends AppTestBase {
    /** BaseActivity, the title's details, its row (Play / an episode), the first server: the player's intent. */
    private static Intent playerIntent(String title, String row) {
        Activity details = startNext(withDetails(title));
        // With ads-to-unlock off, the row goes straight to the server chooser, and its first item
        // is picked.
        MediaRepository.get(details).getSettings().watchAdsToUnlock = 0;
        click(root(details), row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The player start follows the pick, so the next started activity is polled.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        return nextStarted(details);
    }

    private static BaseActivity withDetails(String title) {
        // BaseActivity starts with no intent. Tapping the title queues the details activity for
        // startNext.
        BaseActivity base = start(BaseActivity.class, null);
        click(root(base), title);
        return base;
    }

    private static EasyPlexMainPlayer player(String title, String row) {
        return start(EasyPlexMainPlayer.class, playerIntent(title, row));
    }

    private static void shows(Activity activity, String text) {
        // Texts are joined with newlines, so an expected string can span adjacent views, such as a
        // URL followed by "\nServer: Main".
        waitFor(() -> String.join("\n", texts(root(activity))).contains(text));
    }

    private static void pick(int item) {
        // The wait catches a chooser that opens late, and the item is picked by its list position.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void subtitleRowsLoadEachFormatAndServerRowsKeepTheSubtitle() throws Exception {
        EasyPlexMainPlayer player = player("The Long Road", "Play");
        click(root(player), "Subtitles: Default");
        // The Default subtitle downloads in the background: the toast announces it, and the row
        // label changes once it is loaded.
        assertEquals("The Default subtitles will be ready in 5 seconds", lastToast());
        shows(player, "Subtitles: long-road.vtt (text/vtt)");
        // Switching the server reloads the video but keeps the loaded subtitle.
        click(root(player), "Server: Main");
        shows(player, "Loading");
        shows(player, "Subtitles: long-road.vtt (text/vtt)");
        // Server and subtitle rows share one PlayerServerAdapter. Index 1 is replaced to try other
        // archive formats.
        PlayerServerAdapter servers = (PlayerServerAdapter) ((RecyclerView) clickable(root(player), "Server: Main").getParent()).getAdapter();
        // Each entry is a format and the MIME type its label must show. txt has none, and its load
        // ends in the "Cannot load these subtitles" toast.
        String[][] formats = {{"srt", "application/x-subrip"}, {"ass", "text/x-ssa"}, {"txt", null}};
        for (String[] format : formats) {
            servers.items.set(1, new SubtitleTrack(1, backend.url() + "subs/long-road-" + format[0] + ".zip", format[0]));
            servers.notifyDataSetChanged();
            click(root(player), "Subtitles: " + format[0]);
            if (format[1] != null) {
                shows(player, "long-road." + format[0] + " (" + format[1] + ")");
            }
        }
        waitFor(() -> "Cannot load these subtitles".equals(lastToast()));
        // A subtitle still downloading after four seconds holds the link back until it is loaded.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Port 0 picks a free loopback port. Nothing ever accepts or answers on it, so the
            // download never finishes.
            servers.items.set(1, new SubtitleTrack(1, "http://" + slow.getInetAddress().getHostAddress() + ":" + slow.getLocalPort() + "/subs.zip", "slow"));
            servers.notifyDataSetChanged();
            long started = player.startedAt;
            click(root(player), "Subtitles: slow");
            // Five seconds of main-looper time pass, more than the four-second limit, yet
            // startedAt must stay unchanged, so the link was not started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(started, player.startedAt);
        }
    }

    @Test
    public void linkRowsOpenEmbedsResolveHostsAndPlayDirectLinks() {
        EasyPlexMainPlayer player = player("The Long Road", "Play");
        click(root(player), "Embed");
        // Embed rows start another activity with the embed URL in the "link" extra instead of
        // playing it.
        assertEquals(backend.url() + "embed/long-road", nextStarted(player).getStringExtra("link"));
        click(root(player), "Hosted");
        // Hosted links ask for a quality, and item 1 is the 1080 file.
        pick(1);
        shows(player, backend.url() + "video/long-road-1080.mp4\nServer: Hosted");
        click(root(player), "Main");
        shows(player, backend.url() + "video/long-road.mp4\nServer: Main");
        // Switching links also shows a "Link changed" notice.
        shows(player, "Link changed");
        hostedFails(player);
    }

    /** The player's hosted link fails: its row toasts the resolver's error. */
    @SuppressWarnings("unchecked")
    private static void hostedFails(EasyPlexMainPlayer player) {
        // Every hosted link is pointed at a missing resource, so the resolver fails whichever
        // hosted row is tapped.
        for (EpisodeLink link : ((PlayerMediaAdapter<EpisodeLink, ?>) ((RecyclerView) clickable(root(player), "Hosted").getParent()).getAdapter()).items) {
            link.link = backend.url() + "hosted/missing";
        }
        click(root(player), "Hosted");
        waitFor(() -> "Error".equals(lastToast()));
    }

    @Test
    public void episodeLinksAndEpisodeRowsPlayThroughTheUnlockGate() {
        // Episode rows are labelled with two spaces between the number and the name.
        EasyPlexMainPlayer player = player("Sky Runner", "E1  First Flight");
        shows(player, "Sky Runner - First Flight\nPlaying");
        click(root(player), "Hosted");
        pick(0);
        shows(player, backend.url() + "video/sky-e1-480.mp4\nServer: Hosted");
        click(root(player), "Main");
        shows(player, "Playing 00:00\n" + backend.url() + "video/sky-e1.mp4\nServer: Main");
        click(root(player), "Hosted");
        pick(1);
        hostedFails(player);
        player.settingsManager.getSettings().watchAdsToUnlock = 1;
        // With ads-to-unlock on, the episode row shows the unlock dialog, and watching ads plays
        // it on the Hosted server.
        click(root(player), "Sky Runner - First Flight");
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        shows(player, backend.url() + "video/sky-e1.mp4\nServer: Hosted");
    }

    @Test
    public void aPickedQualityOfAnotherMovieLoads() {
        EasyPlexMainPlayer player = player("Sky Runner", "E1  First Flight");
        // Tapping another title in the player asks for a quality, and item 1 loads that movie's
        // 1080 file.
        click(root(player), "The Long Road");
        pick(1);
        shows(player, "The Long Road\n");
        shows(player, backend.url() + "video/long-road-1080.mp4\nServer: Hosted");
    }

    @Test
    public void tracksDialogAppliesRendererChoicesAndOverrides() {
        EasyPlexMainPlayer player = player("The Long Road", "Play");
        click(root(player), "Tracks");
        AlertDialog tracks = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 changes the choice for renderer 1. After OK, that renderer is disabled, renderer
        // 0 has a selection override for its track groups, and the label reads "Tracks: Video
        // Subtitles".
        shadowOf(tracks).clickOnItem(1);
        tracks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.trackSelector.getParameters().getRendererDisabled(1));
        assertNotNull(player.trackSelector.getParameters().getSelectionOverride(0, player.trackInfo.getTrackGroups(0)));
        shows(player, "Tracks: Video Subtitles");
    }

    @Test
    public void miniPlayDialogShowsTheEpisodeAndDownloadsFollowTheSetting() {
        Activity details = startNext(withDetails("Sky Runner"));
        click(root(details), "Info");
        Dialog info = ShadowDialog.getLatestDialog();
        // The Info dialog shows the episode's name, rating and overview.
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(List.of("First Flight", "9.0", "Wings at last.")));
        // With downloads disabled, the details Download button only shows a toast, while the Info
        // dialog's download still starts.
        MediaRepository.get(details).getSettings().downloadEnabled = 0;
        click(root(details), "Download");
        assertEquals("Downloads are disabled", lastToast());
        info.findViewById(R.id.episodeDownload).performClick();
        assertEquals("Downloading First Flight", lastToast());
        Activity premium = startNext(withDetails("Moon Garden"));
        click(root(premium), "Download");
        // A premium-only title refuses the download with the premium message.
        assertEquals("Premium only: subscribe to watch this title", lastToast());
    }

    @Test
    public void episodeRowsShowTheResumePointOfThisEpisodeOnThisDevice() {
        // A controller is used so the activity can be paused, which saves the resume point.
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playerIntent("Sky Runner", "E1  First Flight")).setup();
        click(root(player.get()), "Server: Main");
        // Six minutes of looper time advance playback. The resume point for "201" then holds 6 ×
        // 60 = 360 seconds once its milliseconds are divided by 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        player.pause();
        LocalDatabase.Dao resumes = MediaRepository.get(context()).resumeCache;
        waitFor(() -> resumes.get("201") != null);
        Resume resume = (Resume) resumes.get("201");
        assertEquals(6 * 60, resume.resumePosition / 1000);
        // The cases are: the saved point as it is, moved to episode "202", and moved to another
        // device. Only the first must show a bar at 25 and the time left.
        String[][] others = {{null, null}, {"202", resume.deviceId}, {"201", "another-device"}};
        for (String[] other : others) {
            if (other[0] != null) {
                resume.mediaId = other[0];
                resume.deviceId = other[1];
                resumes.save(resume);
            }
            ProgressBar bar = bar(root(startNext(withDetails("Sky Runner"))));
            // Child 2 of the bar's parent is the time-left text, and the wait ends once it is
            // filled or hidden.
            TextView left = (TextView) ((ViewGroup) bar.getParent()).getChildAt(2);
            waitFor(() -> left.length() > 0 || left.getVisibility() == View.GONE);
            assertEquals(other[0] == null ? 25 : 0, bar.getProgress());
            // The time left is DURATION minus the resume position, formatted by
            // ColorConstants.formatTime.
            assertEquals(other[0] == null ? ColorConstants.formatTime(EasyPlexMainPlayer.DURATION - resume.resumePosition, true) : "", left.getText().toString());
            assertEquals(other[0] == null, bar.getVisibility() == View.VISIBLE);
        }
        // A row rebound from another device's resume point to this one's shows the time left again.
        RecyclerView episodes = (RecyclerView) bar(root(startNext(withDetails("Sky Runner")))).getParent().getParent();
        AdManager rows = (AdManager) episodes.getAdapter();
        // A hand-made holder is bound while the resume point belongs to "another-device", which
        // hides the time left. It is then rebound after the device id becomes this device's, and
        // the text must show again.
        AdManager.AdManagerHolder row = rows.onCreateViewHolder(episodes, 0);
        rows.onBindViewHolder(row, 0);
        waitFor(() -> row.binding.timeRemaining.getVisibility() == View.GONE);
        resume.deviceId = ColorConstants.getDeviceId(context());
        resumes.save(resume);
        rows.onBindViewHolder(row, 0);
        waitFor(() -> row.binding.timeRemaining.length() > 0);
        assertEquals(View.VISIBLE, row.binding.timeRemaining.getVisibility());
    }

    /**
     * Searches depth-first and returns the first ProgressBar in child order, or null if there is
     * none.
     */
    private static ProgressBar bar(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ProgressBar bar = bar(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }
}

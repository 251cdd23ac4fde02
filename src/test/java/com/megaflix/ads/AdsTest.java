/*
 * Drives the app's screens under Robolectric and checks that each ad network's flow ends in
 * playback or a closed dialog. The helpers find a view by its exact text, tap it or its nearest
 * clickable parent, start the activity of the intent the app fired, and tap the watch-ad button of
 * the latest dialog. Each test writes fields of the repository's Settings just before the tap that
 * starts a flow, to pick a network or blank a unit id. A new dialog is detected by comparing the
 * latest dialog with the one captured before the tap.
 */
package com.megaflix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.data.model.settings.Settings;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.media.MediaModel;

import repository.MediaRepository;

/** The ad networks' flows as the app joins them: rewarded unlocks, interstitials, detail-screen ads. */
public class AdsTest extends AppTestBase {
    /**
     * Values written to Settings.rewardedNetwork, one per loop pass; the latest-episode test
     * passes the same nine names plus "Auto".
     */
    static final String[] REWARDED = {"Admob", "AppLovin", "AppNext", "Appodeal", "Facebook", "Ironsource", "StartApp", "UnityAds", "Vungle"};

    /**
     * Depth-first search for the first TextView, Buttons included, whose text matches exactly, or
     * null if there is none; unlike AppTestBase's helpers it ignores visibility and never waits,
     * so callers wait for the text first.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the first view showing the text (or its clickable parent). */
    static void click(Activity activity, String text) {
        click(activity.getWindow(), text);
    }

    /**
     * Walks up from the matched view until a parent has click listeners. The text must already be
     * shown, since a null result from find is not checked.
     */
    static void click(android.view.Window window, String text) {
        View view = find(window.getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Tests assign this object's fields directly to choose networks or to blank a unit id before a
     * flow starts.
     */
    static Settings settings() {
        return MediaRepository.get(context()).getSettings();
    }

    /** Starts the activity of the intent the app started. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) throws Exception {
        // This consumes the started intent and needs an explicit component, because the class is
        // looked up by name; unlike AppTestBase.startNext it does not wait.
        Intent intent = nextStarted(from);
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Opens the title's details from the home section, its rows loaded. */
    static Activity details(BaseActivity home, String title, String row) throws Exception {
        click(home, title);
        Activity details = follow(home);
        // Rows load in the background, so the screen is returned only once the given row text
        // exists.
        waitFor(() -> find(details.getWindow().getDecorView(), row) != null);
        return details;
    }

    static void watchAd() {
        // Assumes the most recent dialog is the unlock dialog that holds the watch-ad button.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
    }

    @Test
    public void rewardedUnlockPlaysTheEpisodeOnEveryNetwork() throws Exception {
        BaseActivity home = home();
        // Each entry holds the title tapped on Home, the episode row label (with two spaces) and
        // the title expected first in the chooser.
        String[][] screens = {{"Sky Runner", "E1  First Flight", "First Flight"}, {"Harbor Lights", "S1 E1  Pilot", "Pilot"}};
        for (String[] screen : screens) {
            // One details screen per title is reused for every network in the inner loop.
            Activity details = details(home, screen[0], screen[1]);
            for (String network : REWARDED) {
                unlocks(details, screen, network);
            }
        }
        // A Facebook ad that fails to load opens the episode all the same.
        settings().facebookUnitId = "";
        // With the unit id blank, a fresh details screen is opened to run the same unlock again.
        unlocks(details(home, screens[0][0], screens[0][1]), screens[0], "Facebook");
    }

    static void unlocks(Activity details, String[] screen, String network) {
        settings().rewardedNetwork = network;
        // Captured before the tap, so the wait below passes only when a new chooser has been
        // shown.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(details, screen[1]);
        watchAd();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // The chooser must show exactly the episode title, then "Main" and "Hosted"; the network
        // name is the message that says which pass failed.
        assertEquals(network, List.of(screen[2], "Main", "Hosted"), texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
    }

    @Test
    public void latestAnimeEpisodeUnlockPlaysOnEveryNetworkAndAuto() {
        BaseActivity home = home();
        // Ten passes: the nine rewarded names plus "Auto".
        for (String network : List.of("Admob", "AppLovin", "AppNext", "Appodeal", "Facebook", "Ironsource", "StartApp", "UnityAds", "Vungle", "Auto")) {
            settings().rewardedNetwork = network;
            // Re-read on each pass, because every tap opens a new unlock dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            click(home, "Moon Garden - Seeds");
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            watchAd();
            // Peeking leaves the intent in place; nextStarted on the next line consumes it, so the
            // next pass waits for a new one.
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(network, backend.url() + "video/moon-e1.mp4", played(nextStarted(home)).url);
        }
    }

    @Test
    public void unknownNetworkOnlyClosesTheDialogAndAdmobWithoutAdToasts() throws Exception {
        BaseActivity home = home();
        // The Admob unit id is blanked before the screen opens, for the Admob half of this test.
        settings().admobRewardedUnitId = "";
        Activity anime = details(home, "Sky Runner", "E1  First Flight");
        settings().rewardedNetwork = "Unknown";
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(anime, "E1  First Flight");
        // Read right after the tap, so the unlock dialog must be shown synchronously.
        Dialog unlock = ShadowDialog.getLatestDialog();
        watchAd();
        waitFor(() -> !unlock.isShowing());
        // Once the unknown network's dialog has closed, no new chooser and no toast may appear.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(lastToast());
        settings().rewardedNetwork = "Admob";
        click(anime, "E1  First Flight");
        watchAd();
        // With a blank Admob unit id, watching the ad gives only this toast.
        assertEquals("The rewarded ad wasn't ready yet", lastToast());
    }

    @Test
    public void animeResumeWatchesTheRewardedAdThenPlays() throws Exception {
        Activity anime = details(home(), "Sky Runner", "E1  First Flight");
        for (String network : List.of("Admob", "Appodeal")) {
            settings().rewardedNetwork = network;
            click(anime, "Resume");
            // The Resume tap starts the player directly after the ad; the intent is consumed on
            // the next line, so the second pass waits afresh.
            waitFor(() -> shadowOf(anime).peekNextStartedActivity() != null);
            assertEquals(network, backend.url() + "video/sky-e1.mp4", played(nextStarted(anime)).url);
        }
    }

    /** The player on the free latest anime episode, opened after its rewarded ad. */
    static EasyPlexMainPlayer player() throws Exception {
        BaseActivity home = home();
        click(home, "Moon Garden - Seeds");
        // Compares with null rather than an earlier dialog, so no other dialog may have been shown
        // before in this test.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        watchAd();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return (EasyPlexMainPlayer) follow(home);
    }

    static MediaModel played(Intent intent) {
        // Reads the serialized MediaModel the app put under this key; it is null if the key is
        // absent.
        return (MediaModel) intent.getSerializableExtra("easyplex_media_key");
    }

    @Test
    public void playerMoreMoviesUnlockPlaysAfterTheVungleAd() throws Exception {
        EasyPlexMainPlayer player = player();
        waitFor(() -> find(player.getWindow().getDecorView(), "The Long Road") != null);
        Dialog before = ShadowDialog.getLatestDialog();
        click(player, "The Long Road");
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // The latest AlertDialog before the ad is captured as the baseline for spotting the server
        // chooser.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        watchAd();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != chooser);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Item 0 of the chooser must be the 720 variant of this title.
        waitFor(() -> player.mediaModel.url.endsWith("video/long-road-720.mp4"));
    }

    @Test
    public void playerInterstitialPlaysTheEpisodeOnEveryNetwork() throws Exception {
        EasyPlexMainPlayer player = player();
        // The last entry shares Facebook's name; split keeps the word before the space, and its
        // blank unit id stays for the rest of the test.
        for (String network : List.of("Admob", "AppNext", "Appodeal", "Facebook", "Ironsource", "StartApp", "Vungle", "Auto", "Facebook failing")) {
            if (network.endsWith("failing")) {
                settings().facebookUnitId = "";
            }
            settings().interstitialAdNetwork = network.split(" ")[0];
            // Resetting the flag lets the wait at the end of the pass see only this pass's link
            // change.
            player.setLinkChanged(false);
            Dialog before = ShadowDialog.getLatestDialog();
            click(player, "Episode servers");
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            Dialog servers = ShadowDialog.getLatestDialog();
            click(servers.getWindow(), "Main");
            // The servers dialog must be gone right after the tap, before any interstitial
            // finishes.
            assertFalse(servers.isShowing());
            waitFor(() -> player.linkChanged);
        }
    }

    @Test
    public void errorDialogInterstitialPlaysTheTitleWhenItCloses() throws Exception {
        EasyPlexMainPlayer player = player();
        for (String network : List.of("Facebook", "Appodeal", "Facebook failing", "Appodeal failing")) {
            // A failing ad (no unit id, no network) lets the title play at once.
            if (network.endsWith("failing")) {
                // Once the first failing pass runs, both the blank unit id and the missing network
                // stay for the "Appodeal failing" pass too.
                settings().facebookUnitId = "";
                shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            }
            settings().interstitialAdNetwork = network.split(" ")[0];
            // Cleared so that the final assertion proves this pass set the URL.
            player.mediaModel.url = null;
            click(player, "Can't play? Other titles");
            // Read right after the tap, so the error dialog must be shown synchronously.
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor(() -> find(dialog.getWindow().getDecorView(), "The Long Road") != null);
            click(dialog.getWindow(), "The Long Road");
            waitFor(() -> !dialog.isShowing());
            assertEquals(network, backend.url() + "video/long-road.mp4", player.mediaModel.url);
        }
    }

    @Test
    public void animeScreenFillsItsNativeAdsAndShowsOrHidesItsBanner() throws Exception {
        BaseActivity home = home();
        settings().interstitialAdNetwork = "AppNext";
        AnimeDetailsActivity anime = (AnimeDetailsActivity) details(home, "Sky Runner", "E1  First Flight");
        // The native ad views are checked only after this log message appears.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("MediaViewEvent: Completed")));
        assertEquals(List.of("Sponsored title", "Advertiser", "Sponsored text", "Open"), texts(anime.binding.adViewContainer));
        assertEquals(List.of("Advertiser", "Sponsored", "Sponsored text", "Sponsored", "Open"), texts(anime.binding.nativeAdLayout));
        // The ad-choices container must hold exactly one view.
        assertEquals(1, anime.binding.adChoicesContainer.getChildCount());
        assertEquals(View.VISIBLE, anime.binding.unityBannerContainer.getVisibility());
        // With the banner placement blanked, a newly opened screen must hide its banner.
        settings().unityBannerPlacement = "";
        AnimeDetailsActivity failed = (AnimeDetailsActivity) details(home, "Sky Runner", "E1  First Flight");
        assertEquals(View.GONE, failed.binding.unityBannerContainer.getVisibility());
    }

    @Test
    public void unlockedSourcesPlayTheChosenServer() throws Exception {
        BaseActivity home = home();
        for (String[] screen : new String[][]{{"Sky Runner", "E1  First Flight", "video/sky-e1.mp4"}, {"Harbor Lights", "S1 E1  Pilot", "video/harbor-s1e1.mp4"}}) {
            Activity details = details(home, screen[0], screen[1]);
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            click(details, "Sources");
            watchAd();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            // Picks the first server; the Play tap must start the player with that server's URL.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            click(ShadowDialog.getLatestDialog().getWindow(), "Play");
            assertEquals(backend.url() + screen[2], played(nextStarted(details)).url);
        }
    }
}

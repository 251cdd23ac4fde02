/*
 * Checks the activity a movie's reminder notification opens. The test sets the reminder on the
 * movie screen, takes the saved intent from the posted notification's content intent and starts
 * the launch activity with it. A free account gets an unlock dialog: go-pro leads to settings, and
 * the ads view plays the movie. A premium account plays at once with ads off.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;

import com.megaflix.R;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.moviedetails.MovieNotificationLaunchActivity;

import org.junit.Test;

import billing.AccountStandIn;

/** The movie a notification opens plays behind the gate, after a rewarded ad for a free user. */
public class NotificationLaunchTest extends DetailsBase {
    @Test
    public void notificationOpensTheMovieBehindTheGate() {
        MovieNotificationLaunchActivity launch = launched("The Long Road");
        Dialog unlock = opened(() -> tap(launch.binding.content, "Play"));
        unlock.findViewById(R.id.text_view_go_pro).performClick();
        assertEquals("com.megaflix.ui.settings.SettingsActivity", started(launch).getComponent().getClassName());
        // Going pro starts settings and also closes the unlock dialog.
        assertFalse(unlock.isShowing());
        opened(() -> tap(launch.binding.content, "Play")).findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals(backend.url() + "video/long-road.mp4", played(launch).url);

        AccountStandIn.setPremium(true);
        MovieNotificationLaunchActivity premium = launched("Quiet Hours");
        tap(premium.binding.content, "Play");
        assertEquals(backend.url() + "video/quiet-hours.mp4", played(premium).url);
        assertFalse(premium.adsEnabled);
    }

    /** Opens the movie's screen, taps "Remind me" and opens what the notification's tap opens. */
    static MovieNotificationLaunchActivity launched(String title) {
        DetailsScreen movie = open(null, title);
        // Waiting for My List ensures the media is loaded before Remind me is tapped.
        waitFor(() -> movie.myList.isEnabled());
        tap(movie.binding.content, "Remind me");
        NotificationManager notifications = movie.getSystemService(NotificationManager.class);
        return start(MovieNotificationLaunchActivity.class,
                shadowOf(shadowOf(notifications).getNotification(Integer.parseInt(movie.media.getId())).contentIntent).getSavedIntent());
    }
}

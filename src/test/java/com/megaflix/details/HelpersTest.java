/*
 * Checks behaviour shared by the details screens: a toolbar background and title that follow the
 * scroll offset, dialogs that close on Close, the played mark on a server row, and the wifi-only
 * block on Resume. A scroll is faked by setting scrollY and then dispatching the view tree's
 * scroll listeners.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import com.megaflix.ui.base.DetailsScreen;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import billing.AccountStandIn;

/** The toolbar fade, the dialog helpers, the played-episode mark and the wifi-only preference. */
public class HelpersTest extends DetailsBase {
    @Test
    public void toolbarFadesInWithTheTitlePast256Pixels() {
        DetailsScreen anime = open(null, "Sky Runner");
        DetailsScreen movie = open(null, "The Long Road");
        for (DetailsScreen screen : new DetailsScreen[] {anime, movie}) {
            scroll(screen, 100);
            // At 100 px the alpha byte is 0x64, which is 100, over colour 070707. At 300 px it is
            // 0xE6, which is 230, so the alpha stops rising below the offset.
            assertEquals(0x64070707, ((ColorDrawable) screen.binding.toolbar.getBackground()).getColor());
            scroll(screen, 300);
            assertEquals(0xE6070707, ((ColorDrawable) screen.binding.toolbar.getBackground()).getColor());
        }
        // After the last scroll to 300 the toolbar shows the title, and scrolling back to 100
        // hides it.
        assertEquals(View.VISIBLE, anime.binding.toolbarTitle.getVisibility());
        assertEquals("Sky Runner", anime.binding.toolbarTitle.getText().toString());
        scroll(anime, 100);
        assertEquals(View.GONE, anime.binding.toolbarTitle.getVisibility());
    }

    @Test
    public void dialogsCloseAndThePlayedEpisodeIsMarked() {
        DetailsScreen serie = open(null, "Harbor Lights");
        View content = serie.binding.content;
        // The server row's Play and the episode row each open a dialog that Close dismisses.
        for (Runnable open : new Runnable[] {() -> tapRow(content, "Moon Garden", "Play"), () -> tap(content, "S1 E1  Pilot")}) {
            Dialog dialog = opened(open);
            tapIn(dialog, "Close");
            assertFalse(dialog.isShowing());
        }
        AccountStandIn.setPremium(true);
        // Once the account is premium, the servers show in a bottom sheet. Picking one plays
        // episode 1, and the next sheet labels that server as played.
        Dialog servers = opened(() -> tapRow(content, "Moon Garden", "Play"));
        assertEquals(Gravity.BOTTOM, servers.getWindow().getAttributes().gravity);
        tapIn(servers, "Seeds - Main");
        assertEquals(backend.url() + "video/moon-e1.mp4", played(serie).url);
        Dialog again = opened(() -> tapRow(content, "Moon Garden", "Play"));
        assertNotNull(find(again.getWindow().getDecorView(), "Seeds (E1, played) - Main"));

        wifiOnlyOnMobile();
        tap(content, "Resume");
        waitToast("Wifi only is on: connect to a wifi network to play");
        assertEquals(null, nextStarted(serie));
    }

    static void scroll(DetailsScreen screen, int y) {
        screen.binding.scrollView.setScrollY(y);
        // Setting scrollY does not run listeners registered on the view tree observer by itself,
        // so they are dispatched by reflection.
        ReflectionHelpers.callInstanceMethod(screen.binding.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }
}

package com.megaflix.details;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.megaflix.AppTestBase;
import com.megaflix.ui.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.media.MediaModel;

import repository.MediaRepository;

/** Opens screens the way a user does: from BaseActivity, by tapping the views that show a text. */
abstract class DetailsBase extends AppTestBase {
    /** Taps the row showing the title in the section and opens the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String section, String title) {
        BaseActivity home = home();
        if (section != null) {
            tap(home.content.getRootView(), section);
            waitFor(() -> find(home.content, title) != null);
        }
        tap(home.content, title);
        return (T) next(home);
    }

    /** Starts the activity that the given one started last. */
    static Activity next(Activity from) {
        Intent intent = nextStarted(from);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The wifi-only setting on, and a mobile network. */
    static void wifiOnlyOnMobile() {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("wifi_check", true).commit();
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    static MediaRepository repo() {
        return MediaRepository.get(context());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** Taps the button of the row that shows the title. */
    static void tapRow(View root, String title, String button) {
        waitFor(() -> rowButton(root, title, button) != null);
        rowButton(root, title, button).performClick();
        waitFor(() -> true);
    }

    static View rowButton(View root, String title, String button) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            View found = child instanceof TextView && title.equals(((TextView) child).getText().toString()) ? find(root, button) : rowButton(child, title, button);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tapIn(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    static String shown(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** Waits for the next activity the given one starts. */
    static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** The media the player was started with. */
    static MediaModel played(Activity from) {
        return (MediaModel) started(from).getSerializableExtra("easyplex_media_key");
    }

    /** Runs the action and returns the (non-chooser) dialog it opened. */
    static Dialog opened(Runnable action) {
        Dialog before = dialog();
        action.run();
        waitFor(() -> dialog() != before && !(dialog() instanceof AlertDialog));
        return dialog();
    }

    /** Runs the action, waits for the chooser it opens and picks item i. */
    static void pick(Runnable action, int i) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        waitFor(() -> true);
    }
}

package com.megaflix.details;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.megaflix.AppTestBase;
import com.megaflix.ui.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import repository.MediaRepository;

/** Opens screens the way a user does: from BaseActivity, by tapping the views that show a text. */
abstract class DetailsBase extends AppTestBase {
    static BaseActivity home() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        waitFor(() -> find(home.content, "Harbor Lights") != null);
        return home;
    }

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

    static Intent player(Activity from) {
        Intent intent = nextStarted(from);
        return intent == null || !intent.getComponent().getClassName().endsWith("EasyPlexMainPlayer") ? null : intent;
    }

}

package com.megaflix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import billing.AccountStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.megaflix.ui.base.BaseActivity;

/** Starts the backend stand-in on a free port and points the app's server_url setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("server_url", backend.url()).commit();
        AccountStandIn.setPremium(false);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
    /** The view a tap on the first visible text `text` under root reaches (it or the row it is in), or null. */
    protected static View clickable(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners()) {
                    return view;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the text can be tapped, taps it and lets the app answer. */
    protected static void click(View root, String text) {
        waitFor(() -> clickable(root, text) != null);
        clickable(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that `from` started last, with the intent it built. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = nextStarted(from);
        return start((Class<T>) shadowOf(intent).getIntentClass(), intent);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Starts the app (BaseActivity) and waits until every list of Home shows its rows. */
    protected static BaseActivity home() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        waitFor(() -> {
            for (int i = 0; i < activity.content.getChildCount(); i++) {
                if (activity.content.getChildAt(i) instanceof RecyclerView && ((RecyclerView) activity.content.getChildAt(i)).getChildCount() == 0) {
                    return false;
                }
            }
            return activity.content.getChildCount() > 0;
        });
        return activity;
    }

    /** Starts the app (BaseActivity) and, once Home shows, taps the section's button. */
    protected static BaseActivity open(String section) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        waitFor(() -> activity.content.getChildCount() > 0);
        button(activity.getWindow().getDecorView(), section).performClick();
        return activity;
    }

    /** The first visible button under root showing text, once there is one. */
    protected static View button(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list that follows the header title in a column of blocks (BaseActivity.content, a details screen's column). */
    protected static ViewGroup list(ViewGroup column, String title) {
        for (int i = 0; i + 1 < column.getChildCount(); i++) {
            if (texts(column.getChildAt(i)).equals(List.of(title)) && column.getChildAt(i + 1) instanceof RecyclerView) {
                return (ViewGroup) column.getChildAt(i + 1);
            }
        }
        throw new AssertionError("no list " + title);
    }

    /** The row of the list showing text, once it shows. */
    protected static View row(ViewGroup list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                found[0] = texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row showing text in the list under the header title. */
    protected static View row(ViewGroup column, String title, String text) {
        return row(list(column, title), text);
    }

    /** The activity the click started (null for none), once background loads ended. */
    protected static Intent clickStarts(Activity activity, View view, boolean expectOne) {
        view.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> !expectOne || (started[0] = nextStarted(activity)) != null);
        return expectOne ? started[0] : nextStarted(activity);
    }
}

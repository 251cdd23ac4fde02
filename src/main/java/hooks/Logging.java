package hooks;

import android.view.View;

import java.util.function.Consumer;

import logging.AppLogger;

/** Logs the ad player views the SDK acts on. */
public final class Logging {
    public static final Consumer<View> viewAction = view -> AppLogger.debug("Ad view action on %s", view);
}

package util;

/** UI state read by ScrollToolbarListener. */
public final class UiTools {
    public static int state;
}

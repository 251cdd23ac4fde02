/*
 * Returns the label from the session's settings; the adapter is only checked to be non-null and
 * throws NullPointerException otherwise.
 */
package app.details;

import app.adapters.GenreListAdapter;

import java.util.Objects;

import session.PlaybackSession;

public final class LabelResolver {

    public static String getLabel(PlaybackSession session, GenreListAdapter adapter) {
        String obj = session.getSettings().getLabel();
        Objects.requireNonNull(adapter);
        return obj;
    }
}

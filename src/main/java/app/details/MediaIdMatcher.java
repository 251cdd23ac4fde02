/*
 * Tells whether itemId equals the session's media id; a null itemId throws NullPointerException.
 */
package app.details;

import session.PlaybackSession;

public final class MediaIdMatcher {

    public static boolean matches(PlaybackSession session, String itemId) {
        return itemId.equals(session.getSettings().getMediaId());
    }
}

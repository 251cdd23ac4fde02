/*
 * Replaces the pending screen change animation with the platform's fade in and fade out.
 */
package transitions;

import android.app.Activity;
import android.content.Context;

/** The screen change animation. */
public final class ActivityTransitions {
    public static void apply(Context context) {
        // Contexts that are not activities are left alone.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}

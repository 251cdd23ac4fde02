// Stand-in for androidx Fragment: what the app's fragments need, a host activity they draw into.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;

public abstract class Fragment {
    public Activity activity;

    public Activity requireActivity() {
        return activity;
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    /** Builds this fragment's view inside its host. */
    public abstract View onCreateView(Activity host);
}

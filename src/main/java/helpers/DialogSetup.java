package helpers;

import android.app.Dialog;
import android.view.Window;

/** Sets a dialog up: window feature, layout, cancelable; gives its window. */
public final class DialogSetup {
    public static Window apply(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}

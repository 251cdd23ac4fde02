/*
 * Sets a DialogDismissListener built from the dialog and timeout on the timer view, shows the
 * dialog, and then applies the given window layout parameters.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

public final class DialogPresenter {

    public static void showWithListener(Dialog dialog, int timeout, View timerView, WindowManager.LayoutParams params) {
        timerView.setOnClickListener(new DialogDismissListener(dialog, timeout));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}

/*
 * Shows dialog, then sets lp on its window, so lp is applied only after show() returns.
 */
package app.details;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogShowHelper {
    public static void showAndApplyParams(Dialog dialog, WindowManager.LayoutParams lp) {
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}

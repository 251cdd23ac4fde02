/*
 * Sets a window's background to a solid color drawable and returns a new default LayoutParams that
 * is neither copied from nor applied to the window.
 */
package app.details;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtils {
    public static WindowManager.LayoutParams applyBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        return layoutParams;
    }
}

package webclient;

import android.content.Context;

/** The context a web view is built from. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

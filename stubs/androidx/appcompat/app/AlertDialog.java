// Stand-in for androidx.appcompat AlertDialog: its Builder keeps the public params P and shows a
// platform android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Params {
        public CharSequence mTitle;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
    }

    public static class Builder {
        public final Params P = new Params();
        private final Context context;
        private final int theme;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Show hands P to a platform android.app.AlertDialog.Builder and returns that dialog,
         * while androidx returns its own AlertDialog type.
         */
        public android.app.AlertDialog show() {
            return new android.app.AlertDialog.Builder(context, theme).setTitle(P.mTitle)
                    .setCancelable(P.mCancelable).setItems(P.mItems, P.mOnClickListener).show();
        }
    }
}

// Stand-in for Google Cast: introductory overlay for the cast button; show() toasts the title, remove() dismisses.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.widget.Toast;

public final class IntroductoryOverlay {
    public interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    private final Builder builder;
    public boolean showing;

    private IntroductoryOverlay(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        showing = true;
        // Only toasts the title, where the Cast SDK draws an overlay that highlights the cast
        // button.
        Toast.makeText(builder.activity, builder.title, Toast.LENGTH_LONG).show();
    }

    public void remove() {
        showing = false;
        if (builder.listener != null) {
            builder.listener.onOverlayDismissed();
        }
    }

    public static final class Builder {
        final Activity activity;
        String title;
        OnOverlayDismissedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(this);
        }
    }
}

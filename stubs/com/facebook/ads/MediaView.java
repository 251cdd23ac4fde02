// Stand-in for the Facebook Audience Network SDK: a media view (a plain FrameLayout); its video plays and completes at once.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MediaViewListener listener;

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    void play() {
        if (listener != null) {
            listener.onPlay(this);
            listener.onComplete(this);
        }
    }
}

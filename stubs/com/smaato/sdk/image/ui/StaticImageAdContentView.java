// Stand-in for the Smaato SDK static image ad view: a click goes through ClickActionListener action 12 to the ad's listener.
package com.smaato.sdk.image.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.listeners.ClickActionListener;

public final class StaticImageAdContentView extends ImageView {
    public StaticImageAdContentView(Context context, Bitmap bitmap, View.OnClickListener onAdClicked) {
        super(context);
        setImageBitmap(bitmap);
        setOnClickListener(new ClickActionListener(this, onAdClicked));
    }

    public static void a(StaticImageAdContentView view, View.OnClickListener onAdClicked, View clicked) {
        onAdClicked.onClick(clicked);
    }
}

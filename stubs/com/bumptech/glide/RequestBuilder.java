// Stand-in for Glide's RequestBuilder: into downloads on a background thread and sets the bitmap on the
// main looper; a null or failed url leaves the view alone.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class RequestBuilder {
    private final String url;
    private boolean centerCrop;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * Ignored: unlike Glide, nothing is cached, so each into downloads again.
     */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (url == null) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Unlike Glide, which crops the bitmap itself, this only sets the scale
                        // type.
                        if (centerCrop) {
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        view.setImageBitmap(bitmap);
                    });
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}

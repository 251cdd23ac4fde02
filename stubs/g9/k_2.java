// Stand-in for the image loader (obfuscated, Glide-like): o = with, r = load, i = centerCrop,
// U = diskCacheStrategy, M = into. into downloads on a background thread and sets the bitmap on the
// main looper; a null or failed url leaves the view alone.
package g9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class k_2 {
    private String url;
    private boolean centerCrop;

    public static k_2 o(Context context) {
        return new k_2();
    }

    public k_2 r(String url) {
        this.url = url;
        return this;
    }

    public k_2 i() {
        centerCrop = true;
        return this;
    }

    public k_2 U(r3.k_2 strategy) {
        return this;
    }

    public void M(ImageView view) {
        if (url == null) {
            return;
        }
        String from = url;
        new Thread(() -> {
            try (InputStream in = new URL(from).openConnection().getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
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

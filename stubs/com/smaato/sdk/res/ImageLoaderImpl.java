// Stand-in for the Smaato SDK image loader: plain, no network; decodes a local file off the main thread (stream closed by
// CallbackAdapter kind 9) and answers through CallbackDispatcher kind 23 on the main looper.
package com.smaato.sdk.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;

import app.dispatch.CallbackDispatcher;
import app.viewmodel.bindings.CallbackAdapter;

public final class ImageLoaderImpl {
    public void loadImage(String path, ImageTarget target) {
        b_2 request = new b_2(path);
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                FileInputStream in = new FileInputStream(path);
                bitmap = BitmapFactory.decodeStream(in);
                new CallbackAdapter(in).run();
            } catch (Exception ignored) {
            }
            if (bitmap != null) {
                Bitmap loaded = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> new CallbackDispatcher(request, target).invoke(loaded));
            }
        }).start();
    }

    // One image request.
    public static final class b_2 {
        public final String a;

        public b_2(String a) {
            this.a = a;
        }
    }
}

// Stand-in for the obfuscated hosted-link extractor library: b(url) fetches the hosted page on a
// background thread, reads its qualities through the app's CallbackDispatcher and gives the links to
// the listener b on the main looper. Statics: e = the extractor key, d_4 = the user agent it sends.
package c6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adapters.GenreListAdapter;
import app.dispatch.CallbackDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import links.MediaLink;

public class b_2 {
    public static String e;
    public static String d_4;

    public final Context context;
    public GenreListAdapter.GenreListHolder b;

    public b_2(Context context) {
        this.context = context;
    }

    public void b(String url) {
        GenreListAdapter.GenreListHolder listener = b;
        String key = e;
        String agent = d_4;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text;
            try {
                text = fetch(url, key, agent);
            } catch (Exception error) {
                main.post(listener::onError);
                return;
            }
            main.post(() -> {
                ArrayList<MediaLink> links = new ArrayList<>();
                new CallbackDispatcher(links, new GenreListAdapter.GenreListHolder() {
                    public void onQualitiesFetched(ArrayList<MediaLink> list, boolean isList) {
                    }

                    public void onError() {
                    }
                }).onResponse(text);
                // One link plays at once; several open the chooser; none is a null list.
                listener.onQualitiesFetched(links.isEmpty() ? null : links, links.size() != 1);
            });
        }).start();
    }

    private static String fetch(String url, String key, String agent) throws Exception {
        String address = key == null ? url : url + (url.contains("?") ? "&" : "?") + "key=" + key;
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        if (agent != null) {
            connection.setRequestProperty("User-Agent", agent);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

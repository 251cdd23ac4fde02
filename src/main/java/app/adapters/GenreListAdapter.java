package app.adapters;

import android.content.Context;

import java.util.ArrayList;

import links.MediaLink;

/**
 * Resolves a hosted link into its streams through the extractor. Callers set the listener under
 * either name and start it with resolve or find; the statics are the key and agent they configure.
 */
public class GenreListAdapter extends c6.b_2 {
    public static String userAgent;
    public static String provider;
    public static String quality_list;
    public static String playerHolder;

    public GenreListHolder listener;
    public GenreListHolder onDoneListener;

    public GenreListAdapter(Context context) {
        super(context);
    }

    public void resolve(String url) {
        if (quality_list != null) {
            e = quality_list;
        }
        d_4 = userAgent != null ? userAgent : playerHolder != null ? playerHolder : provider;
        b = listener != null ? listener : onDoneListener;
        b(url);
    }

    public void find(String url) {
        resolve(url);
    }

    /** Gets the streams of a resolved link: a list to choose from, or one stream to play. */
    public interface GenreListHolder {
        void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isList);

        void onError();
    }
}

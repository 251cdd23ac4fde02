package com.megaflix.data.remote;

import android.content.Context;
import android.preference.PreferenceManager;

import com.megaflix.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Talks to the backend over HTTP; the base url is the "server_url" setting. */
public class ApiClient {
    private final Context context;

    public ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public String baseUrl() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_url", context.getString(R.string.server_url));
    }

    /** Reads a url, or a path under the base url, as text; a status other than 200 is an IOException. */
    public String getText(String pathOrUrl) throws IOException {
        return new String(getBytes(pathOrUrl), "UTF-8");
    }

    public byte[] getBytes(String pathOrUrl) throws IOException {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : baseUrl() + pathOrUrl;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    public <T> T item(String path, Class<T> type) throws IOException {
        try {
            return Json.read(new JSONObject(getText(path)), type);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** One page of a list: the backend answers {"data": [...]} for a path with ?page=n. */
    public <T> List<T> page(String path, int page, Class<T> type) throws IOException {
        String url = path + (path.contains("?") ? "&" : "?") + "page=" + page;
        try {
            return Json.readList(new JSONObject(getText(url)).getJSONArray("data"), type);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

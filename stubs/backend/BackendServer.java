// Stand-in for the app's backend API: a small HTTP server (JDK com.sun.net.httpserver) on loopback
// that answers from the JSON catalogue in stubs/backend/catalogue.json. Every answer is computed
// from the catalogue and the request: lookups by id, lists filtered by genre, network, type and
// search text, in pages; settings; online favourites; hosted-link pages; subtitle zips; video files
// (a line of text naming the file, for downloads).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    /** Titles a list page holds; a test may lower it to see lists fill page by page. */
    public static int PAGE_SIZE = 12;
    static final Map<String, String> TYPES = Map.of("media", "movie", "series", "serie", "animes", "anime", "streaming", "streaming");

    private final HttpServer server;
    private final JSONObject catalogue;
    private final Map<String, Set<String>> favorites = new HashMap<>();

    private BackendServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalogue.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            catalogue = new JSONObject(text.replace("{base}", "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the backend on the port, or on a free port when it is 0. */
    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try {
            body = answer(path, query);
        } catch (Exception e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] answer(String[] path, Map<String, String> query) throws Exception {
        if (path[0].equals("hosted") && path.length == 2) {
            return bytes(catalogue.getJSONObject("hosted").optJSONObject(path[1]));
        }
        if (path[0].equals("video") && path.length == 2) {
            return ("stand-in video " + path[1]).getBytes(StandardCharsets.UTF_8);
        }
        if (path[0].equals("subs") && path.length == 2) {
            JSONObject sub = catalogue.getJSONObject("subtitles").optJSONObject(path[1].replace(".zip", ""));
            return sub == null ? null : zip(sub.getString("name"), sub.getString("text"));
        }
        if (!path[0].equals("api") || path.length < 2) {
            return null;
        }
        String collection = path[1];
        if (collection.equals("settings")) {
            return bytes(catalogue.getJSONObject("settings"));
        }
        if (collection.equals("episodes") && path.length == 3) {
            JSONObject episode = episode(path[2]);
            return episode == null ? null : bytes(new JSONObject().put("items", new JSONArray().put(episode)));
        }
        if (collection.equals("favorites")) {
            return favorites(path, query);
        }
        if (collection.equals("report")) {
            return bytes(new JSONObject().put("title", query.get("title")).put("message", "Your report has been sent"));
        }
        JSONArray items = items(collection);
        if (items == null) {
            return null;
        }
        if (path.length == 3) {
            return bytes(byId(items, path[2]));
        }
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (matches(items.getJSONObject(i), query)) {
                found.put(items.get(i));
            }
        }
        return bytes(page(found, query.get("page")));
    }

    private JSONArray items(String collection) throws JSONException {
        if (catalogue.has(collection)) {
            return catalogue.getJSONArray(collection);
        }
        JSONArray all = catalogue.getJSONArray("titles");
        if (collection.equals("all")) {
            return all;
        }
        String type = TYPES.get(collection);
        if (type == null) {
            return null;
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (type.equals(all.getJSONObject(i).optString("type"))) {
                items.put(all.get(i));
            }
        }
        return items;
    }

    private static boolean matches(JSONObject item, Map<String, String> query) throws JSONException {
        String genre = query.get("genre");
        String network = query.get("network");
        String text = query.get("q");
        if (genre != null && !contains(item.optJSONArray("genres"), genre)) {
            return false;
        }
        if (network != null && !contains(item.optJSONArray("networks"), network)) {
            return false;
        }
        if (text != null) {
            String name = (item.optString("title", "") + " " + item.optString("name", "")).toLowerCase();
            return name.contains(text.toLowerCase());
        }
        return true;
    }

    private static boolean contains(JSONArray values, String id) throws JSONException {
        for (int i = 0; values != null && i < values.length(); i++) {
            Object value = values.get(i);
            String valueId = value instanceof JSONObject ? ((JSONObject) value).optString("id") : String.valueOf(value);
            if (valueId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject page(JSONArray items, String pageParam) throws JSONException {
        int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        int lastPage = Math.max(1, (items.length() + PAGE_SIZE - 1) / PAGE_SIZE);
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.length(), page * PAGE_SIZE); i++) {
            data.put(items.get(i));
        }
        return new JSONObject().put("data", data).put("page", page).put("lastPage", lastPage);
    }

    private static JSONObject byId(JSONArray items, String id) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (id.equals(items.getJSONObject(i).optString("id"))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject episode(String id) throws JSONException {
        JSONArray titles = catalogue.getJSONArray("titles");
        for (int t = 0; t < titles.length(); t++) {
            JSONArray seasons = titles.getJSONObject(t).optJSONArray("seasons");
            for (int s = 0; seasons != null && s < seasons.length(); s++) {
                JSONObject episode = byId(seasons.getJSONObject(s).getJSONArray("episodes"), id);
                if (episode != null) {
                    return episode;
                }
            }
        }
        return null;
    }

    private synchronized byte[] favorites(String[] path, Map<String, String> query) throws JSONException {
        Set<String> ids = favorites.computeIfAbsent(String.valueOf(query.get("user")), user -> new LinkedHashSet<>());
        if (path.length == 4) {
            JSONObject item = byId(catalogue.getJSONArray("titles"), path[3]);
            if (item == null) {
                return null;
            }
            boolean add = path[2].equals("add");
            if (add) {
                ids.add(path[3]);
            } else {
                ids.remove(path[3]);
            }
            return bytes(new JSONObject().put("title", item.optString("title", item.optString("name")))
                    .put("message", add ? "Added to your favorites" : "Removed from your favorites"));
        }
        JSONArray items = new JSONArray();
        for (String id : ids) {
            items.put(byId(catalogue.getJSONArray("titles"), id));
        }
        return bytes(page(items, query.get("page")));
    }

    private static byte[] bytes(JSONObject json) {
        return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}

package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's online servers, which cannot be had: a JDK HttpServer on 127.0.0.1:PORT
 * (the address that KeyProvider's and PackageKeyProvider's keys decrypt to) answering the API
 * calls the app makes under /music/api.php and /wallpaper/api.php, computed from the JSON data
 * files in its data folder, and serving the pictures in data/images and the songs in data/songs.
 */
public class StubServer {
    public static final int PORT = 8765;
    public static final File DATA = new File("stubs/data");

    private final HttpServer server;
    private final File data;
    private final WallpaperApi wallpaperApi;
    private final MusicApi musicApi;
    /** Requests answered so far, for tests that check whether a screen asked at all. */
    public int requests;

    public StubServer(File data) throws IOException {
        this.data = data;
        wallpaperApi = new File(data, "wallpapers.json").exists() ? new WallpaperApi(this) : null;
        musicApi = new File(data, "music.json").exists() ? new MusicApi(this) : null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    String baseUrl(String section) {
        return "http://127.0.0.1:" + PORT + "/" + section + "/";
    }

    JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        int status = 200;
        try {
            if (path.contains("/images/") || path.contains("/songs/")) {
                body = Files.readAllBytes(new File(data, path.substring(path.indexOf('/', 1) + 1)).toPath());
                exchange.getResponseHeaders().set("Content-Type", path.contains("/images/") ? "image/png" : "audio/wav");
            } else if (path.endsWith("/api.php") && query != null) {
                Map<String, String> params = new LinkedHashMap<>();
                for (String pair : query.split("&")) {
                    int equals = pair.indexOf('=');
                    params.put(equals < 0 ? pair : pair.substring(0, equals),
                            equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
                String call = params.keySet().iterator().next();
                JsonObject answer = path.startsWith("/wallpaper/") ? wallpaperApi.answer(call, params)
                        : call.equals("more_apps") ? moreApps() : musicApi.answer(call, params);
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else {
                throw new IOException("unknown path " + path);
            }
        } catch (IOException | RuntimeException e) {
            status = 404;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The "more" list: status 1 with the items, or 0 when there are none. */
    private JsonObject moreApps() throws IOException {
        JsonArray items = read("more_apps.json").getAsJsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", items.size() > 0 ? 1 : 0);
        answer.add("data", items);
        return answer;
    }
}

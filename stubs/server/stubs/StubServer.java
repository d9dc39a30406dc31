package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's online servers, which cannot be had: a JDK HttpServer on 127.0.0.1:PORT
 * (the address that KeyProvider's and PackageKeyProvider's keys decrypt to) answering the API
 * calls the app makes, computed from the JSON data files in its data folder, and serving the
 * pictures in data/images.
 */
public class StubServer {
    public static final int PORT = 8765;
    public static final File DATA = new File("stubs/data");

    private final HttpServer server;
    private final File data;
    /** Requests answered so far, for tests that check whether a screen asked at all. */
    public int requests;

    public StubServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        int status = 200;
        try {
            if (path.contains("/images/")) {
                body = Files.readAllBytes(new File(data, path.substring(path.indexOf("images/"))).toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else if (path.endsWith("/api.php") && query != null) {
                body = api(query).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else {
                throw new IOException("unknown path " + path);
            }
        } catch (IOException e) {
            status = 404;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject api(String query) throws IOException {
        if (query.equals("more_apps")) {
            JsonArray items = read("more_apps.json").getAsJsonArray();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", items.size() > 0 ? 1 : 0);
            answer.add("data", items);
            return answer;
        }
        throw new IOException("unknown call " + query);
    }

    private com.google.gson.JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }
}

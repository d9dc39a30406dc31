/*
 * Each call is answered under an HD_WALLPAPER key. result builds three orders (newest id, most
 * views, highest rate_avg) and a filter that drops entries whose gif flag is true, then list
 * filters, sorts, skips and limits before json renders each entry. page turns a 1-based page n
 * into a skip of (n-1)*6, so page 2 gives items 7 to 12. counted and rating change the loaded
 * objects in place, so later lists see the new counts. wallpaper_rate keeps one rating per device
 * for each id and rounds rate_avg to one decimal: an average of 4.0 over 3 ratings plus a 5 gives
 * 4.25, stored as 4.3.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The wallpaper server's api.php, computed from data/wallpapers.json and
 * data/wallpaper_categories.json. Views, downloads and ratings change as the app calls it, for
 * as long as the server runs.
 */
class WallpaperApi {
    static final int PAGE_SIZE = 6;
    private final List<JsonObject> wallpapers = new ArrayList<>();
    private final JsonArray categories;
    private final String images;
    /** Per wallpaper id, the rating each device gave. */
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>();

    WallpaperApi(StubServer server) throws IOException {
        for (JsonElement wallpaper : server.read("wallpapers.json").getAsJsonArray()) {
            wallpapers.add(wallpaper.getAsJsonObject());
        }
        images = server.baseUrl("wallpaper") + "images/";
        categories = new JsonArray();
        for (JsonElement element : server.read("wallpaper_categories.json").getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.addProperty("category_image", images + category.get("category_image").getAsString());
            categories.add(category);
        }
    }

    JsonObject answer(String call, Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("HD_WALLPAPER", result(call, params));
        return answer;
    }

    private JsonElement result(String call, Map<String, String> params) throws IOException {
        Comparator<JsonObject> latest = Comparator.comparingInt(w -> -w.get("id").getAsInt());
        Comparator<JsonObject> viewed = Comparator.comparingInt(w -> -w.get("views").getAsInt());
        Comparator<JsonObject> rated = Comparator.comparingDouble(w -> -w.get("rate_avg").getAsDouble());
        Predicate<JsonObject> still = w -> !w.get("gif").getAsBoolean();
        switch (call) {
            case "home":
                JsonObject home = new JsonObject();
                home.add("latest_wallpaper", list(still, latest, 0, 5));
                home.add("most_viewed_wallpaper", list(still, viewed, 0, 5));
                home.add("most_rated_wallpaper", list(still, rated, 0, 5));
                return home;
            case "latest":
                return page(still, latest, params);
            case "get_wallpaper_most_viewed":
                return page(still, viewed, params);
            case "get_wallpaper_most_rated":
                return page(still, rated, params);
            case "cat_list":
                return categories;
            case "search_text":
                String text = params.get("search_text").toLowerCase();
                return list(still.and(w -> contains(w, "tags", text) || contains(w, "category_name", text)), latest, 0, wallpapers.size());
            case "gif_search_text":
                String gifText = params.get("gif_search_text").toLowerCase();
                return list(still.negate().and(w -> contains(w, "tags", gifText)), latest, 0, wallpapers.size());
            case "wallpaper_id":
                return counted(params.get("wallpaper_id"), "views");
            case "wallpaper_download_id":
                return counted(params.get("wallpaper_download_id"), "downloads");
            case "get_wallpaper_rate":
            case "wallpaper_rate":
                return rating(call, params);
            default:
                throw new IOException("unknown call " + call);
        }
    }

    private static boolean contains(JsonObject wallpaper, String field, String text) {
        return wallpaper.get(field).getAsString().toLowerCase().contains(text);
    }

    private JsonArray page(Predicate<JsonObject> filter, Comparator<JsonObject> order, Map<String, String> params) {
        int page = Integer.parseInt(params.get("page"));
        return list(filter, order, (page - 1) * PAGE_SIZE, PAGE_SIZE);
    }

    private JsonArray list(Predicate<JsonObject> filter, Comparator<JsonObject> order, int skip, int count) {
        JsonArray list = new JsonArray();
        wallpapers.stream().filter(filter).sorted(order).skip(skip).limit(count).forEach(w -> list.add(json(w)));
        return list;
    }

    private JsonObject find(String id) throws IOException {
        for (JsonObject wallpaper : wallpapers) {
            if (wallpaper.get("id").getAsString().equals(id)) return wallpaper;
        }
        throw new IOException("no wallpaper " + id);
    }

    /** Counts one more view or download of the wallpaper and answers it. */
    private JsonArray counted(String id, String count) throws IOException {
        JsonObject wallpaper = find(id);
        wallpaper.addProperty(count, wallpaper.get(count).getAsInt() + 1);
        JsonArray list = new JsonArray();
        list.add(json(wallpaper));
        return list;
    }

    /** This device's rating of the wallpaper, or, for wallpaper_rate, records it once per device. */
    private JsonArray rating(String call, Map<String, String> params) throws IOException {
        JsonObject wallpaper = find(params.get("post_id"));
        Map<String, Integer> byDevice = ratings.computeIfAbsent(params.get("post_id"), id -> new HashMap<>());
        String device = params.get("device_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "true");
        if (call.equals("get_wallpaper_rate")) {
            answer.addProperty("msg", "");
            answer.addProperty("rate", String.valueOf(byDevice.getOrDefault(device, 0)));
        } else {
            if (byDevice.containsKey(device)) {
                answer.addProperty("msg", "You have already rated this wallpaper");
            } else {
                int rate = (int) Double.parseDouble(params.get("rate"));
                byDevice.put(device, rate);
                int total = wallpaper.get("rate_total").getAsInt();
                double average = (wallpaper.get("rate_avg").getAsDouble() * total + rate) / (total + 1);
                wallpaper.addProperty("rate_total", total + 1);
                wallpaper.addProperty("rate_avg", Math.round(average * 10) / 10.0);
                answer.addProperty("msg", "Thanks for rating");
            }
            answer.addProperty("rate", wallpaper.get("rate_avg").getAsString());
        }
        JsonArray list = new JsonArray();
        list.add(answer);
        return list;
    }

    /** A wallpaper as the app reads it: all values as text, the picture as a full URL. */
    private JsonObject json(JsonObject wallpaper) {
        JsonObject json = new JsonObject();
        json.addProperty("id", wallpaper.get("id").getAsString());
        json.addProperty("cat_id", wallpaper.get("cat_id").getAsString());
        json.addProperty("category_name", wallpaper.get("category_name").getAsString());
        json.addProperty("wallpaper_image", images + wallpaper.get("image").getAsString());
        json.addProperty("wallpaper_tags", wallpaper.get("tags").getAsString());
        json.addProperty("total_views", wallpaper.get("views").getAsString());
        json.addProperty("total_rate", wallpaper.get("rate_total").getAsString());
        json.addProperty("rate_avg", wallpaper.get("rate_avg").getAsString());
        json.addProperty("total_download", wallpaper.get("downloads").getAsString());
        return json;
    }
}

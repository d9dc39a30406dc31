/*
 * Each music call is answered by wrapping result(call, params) under an ONLINE_MP3 key. Before
 * choosing a case, result sorts all songs by descending id, so latest takes the five newest and
 * recent_artist_list keeps artists in newest-song order. Every id lookup goes through find, which
 * throws IOException when nothing matches, as an unknown call also does; StubServer turns either
 * into a 404. group and songList copy stored fields under the keys returned and prefix file names
 * with the music base URL. get_user_rate reads only the ratings in the file, giving the last match
 * or 0.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The music server's api.php, computed from data/music.json: its categories, albums, artists,
 * playlists, songs and the ratings devices gave them.
 */
class MusicApi {
    static final int LATEST_SIZE = 5;
    private final JsonObject music;
    private final String base;

    MusicApi(StubServer server) throws IOException {
        music = server.read("music.json").getAsJsonObject();
        base = server.baseUrl("music");
    }

    JsonObject answer(String call, Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("ONLINE_MP3", result(call, params));
        return answer;
    }

    private JsonElement result(String call, Map<String, String> params) throws IOException {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonElement song : music.getAsJsonArray("songs")) songs.add(song.getAsJsonObject());
        songs.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        switch (call) {
            case "latest":
                return songList(songs.subList(0, Math.min(LATEST_SIZE, songs.size())));
            case "recent_artist_list":
                Set<String> recent = new LinkedHashSet<>();
                for (JsonObject song : songs) recent.add(song.get("artist_id").getAsString());
                JsonArray artists = new JsonArray();
                for (String id : recent) artists.add(group("artists", id, "id", "artist_name", "artist_image", "artist_image_thumb"));
                return artists;
            case "cat_list":
                return groups("categories", "cid", "category_name", "category_image", null);
            case "album_list":
                return groups("albums", "aid", "album_name", "album_image", "album_image_thumb");
            case "artist_list":
                return groups("artists", "id", "artist_name", "artist_image", "artist_image_thumb");
            case "playlist":
                return groups("playlists", "pid", "playlist_name", "playlist_image", "playlist_image_thumb");
            case "cat_id":
            case "album_id":
            case "artist_id":
                List<JsonObject> matching = new ArrayList<>();
                for (JsonObject song : songs) {
                    if (song.get(call).getAsString().equals(params.get(call))) matching.add(song);
                }
                return songList(matching);
            case "playlist_id":
                JsonObject playlist = group("playlists", params.get(call), "pid", "playlist_name", "playlist_image", "playlist_image_thumb");
                List<JsonObject> listed = new ArrayList<>();
                for (JsonElement id : find("playlists", params.get(call)).getAsJsonArray("songs")) {
                    listed.add(find("songs", id.getAsString()));
                }
                playlist.add("songs_list", songList(listed));
                JsonArray answer = new JsonArray();
                answer.add(playlist);
                return answer;
            case "get_user_rate":
                int rate = 0;
                for (JsonElement element : music.getAsJsonArray("ratings")) {
                    JsonObject rating = element.getAsJsonObject();
                    if (rating.get("song_id").getAsString().equals(params.get("song_id"))
                            && rating.get("device_id").getAsString().equals(params.get("device_id"))) {
                        rate = rating.get("rate").getAsInt();
                    }
                }
                JsonObject userRate = new JsonObject();
                userRate.addProperty("user_rate", String.valueOf(rate));
                JsonArray rates = new JsonArray();
                rates.add(userRate);
                return rates;
            default:
                throw new IOException("unknown call " + call);
        }
    }

    private JsonObject find(String section, String id) throws IOException {
        for (JsonElement element : music.getAsJsonArray(section)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new IOException("no " + section + " " + id);
    }

    /** A category, album, artist or playlist under the names the app reads; thumb may be null. */
    private JsonObject group(String section, String id, String idKey, String nameKey, String imageKey, String thumbKey) throws IOException {
        JsonObject item = find(section, id);
        JsonObject json = new JsonObject();
        json.addProperty(idKey, id);
        json.addProperty(nameKey, item.get("name").getAsString());
        json.addProperty(imageKey, base + "images/" + item.get("image").getAsString());
        if (thumbKey != null) json.addProperty(thumbKey, base + "images/" + item.get("image").getAsString());
        return json;
    }

    private JsonArray groups(String section, String idKey, String nameKey, String imageKey, String thumbKey) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : music.getAsJsonArray(section)) {
            list.add(group(section, element.getAsJsonObject().get("id").getAsString(), idKey, nameKey, imageKey, thumbKey));
        }
        return list;
    }

    private JsonArray songList(List<JsonObject> songs) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject song : songs) {
            JsonObject json = new JsonObject();
            json.addProperty("id", song.get("id").getAsString());
            json.addProperty("cat_id", song.get("cat_id").getAsString());
            json.addProperty("category_name", find("categories", song.get("cat_id").getAsString()).get("name").getAsString());
            json.addProperty("mp3_artist", find("artists", song.get("artist_id").getAsString()).get("name").getAsString());
            json.addProperty("mp3_title", song.get("title").getAsString());
            json.addProperty("mp3_url", base + "songs/" + song.get("file").getAsString());
            json.addProperty("mp3_description", song.get("description").getAsString());
            json.addProperty("mp3_duration", song.get("duration").getAsString());
            json.addProperty("total_rate", song.get("total_rate").getAsString());
            json.addProperty("rate_avg", song.get("rate_avg").getAsString());
            json.addProperty("mp3_thumbnail_b", base + "images/" + song.get("image").getAsString());
            json.addProperty("mp3_thumbnail_s", base + "images/" + song.get("image").getAsString());
            json.addProperty("total_views", song.get("views").getAsString());
            json.addProperty("total_download", song.get("downloads").getAsString());
            list.add(json);
        }
        return list;
    }
}

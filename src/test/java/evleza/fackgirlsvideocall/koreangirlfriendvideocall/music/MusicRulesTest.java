/*
 * Robolectric tests of the music part. They cover PlayerHelper's conversions between milliseconds,
 * time text and percents, and SongListTask reading a song list from a local HTTP server and
 * reporting through SongsCallback. They also cover MusicDatabase keeping playlists, favourites and
 * a capped list of recent songs.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.Host;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.a.SongListTask;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c.SongsCallback;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.MusicDatabase;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class MusicRulesTest {

    /**
     * Builds a Song whose id also appears in its url and title ("Song 7" for id 7); every other
     * field is fixed.
     */
    private static Song song(String id) {
        return new Song(id, "1", "Pop", "Mira Sol", "http://x/" + id, "", "", "Song " + id, "03:05", "", "1", "4", "10", "1");
    }

    @Test
    public void timesAndPercents() {
        // 65000 ms is 1 min 5 s and gives "01:05". From one hour on, an hour part is added without
        // padding, so 3725000 ms gives "1:02:05".
        assertEquals("01:05", PlayerHelper.formatTime(65000));
        assertEquals("1:02:05", PlayerHelper.formatTime(3725000));
        // Dots are accepted as separators: 1 h 2 min 3 s is 3600000 + 120000 + 3000 = 3723000.
        assertEquals(3723000, PlayerHelper.parseTimeToMillis("1.02.03"));
        assertEquals(192000, PlayerHelper.parseTimeToMillis("03:12"));
        // 90500 / 181999 is about 49.7 %, and the result is 49, so the percent is rounded down.
        assertEquals(49, PlayerHelper.calculatePercent(90500, 181999));
        // Half of 181999 ms would be 90999.5 ms. The expected 90000 is a whole number of seconds,
        // so the fraction of a second is dropped.
        assertEquals(90000, PlayerHelper.percentToMillis(50, 181999));
    }

    @Test
    public void aSongWithAMissingKeyEndsTheListButKeepsTheSongsBeforeIt() throws Exception {
        // The second %s takes either the "mp3_url" pair with its comma, or nothing, so only song 2
        // lacks that key.
        String song = "{\"id\":\"%s\",\"cat_id\":\"1\",\"category_name\":\"Pop\",\"mp3_artist\":\"A\",\"mp3_title\":\"T\",%s"
                + "\"mp3_description\":\"\",\"mp3_duration\":\"03:00\",\"mp3_thumbnail_b\":\"\",\"mp3_thumbnail_s\":\"\","
                + "\"total_rate\":\"0\",\"rate_avg\":\"0\",\"total_views\":\"0\",\"total_download\":\"0\"}";
        byte[] body = ("{\"ONLINE_MP3\":[" + String.format(song, "1", "\"mp3_url\":\"u\",") + "," + String.format(song, "2", "")
                + "," + String.format(song, "3", "\"mp3_url\":\"u\",") + "]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the task's
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // A one-slot array is used because the anonymous callback cannot assign a local variable.
        // It stays null until onEnd runs, which is the condition Host.until waits on.
        String[] result = new String[1];
        ArrayList<Song> songs = new ArrayList<>();
        new SongListTask(new SongsCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String end, ArrayList<Song> list) {
                songs.addAll(list);
                result[0] = end;
            }
        }).execute("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Host.until(() -> result[0] != null);
        server.stop(0);
        // onEnd reports "0" with only song 1: song 2 stopped the parsing, and song 3 after it was
        // never read.
        assertEquals("0", result[0]);
        assertEquals(1, songs.size());
        assertEquals("1", songs.get(0).getId());
    }

    @Test
    public void theStoreKeepsPlaylistsFavouritesAndTheNewestRecentSongs() {
        MusicDatabase database = new MusicDatabase(RuntimeEnvironment.getApplication());
        // addPlaylist returns the whole list with new playlists appended, so Road is at 0 and Rain
        // at 1 after the second call.
        String road = database.addPlaylist("Road").get(0).getId();
        String rain = database.addPlaylist("Rain").get(1).getId();
        database.addToPlaylist(song("1"), road);
        database.addToPlaylist(song("2"), rain);
        assertEquals("Song 1", database.getPlaylistSongs(road).get(0).getTitle());
        // Removing a playlist also drops its songs, while other playlists keep theirs.
        database.removePlaylist(road);
        assertEquals(1, database.getPlaylists().size());
        assertTrue(database.getPlaylistSongs(road).isEmpty());
        assertEquals(1, database.getPlaylistSongs(rain).size());

        database.addFavourite(song("7"));
        // Adding the same id twice keeps a single favourite.
        database.addFavourite(song("7"));
        assertEquals(1, database.getFavourites().size());
        assertTrue(database.isFavourite("7"));
        database.removeFavourite("7");
        assertFalse(database.isFavourite("7"));

        // Twelve songs into a list kept at 10 leave 12 down to 3, newest first. Adding 5 again
        // moves it to the front instead of adding a copy, giving 5, 12, 11, 10, 9, 8, 7, 6, 4, 3,
        // so 3 is still last.
        for (int i = 1; i <= 12; i++) database.addRecent(song(String.valueOf(i)));
        database.addRecent(song("5"));
        ArrayList<Song> recent = database.getRecentSongs();
        assertEquals(10, recent.size());
        assertEquals("5", recent.get(0).getId());
        assertEquals("12", recent.get(1).getId());
        assertEquals("3", recent.get(9).getId());
    }
}

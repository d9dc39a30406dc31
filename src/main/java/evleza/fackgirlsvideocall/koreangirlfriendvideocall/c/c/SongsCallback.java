/*
 * Callback that SongListFragment hands to SongListTask and PlaylistSongsTask: onStart before the
 * request runs, then onEnd with the result code and the songs.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.c.c;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

public interface SongsCallback {
    void onStart();

    /**
     * result is "1" when the songs were read, "0" when the request or the answer failed.
     */
    void onEnd(String result, ArrayList<Song> songs);
}

package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

/**
 * The player's state, shared by the screens and PlayerService: the songs queued and the one playing.
 */
public class PlayerState {
    public static ArrayList<Song> playlist = new ArrayList<>();
    public static int currentIndex = 0;
}

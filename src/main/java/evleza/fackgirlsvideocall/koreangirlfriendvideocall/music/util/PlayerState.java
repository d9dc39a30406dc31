/*
 * Holds the player's state in static fields shared by the whole process. One screen writes the
 * queue and its origin, and PlayerService and other screens read them. Nothing synchronises
 * access, so reads and writes belong on the same thread.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.Context;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

/**
 * The player's state, shared by the screens and PlayerService: the songs queued, the one playing,
 * and where the queue came from.
 */
public class PlayerState {
    public static ArrayList<Song> playlist = new ArrayList<>();
    /**
     * A position in playlist. Nothing here keeps it within the list's bounds, so code that
     * replaces or shrinks playlist must set it too.
     */
    public static int currentIndex = 0;
    public static boolean playFromHome = false;
    /**
     * True until the home screen has queued its first songs.
     */
    public static boolean firstLaunch = true;
    /**
     * The screen that queued the songs.
     */
    public static Context activityContext;
    public static boolean isOnline = true;
    /**
     * The list the queue came from, such as "fav" or "download".
     */
    public static String playType = "";
}

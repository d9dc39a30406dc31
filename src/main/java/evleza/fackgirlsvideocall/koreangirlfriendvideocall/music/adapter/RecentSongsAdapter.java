/*
 * Reuses CategoryAdapter cards for songs by copying each song's id, title and small thumbnail into
 * a new CategoryItem.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter;

import android.content.Context;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Song;

/**
 * Cards of the songs played lately: picture and title.
 */
public class RecentSongsAdapter extends CategoryAdapter {

    public RecentSongsAdapter(Context context, ArrayList<Song> songs) {
        super(context, cards(songs));
    }

    /**
     * Builds a new list, so later changes to the songs list do not reach the adapter. Card order
     * matches input order, for example the newest-first order of getRecentSongs.
     */
    private static ArrayList<CategoryItem> cards(ArrayList<Song> songs) {
        ArrayList<CategoryItem> cards = new ArrayList<>();
        for (Song song : songs) {
            cards.add(new CategoryItem(song.getId(), song.getTitle(), song.getThumbSmall()));
        }
        return cards;
    }
}

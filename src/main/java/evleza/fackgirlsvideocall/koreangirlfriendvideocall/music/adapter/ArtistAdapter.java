/*
 * Shows artists as cards through CategoryAdapter, which binds each artist's name and thumbnail and
 * returns its id by position.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter;

import android.content.Context;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.Artist;

public class ArtistAdapter extends CategoryAdapter {

    public ArtistAdapter(Context context, ArrayList<Artist> artists) {
        super(context, artists);
    }
}

/*
 * Shows albums as cards through CategoryAdapter, which binds each album's name and thumbnail and
 * returns its id by position.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter;

import android.content.Context;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.model.Album;

public class AlbumAdapter extends CategoryAdapter {

    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        super(context, albums);
    }
}

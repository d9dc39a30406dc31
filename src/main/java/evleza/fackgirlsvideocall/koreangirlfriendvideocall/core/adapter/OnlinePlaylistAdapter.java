/*
 * Shows server playlists as picture-and-name cards by passing them unchanged to CategoryAdapter,
 * which does all inflating, binding and id lookup.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.adapter;

import android.content.Context;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model.OnlinePlaylist;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.CategoryAdapter;

public class OnlinePlaylistAdapter extends CategoryAdapter {

    public OnlinePlaylistAdapter(Context context, ArrayList<OnlinePlaylist> playlists) {
        super(context, playlists);
    }
}

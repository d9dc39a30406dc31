/*
 * Callback a playlist list uses to report a tapped row and a removal.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.listener;

public interface PlaylistActionListener {
    void onItemClick(int index);

    /**
     * The adapter removed a playlist from its list.
     */
    void onListChanged();
}

/*
 * Reports a tapped row by its adapter position, as SongAdapter does.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.interfaces;

public interface ClickListener {
    void onClick(int position);
}

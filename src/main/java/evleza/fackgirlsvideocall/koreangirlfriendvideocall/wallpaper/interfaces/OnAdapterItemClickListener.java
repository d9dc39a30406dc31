/*
 * Reports a tapped wallpaper card by its adapter position.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.interfaces;

public interface OnAdapterItemClickListener {
    void onItemClick(int position);
}

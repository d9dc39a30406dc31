/*
 * Keeps one app-wide mutable value in a static field. It is zero until it is first set.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

public class Constant {
    /**
     * Width in pixels of one card in a three-column grid, set by PlayerHelper.updateCardWidth.
     */
    public static int columnWidth;
}

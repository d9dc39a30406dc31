/*
 * Static state that the wallpaper screens and tasks share while the process lives: lists handed
 * from one screen to the next, the category list, the last search text and a flag. Nothing here is
 * written to storage, so all of it is lost when the process ends.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import java.util.ArrayList;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.item.CategoryItem;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.wallpaper.item.WallItem;

/**
 * Values the wallpaper screens share while the process lives.
 */
public class AppData {
    /**
     * The list WallPaperDetailsActivity pages through; a screen copies its own list here before
     * opening the details at a position of it.
     */
    public static ArrayList<WallItem> wallpapers = new ArrayList<>();
    /**
     * The wallpaper categories, from InitTask online or from the store offline.
     */
    public static ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * Written by NetworkChecker.addSearch on each submitted query and set back to empty by
     * GIFActivity.
     */
    public static String searchText = "";
    public static Boolean loadFlag = false;
}

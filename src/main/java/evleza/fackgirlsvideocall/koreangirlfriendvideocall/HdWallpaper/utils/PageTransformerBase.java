package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the wallpaper pager's page transformers.
 */
public abstract class PageTransformerBase implements ViewPager.PageTransformer {
}

/*
 * Small image helpers: a check for blank text, and Universal Image Loader display options for
 * rounded pictures that are cached.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageUtils {

    public static boolean isNotEmpty(String text) {
        // Null, empty and whitespace-only text all count as empty, so "   " gives false.
        return text != null && !text.trim().isEmpty();
    }

    /**
     * Cached in memory and on disk, drawn with corners of the given radius in pixels.
     */
    public static DisplayImageOptions roundedOptions(int cornerRadius) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .build();
    }
}

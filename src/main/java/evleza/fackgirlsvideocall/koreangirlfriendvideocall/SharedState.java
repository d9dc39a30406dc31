/*
 * Process-wide static values for the caller's name, number and picture; the preview screen writes
 * selectedImage and selectedIndex.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.graphics.Bitmap;

public class SharedState {
    public static String callerName = "Girl Friend";
    public static String callerNumber = "+1 98*******9";
    public static Bitmap selectedImage;
    public static int selectedIndex;
}

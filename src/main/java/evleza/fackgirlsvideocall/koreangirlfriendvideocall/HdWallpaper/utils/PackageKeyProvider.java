package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class PackageKeyProvider {

    // Placeholder for the encoded key
    public static final byte[] keyBytes = {'E', 'N', 'C', 'O', 'D', 'E', 'D', '_', 'K', 'E', 'Y'};

    // Derives the key from the package name and the encoded key bytes
    public static String getKey(Context context) {
        String key = "";
        try {
            // Only UnsupportedEncodingException is caught here. It cannot happen for UTF-8, which
            // every Java platform supports, so the catch never runs.
            key = AppData.decode(context.getPackageName(), new String(keyBytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return key;
    }

}

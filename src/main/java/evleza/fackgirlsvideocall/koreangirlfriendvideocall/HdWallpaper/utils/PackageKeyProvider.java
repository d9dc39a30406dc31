package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.content.Context;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;

import java.io.UnsupportedEncodingException;

public class PackageKeyProvider {

    // The wallpaper server's address, DES-encrypted with the package name as key (see README)
    public static final byte[] keyBytes = "i1yBm2rYjOew93onf23r1a3n5TMEWGjaUWs1N39texkIjr0PLPWxnw==".getBytes();

    // Derives the key from the package name and the encoded key bytes
    public static String getKey(Context context) {
        String key = "";
        try {
            // Only UnsupportedEncodingException is caught here. It cannot happen for UTF-8, which
            // every Java platform supports, so the catch never runs.
            key = AppConstants.decrypt(context.getPackageName(), new String(keyBytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return key;
    }

}

package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class KeyProvider {
    // Placeholder: supply the real encoded key here
    public static final byte[] encodedKey = "ENCODED_KEY_PLACEHOLDER".getBytes();

    /**
     * Passes the package name and encodedKey, read as UTF-8, to Constant.decode. Returns an empty
     * string only if UTF-8 is unavailable.
     */
    public static String getPackageKey(Context context) {
        String packageKey = "";
        try {
            packageKey = Constant.decode(context.getPackageName(), new String(encodedKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return packageKey;
    }
}

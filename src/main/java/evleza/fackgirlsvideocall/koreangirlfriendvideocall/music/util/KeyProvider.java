package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.Context;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.AppConstants;

import java.io.UnsupportedEncodingException;

public class KeyProvider {
    // The music server's address, DES-encrypted with the package name as key (see README)
    public static final byte[] encodedKey = "i1yBm2rYjOew93onf23r1UbVDjQFe022IgrL+Bz+dLU=".getBytes();

    /**
     * Passes the package name and encodedKey, read as UTF-8, to AppConstants.decrypt. Returns an empty
     * string only if UTF-8 is unavailable.
     */
    public static String getPackageKey(Context context) {
        String packageKey = "";
        try {
            packageKey = AppConstants.decrypt(context.getPackageName(), new String(encodedKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return packageKey;
    }
}

/*
 * Holds app-wide static settings that other classes read directly: a store link, ad placement ids
 * for two ad networks, and the charset and cipher name used by decrypt. It also keeps one shared
 * image loader and two static helpers, one turning Base64 DES text back into a string, the other
 * reporting whether a connected network exists.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.nostra13.universalimageloader.core.ImageLoader;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AppConstants {

    public static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static String admobPrimaryUnitId = "YOUR_ADMOB_PRIMARY_AD_UNIT_ID";
    public static String admobSecondaryUnitId = "YOUR_ADMOB_SECONDARY_AD_UNIT_ID";

    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookOtherPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    public static String charsetName = "UTF-8";
    public static String cipherAlgorithm = "DES";

    /**
     * Taken once when the class loads, so every caller shares the same loader instance.
     */
    public static ImageLoader loaderInstance = ImageLoader.getInstance();

    // Decrypts Base64-encoded DES ciphertext with the given key; returns the input unchanged on failure
    public static String decrypt(String seckey, String encrString)
    {
        String decryptedString=encrString;
        try
        {
            byte[] keyBytes = seckey.getBytes(charsetName);
            // DESKeySpec uses only the first 8 key bytes; a key shorter than 8 bytes throws
            // InvalidKeyException, which lands in the catch below.
            DESKeySpec desKeySpec=new DESKeySpec(keyBytes);
            SecretKeyFactory factory=SecretKeyFactory.getInstance(cipherAlgorithm);
            SecretKey secretKey = factory.generateSecret(desKeySpec);

            // Base64 decoding happens before decryption, so text that is not valid Base64 also
            // ends in the catch.
            byte[] encrypatedWithoutB64=Base64.decode(encrString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainTextPwdBytes=cipher.doFinal(encrypatedWithoutB64);
            decryptedString=new String(plainTextPwdBytes);
        }
        catch (Exception e1)
        {   return decryptedString; }
        return decryptedString;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and a network that
        // is still connecting counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}

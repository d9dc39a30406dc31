/*
 * Builds a new Retrofit instance on every getClient call, with Gson turning JSON replies into
 * model objects and callbacks sent through the context's main executor.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util.KeyProvider;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the "more" list. The base URL is the server address held by KeyProvider;
 * callbacks run on the main thread.
 */
public class ApiClient {

    public static String getBaseUrl(Context context) {
        return KeyProvider.getPackageKey(context);
    }

    public static Retrofit getClient(Context context) {
        // Retrofit requires the base URL to end with "/", so the key KeyProvider returns must end
        // with a slash or build throws.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

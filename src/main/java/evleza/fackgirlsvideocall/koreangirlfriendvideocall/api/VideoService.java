/*
 * Retrofit interface for one GET request that asks api.php with the more_apps query and reads the
 * JSON reply into a VideoListResponse.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.api;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.model.VideoListResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface VideoService {

    @GET("api.php?more_apps")
    Call<VideoListResponse> getItems();
}

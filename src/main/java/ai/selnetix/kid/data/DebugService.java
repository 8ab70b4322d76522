package ai.selnetix.kid.data;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "gkids/debug/" plus the method name in snake case (without get).
 */
public interface DebugService {

    @POST("gkids/debug/reset_count")
    Observable<ResponseBody> resetCount(@Query("gkidNo") String gkidNo);

    @POST("gkids/debug/delete_count")
    Observable<ResponseBody> deleteCount();

    @POST("gkids/debug/set_debug_mode")
    Observable<ResponseBody> setDebugMode(@Query("mode") String mode, @Query("value") int value);
}

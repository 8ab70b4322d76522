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
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "gkids/fm/" plus the method name in snake case (without get).
 */
public interface FmService {

    @GET("gkids/fm/list_all")
    Observable<FmAllRsp> listAll(@Query("index") int index, @Query("limit") int limit);
}

/*
 * Untyped calls to a url given per call. post sends a RequestBody the caller built, and both
 * methods return the whole Response so the status and the body can both be read.
 */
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
 * Retrofit service of NetworkApi. Calls go to the url given.
 */
public interface UnityService {

    @POST
    Observable<retrofit2.Response<ResponseBody>> post(@Url String url, @Body RequestBody body);

    @GET
    Observable<retrofit2.Response<ResponseBody>> get(@Url String url);
}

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
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "gkids/presign/" plus the method name in snake case (without get).
 */
public interface PresignService {

    @POST("gkids/presign/presign_avatar")
    Observable<List<Map<String, String>>> presignAvatar(@Body PresignAvatarReq req);

    @POST("gkids/presign/presign_log")
    Observable<ResponseBody> presignLog(@Body PresignLogReq req);

    @POST("gkids/presign/presign_video")
    Observable<ResponseBody> presignVideo(@Body PresignVideoReq req);

    @POST("gkids/presign/presign_video_urls")
    Observable<ResponseBody> presignVideoUrls(@Body PresignVideoUrlReq req);

    @POST("gkids/presign/video_upload_result")
    Observable<ResponseBody> videoUploadResult(@Body VideoUploadResultReq req);
}

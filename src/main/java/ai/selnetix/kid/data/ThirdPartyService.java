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
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "wechat/" plus the method name in snake case (without get).
 */
public interface ThirdPartyService {

    @GET("wechat/wechat_access_token")
    Observable<WechatTokenRsp> getWechatAccessToken(@Query("appId") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grantType") String grantType);

    @GET("wechat/wechat_user_info")
    Observable<WechatUserInfo> getWechatUserInfo(@Query("accessToken") String accessToken, @Query("openId") String openId);
}

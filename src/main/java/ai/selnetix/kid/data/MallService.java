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
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "gkids/mall/" plus the method name in snake case (without get).
 */
public interface MallService {

    @GET("gkids/mall/mall_info")
    Observable<MallInfoRsp> getMallInfo(@Query("type") int type);

    @POST("gkids/mall/calculate_price")
    Observable<CalculatePriceRsp> calculatePrice(@Body CalculatePriceReq req);

    @POST("gkids/mall/create_and_pay")
    Observable<CreateAndPayRsp> createAndPay(@Body CreateAndPayReq req);

    @GET("gkids/mall/mall_order")
    Observable<MallOrderRsp> getMallOrder();

    @GET("gkids/mall/mall_delivery_info")
    Observable<MallDeliveryInfoRsp> getMallDeliveryInfo(@Query("order_num") String order_num);

    @GET("gkids/mall/star_rain_history")
    Observable<StarRainHistoryRsp> getStarRainHistory();

    @POST("gkids/mall/items_info")
    Observable<ItemInfoRsp> getItemsInfo(@Body ItemInfoReq req);
}

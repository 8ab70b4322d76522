/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and each call returns an RxJava
 * Observable that sends the request when subscribed. Relative paths resolve against the base URL
 * of the Retrofit instance that creates the service, and typed return values are built by the
 * converter registered on that instance. Methods returning ResponseBody hand back the raw body and
 * leave parsing to the caller.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface GkidsService {

    @Streaming
    @GET("gkids/asset")
    Observable<ResponseBody> getGillyConfig();

    @Streaming
    @GET
    Observable<ResponseBody> getLessonAsset(@Url String uri);

    @Streaming
    @GET
    Observable<ResponseBody> getFile(@Url String url);


    /**
     * The platform query value is fixed in the path string, so the call takes no arguments.
     */
    @GET("gkids/banner?platform=android")
    Observable<BannerRsp> getBanner();// 获取 Banner 信息

    /**
     * The parameter minutes is sent under the query key level, and the other two go out as
     * duration and course_type.
     */
    @GET("gkids/class_availability")
    Observable<ClassAvailabilityRsp> classAvailability(@Query("level") int minutes, @Query("duration") int duration, @Query("course_type") String course_type);

    /**
     * Returns the raw body; nothing in this interface parses the reply.
     */
    @POST("gkids/ai/upload/ai_event")
    Observable<ResponseBody> aiEvent(@Body AiEventReq reqBody);// 上报ai事件

    /**
     * The Headers annotation fixes JSON content and accept types, and the registered converter
     * serializes the body object.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/smart_trial_course_list_v3")
    Observable<SmartCourseRsp> getSmartTrialCourseList(@Body SmartCourseReq reqBody);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/smart_course_list_v4")
    Observable<SmartCourseRsp> getSmartCourseList(@Body SmartCourseReq reqBody);


    @GET("gkids/mall_notification")
    Observable<MallNotificationRsp> getMallNotification();//商城站内信

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/event_track")
    Observable<EventTrackRsp> eventTrack(@Body EventTrackReq req_body);

    /**
     * res_id is fixed in the path, and the reply is a JSON array read as a list.
     */
    @GET("gkids/non_loggedin_res?res_id=6")
    Observable<List<AdvertiseRsp>> getAdvertise();

    @GET("gkids/naming")
    Observable<ResponseBody> getNameCalling(@Query("name") String name);

    @GET("gkids/namings")
    Observable<List<Namings>> getNamings();

    @GET("gkids/course_intro_v2")
    Observable<CourseListRsp> getCourseList();

    /**
     * This path sits outside the gkids prefix that the other endpoints use; groupBuyId fills the
     * path segment and is URL-encoded by Retrofit.
     */
    @GET("wechat/loggedin/group_buy/{group_buy_id}")
    Observable<GetGroupBuyRsp> getGroupBuy(@Path("group_buy_id") String groupBuyId);

    @GET("gkids/search_picture")
    Observable<PictureListRsp> getPictureList(@Query("picture_version") int version);

    @GET("gkids/loggedin_res")
    Observable<LoggedinRes> getLoggedinRes(@Query("res_id") int resId);

    @GET("gkids/notification")
    Observable<NotificationRsp> getNotification();

    @GET("gkids/gilly_summary")
    Observable<GillySummaryRsp> getGillySummary();

    @GET("gkids/activity/gilly/status")
    Observable<GillyStatusRsp> gillyStatus();

    /**
     * A POST that takes no body and no parameters.
     */
    @POST("gkids/login3rdparty/gen_token")
    Observable<UserToken> getToken();

    /**
     * The token string goes out as a query parameter.
     */
    @GET("gkids/login3rdparty/token_status")
    Observable<LoginRsp> getLoginStatus(@Query("token") String token);

    @GET("gkids/user/default_header_info")
    Observable<DefaultHeaderInfoRsp> getDefaultHeaderInfo();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/version/android_feature")
    Observable<FeatureRsp> getFeature(@Body FeatureReq report_req);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/user_ack")
    Observable<ResponseBody> userAck(@Body UserAckReq req_body);

    /**
     * request_id selects a single correction, while the list call below pages with start and
     * limit.
     */
    @GET("gkids/correction_v3")
    Observable<CorrectionRsp> getCorrection(@Query("request_id") int requestId);

    @GET("gkids/correction/list_v3")
    Observable<List<CorrectionRsp>> getCorrectionList(@Query("start") int start, @Query("limit") int limit);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/user_reply")
    Observable<ResponseBody> correctionReply(@Body CorrectionReply req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/correction/thumb")
    Observable<ResponseBody> thumb(@Body ThumbReq req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/correction/request_v2")
    Observable<RequestCorrectionRsp> correctionRequest(@Body RequestCorrectionReq req_body);

    /**
     * id fills one path segment, so Retrofit encodes a slash in it instead of adding a segment.
     */
    @GET("gkids/report/{id}")
    Observable<CourseReport> getCourseReport(@Path("id") String id);

    @GET("gkids/weekend_quiz/info")
    Observable<WeekendQuizInfoRsp> getWeekendQuizInfo();

    @GET("gkids/weekend_quiz/user_info")
    Observable<WeekendQuizUserInfoRsp> getWeekendQuizUserInfo();

    /**
     * Posts a body without the fixed JSON headers used on other posts, so the content type comes
     * from the converter.
     */
    @POST("gkids/weekend_quiz/user_schedule")
    Observable<WeekendQuizUserScheduleRsp> getWeekendQuizUserSchedule(@Body WeekendQuizUserScheduleReq reqBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/share/course_result")
    Observable<PunchRsp> punch(@Body PunchReq req_body);

    @GET("gkids/punch/results")
    Observable<PunchResultsRsp> punchResults();

    @POST("gkids/punch/awards")
    Observable<AwardsRsp> awards(@Body AwardsReq req_body);

    @GET("gkids/punch/config_info")
    Observable<PunchConfigInfoRsp> punchConfigInfo();

    @GET("gkids/punch/course/result")
    Observable<PunchCourseResultRsp> punchCourseResults(@Query("schedule_id") String schedule_id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/punch/wxchat_friends_show_reward")
    Observable<WxchatFriendsRewardRsp> wxchatFriendsReward(@Body WxchatFriendsRewardReq req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/punch/wxchat_friends")
    Observable<WxchatFriendsRsp> wxchatFriends(@Body WxchatFriendsReq req_body);

    @GET("gkids/loggedin_op_activity")
    Observable<ActivityRsp> loggedinOpActivity();

    @GET("gkids/user/purchase_gift_diamond_info")
    Observable<GiftDiamondInfoRsp> getGiftDiamondInfo();

    @POST("gkids/user/give_purchase_gift_diamond")
    Observable<GiftDiamondRsp> giftDiamond();

    @POST("gkids/course_quiz_url")
    Observable<ResponseBody> uploadCourseQuiz(@Body ScreenShotReq req_body);

    @POST("gkids/group_buy/initiate")
    Observable<CreateGroupBuyRsp> createGroupBuy(@Body CreateGroupBuyReq reqBody);

    /**
     * All three query values are strings, and Retrofit leaves out any query parameter passed as
     * null; originId is sent under the key origin.
     */
    @GET("gkids/query_plan")
    Observable<QueryGroupBuyPlanRsp> getGroupBuyPlan(@Query("origin") String originId, @Query("course_type")String courseType, @Query("duration") String duration);

    @GET("gkids/mall_new_item_info")
    Observable<MallNewItemRsp> getMallNewItemInfo();

    @POST("gkids/user/delete_account")
    Observable<DeleteAccountRsp> deleteAccount();

    @GET("gkids/new_year_star_rain_activity_info_v2")
    Observable<ShowerInfo> getShowerInfo();

    @GET("gkids/new_year_star_rain_activity_star_his")
    Observable<ShowerHistory> getShowerHistory();

    @GET("gkids/new_year_star_rain_activity_today_star_num")
    Observable<ShowerRemain> getShowerRemain();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/new_year_star_rain_activity_game_played")
    Observable<ShowerResultRsp> postShowerResult(@Body ShowerResultReq req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/new_year_star_rain_activity_poster_shared")
    Observable<CommonRsp> postShowerShared(@Body ShowerSharedReq req_body);
}

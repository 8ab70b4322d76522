package ai.selnetix.kid.data;

import io.reactivex.z_2;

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

/**
 * Retrofit service. Paths without a leading slash resolve against the client's base URL.
 */
public interface GkidsService {

    @Streaming
    @GET("gkids/asset")
    z_2<ResponseBody> getGillyConfig();

    @Streaming
    @GET
    z_2<ResponseBody> getLessonAsset(@Url String uri);

    @Streaming
    @GET
    z_2<ResponseBody> getFile(@Url String url);


    /**
     * The platform query is fixed in the path, so every call sends it.
     */
    @GET("gkids/banner?platform=android")
    z_2<BannerRsp> getBanner();// 获取 Banner 信息

    /**
     * The parameter named minutes is sent as the level query value; duration and course_type go
     * under their own names.
     */
    @GET("gkids/class_availability")
    z_2<ClassAvailabilityRsp> classAvailability(@Query("level") int minutes, @Query("duration") int duration, @Query("course_type") String course_type);

    @POST("gkids/ai/upload/ai_event")
    z_2<ResponseBody> aiEvent(@Body AiEventReq reqBody);// 上报ai事件

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/smart_trial_course_list_v3")
    z_2<SmartCourseRsp> getSmartTrialCourseList(@Body SmartCourseReq reqBody);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/smart_course_list_v4")
    z_2<SmartCourseRsp> getSmartCourseList(@Body SmartCourseReq reqBody);


    @GET("gkids/mall_notification")
    z_2<MallNotificationRsp> getMallNotification();//商城站内信

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/event_track")
    z_2<EventTrackRsp> eventTrack(@Body EventTrackReq req_body);

    @GET("gkids/non_loggedin_res?res_id=6")
    z_2<List<AdvertiseRsp>> getAdvertise();

    @GET("gkids/naming")
    z_2<ResponseBody> getNameCalling(@Query("name") String name);

    @GET("gkids/namings")
    z_2<List<Namings>> getNamings();

    @GET("gkids/course_intro_v2")
    z_2<CourseListRsp> getCourseList();

    /**
     * This path is under wechat/ rather than gkids/. The id is URL-encoded into the path, and a
     * null id makes Retrofit throw before sending.
     */
    @GET("wechat/loggedin/group_buy/{group_buy_id}")
    z_2<GetGroupBuyRsp> getGroupBuy(@Path("group_buy_id") String groupBuyId);

    @GET("gkids/search_picture")
    z_2<PictureListRsp> getPictureList(@Query("picture_version") int version);

    @GET("gkids/loggedin_res")
    z_2<LoggedinRes> getLoggedinRes(@Query("res_id") int resId);

    @GET("gkids/notification")
    z_2<NotificationRsp> getNotification();

    @GET("gkids/gilly_summary")
    z_2<GillySummaryRsp> getGillySummary();

    @GET("gkids/activity/gilly/status")
    z_2<GillyStatusRsp> gillyStatus();

    @POST("gkids/login3rdparty/gen_token")
    z_2<UserToken> getToken();

    @GET("gkids/login3rdparty/token_status")
    z_2<LoginRsp> getLoginStatus(@Query("token") String token);

    @GET("gkids/user/default_header_info")
    z_2<DefaultHeaderInfoRsp> getDefaultHeaderInfo();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/version/android_feature")
    z_2<FeatureRsp> getFeature(@Body FeatureReq report_req);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/user_ack")
    z_2<ResponseBody> userAck(@Body UserAckReq req_body);

    @GET("gkids/correction_v3")
    z_2<CorrectionRsp> getCorrection(@Query("request_id") int requestId);

    /**
     * start and limit are passed as given for paging through the list.
     */
    @GET("gkids/correction/list_v3")
    z_2<List<CorrectionRsp>> getCorrectionList(@Query("start") int start, @Query("limit") int limit);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/user_reply")
    z_2<ResponseBody> correctionReply(@Body CorrectionReply req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/correction/thumb")
    z_2<ResponseBody> thumb(@Body ThumbReq req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/correction/request_v2")
    z_2<RequestCorrectionRsp> correctionRequest(@Body RequestCorrectionReq req_body);

    @GET("gkids/report/{id}")
    z_2<CourseReport> getCourseReport(@Path("id") String id);

    @GET("gkids/weekend_quiz/info")
    z_2<WeekendQuizInfoRsp> getWeekendQuizInfo();

    @GET("gkids/weekend_quiz/user_info")
    z_2<WeekendQuizUserInfoRsp> getWeekendQuizUserInfo();

    @POST("gkids/weekend_quiz/user_schedule")
    z_2<WeekendQuizUserScheduleRsp> getWeekendQuizUserSchedule(@Body WeekendQuizUserScheduleReq reqBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/share/course_result")
    z_2<PunchRsp> punch(@Body PunchReq req_body);

    @GET("gkids/punch/results")
    z_2<PunchResultsRsp> punchResults();

    @POST("gkids/punch/awards")
    z_2<AwardsRsp> awards(@Body AwardsReq req_body);

    @GET("gkids/punch/config_info")
    z_2<PunchConfigInfoRsp> punchConfigInfo();

    @GET("gkids/punch/course/result")
    z_2<PunchCourseResultRsp> punchCourseResults(@Query("schedule_id") String schedule_id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/punch/wxchat_friends_show_reward")
    z_2<WxchatFriendsRewardRsp> wxchatFriendsReward(@Body WxchatFriendsRewardReq req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/punch/wxchat_friends")
    z_2<WxchatFriendsRsp> wxchatFriends(@Body WxchatFriendsReq req_body);

    @GET("gkids/loggedin_op_activity")
    z_2<ActivityRsp> loggedinOpActivity();

    @GET("gkids/user/purchase_gift_diamond_info")
    z_2<GiftDiamondInfoRsp> getGiftDiamondInfo();

    @POST("gkids/user/give_purchase_gift_diamond")
    z_2<GiftDiamondRsp> giftDiamond();

    @POST("gkids/course_quiz_url")
    z_2<ResponseBody> uploadCourseQuiz(@Body ScreenShotReq req_body);

    @POST("gkids/group_buy/initiate")
    z_2<CreateGroupBuyRsp> createGroupBuy(@Body CreateGroupBuyReq reqBody);

    @GET("gkids/query_plan")
    z_2<QueryGroupBuyPlanRsp> getGroupBuyPlan(@Query("origin") String originId, @Query("course_type")String courseType, @Query("duration") String duration);

    @GET("gkids/mall_new_item_info")
    z_2<MallNewItemRsp> getMallNewItemInfo();

    @POST("gkids/user/delete_account")
    z_2<DeleteAccountRsp> deleteAccount();

    @GET("gkids/new_year_star_rain_activity_info_v2")
    z_2<ShowerInfo> getShowerInfo();

    @GET("gkids/new_year_star_rain_activity_star_his")
    z_2<ShowerHistory> getShowerHistory();

    @GET("gkids/new_year_star_rain_activity_today_star_num")
    z_2<ShowerRemain> getShowerRemain();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/new_year_star_rain_activity_game_played")
    z_2<ShowerResultRsp> postShowerResult(@Body ShowerResultReq req_body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gkids/new_year_star_rain_activity_poster_shared")
    z_2<CommonRsp> postShowerShared(@Body ShowerSharedReq req_body);
}

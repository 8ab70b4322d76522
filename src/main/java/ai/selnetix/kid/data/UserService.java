/*
 * Declares the account, child profile, course, address, coupon, order and payment calls under
 * gkids/user/. Each call returns an RxJava Observable that emits the reply. The reply type is
 * chosen per call: a parsed bean, a raw ResponseBody, or a full retrofit2.Response where the
 * status code matters.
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
 * Retrofit service of NetworkApi. The paths are the local backend's: reads (get.../list...) are GET, the rest POST, under "gkids/user/" plus the method name in snake case (without get).
 */
public interface UserService {

    /**
     * login and phone both post a LoginReq and answer with a LoginRsp. verifyCode posts the same
     * request type but only gets a BaseRsp.
     */
    @POST("gkids/user/login")
    Observable<LoginRsp> login(@Body LoginReq req);

    /**
     * login_wechat and bind_wechat send the same LoginWxReq to different paths, and both answer
     * with a LoginRsp.
     */
    @POST("gkids/user/login_wechat")
    Observable<LoginRsp> login_wechat(@Body LoginWxReq req);

    @POST("gkids/user/bind_wechat")
    Observable<LoginRsp> bind_wechat(@Body LoginWxReq req);

    @GET("gkids/user/wechat_bind_info")
    Observable<WechatBindInfo> getWechatBindInfo();

    @POST("gkids/user/phone")
    Observable<LoginRsp> phone(@Body LoginReq req);

    @POST("gkids/user/transfer_phone")
    Observable<BaseRsp> transferPhone(@Body PhoneTransferReq req);

    @GET("gkids/user/child_profile")
    Observable<ChildProfile> getChildProfile();

    /**
     * Every child field travels as a query parameter of a POST with no body. Retrofit leaves out a
     * query parameter whose value is null, so callers can send only the fields that change.
     */
    @POST("gkids/user/update_child_info")
    Observable<ResponseBody> updateChildInfo(@Query("name") String name, @Query("avatar") String avatar, @Query("gender") String gender, @Query("birthday") String birthday, @Query("en_name") String en_name, @Query("schoolAge") String schoolAge);

    /**
     * sendSms and sendSmsV2 differ only in path. Both pass the number as the phone_no query
     * parameter.
     */
    @POST("gkids/user/send_sms")
    Observable<SmsRsp> sendSms(@Query("phone_no") String phone_no);

    @POST("gkids/user/send_sms_v2")
    Observable<SmsRsp> sendSmsV2(@Query("phone_no") String phone_no);

    @POST("gkids/user/verify_code")
    Observable<BaseRsp> verifyCode(@Body LoginReq req);

    @GET("gkids/user/homework")
    Observable<Homework> getHomework(@Query("homework_id") String homework_id);

    /**
     * Despite the get prefix this is a POST with a CourseTemplateReq body. getSpec posts the same
     * request type.
     */
    @POST("gkids/user/course_template")
    Observable<CourseTemplateRsp> getCourseTemplate(@Body CourseTemplateReq req);

    @GET("gkids/user/gilly_star")
    Observable<GillyStarRsp> getGillyStar();

    @GET("gkids/user/schedule")
    Observable<List<Schedule>> getSchedule(@Query("from") String from);

    @GET("gkids/user/purchased")
    Observable<List<Order>> getPurchased();

    @GET("gkids/user/purchased_courses")
    Observable<PurchasedCourseRsp> getPurchasedCourses();

    /**
     * Returns the raw Response rather than a parsed bean, so the caller sees the HTTP status of
     * the upload. uploadWeekendQuizRecord has the same shape.
     */
    @POST("gkids/user/upload_record")
    Observable<retrofit2.Response<ResponseBody>> uploadRecord(@Body LessonBody body);

    @POST("gkids/user/upload_weekend_quiz_record")
    Observable<retrofit2.Response<ResponseBody>> uploadWeekendQuizRecord(@Body LessonBody body);

    @GET("gkids/user/ongoing_courses")
    Observable<List<Course>> getOngoingCourses();

    @POST("gkids/user/homework_submit")
    Observable<retrofit2.Response<ResponseBody>> homeworkSubmit(@Body HomeworkSubmitReq req);

    /**
     * Paging is by the offset and page_size query parameters.
     */
    @GET("gkids/user/gilly_star_history")
    Observable<List<GillyStarHistory>> getGillyStarHistory(@Query("offset") int offset, @Query("page_size") int page_size);

    @GET("gkids/user/weekly_reports")
    Observable<List<Weekly>> getWeeklyReports(@Query("level") int level, @Query("index") int index, @Query("date") String date);

    @GET("gkids/user/card")
    Observable<List<Card>> getCard(@Query("level") String level, @Query("index") int index, @Query("limit") int limit, @Query("platform") String platform);

    @POST("gkids/user/bind_push_cid")
    Observable<LoginRsp> bind_push_cid(@Body CIdReq req);

    @POST("gkids/user/status")
    Observable<StatusRsp> getStatus(@Body StatusReq req);

    @GET("gkids/user/address")
    Observable<List<Address>> getAddress();

    /**
     * The address id goes in the query string and the new content in the body. delAddress names
     * its address by id alone.
     */
    @POST("gkids/user/update_address")
    Observable<ResponseBody> updateAddress(@Query("id") int id, @Body UpdateAddress address);

    @POST("gkids/user/add_address")
    Observable<ResponseBody> addAddress(@Body AddAddress address);

    /**
     * Both the request and the reply are plain Maps, so their keys are not checked on the client.
     */
    @POST("gkids/user/red_dot_status")
    Observable<Map> red_dot_status(@Body Map request);

    @POST("gkids/user/del_address")
    Observable<ResponseBody> delAddress(@Query("id") int id);

    @GET("gkids/user/config")
    Observable<Config> getConfig(@Query("flavor_code") String flavor_code, @Query("limit") int limit, @Query("isEng") String isEng, @Query("flavor") String flavor);

    @GET("gkids/user/express_info")
    Observable<List<ExpressInfo>> getExpressInfo(@Query("id") int id);

    @GET("gkids/user/lesson_url")
    Observable<LessonUrl> getLessonUrl(@Query("id") String id);

    @POST("gkids/user/lesson_modules")
    Observable<LessonModule> getLessonModules(@Body LessonModulesReq req);

    @POST("gkids/user/alipay_notify")
    Observable<AlipayNotifyRsp> getAlipayNotify(@Body Map<String, String> req);

    @POST("gkids/user/alipay_notify_ext")
    Observable<AlipayNotifyRsp> getAlipayNotifyExt(@Body Map<String, String> req);

    /**
     * Each order call has an _ext twin that takes WxOrderExtReq instead of WxOrderReq. These two
     * answer with a raw ResponseBody, while getWxOrder and getWxOrderExt get a WxOrderRsp.
     */
    @POST("gkids/user/alipay_order")
    Observable<ResponseBody> getAlipayOrder(@Body WxOrderReq req);

    @POST("gkids/user/alipay_order_ext")
    Observable<ResponseBody> getAlipayOrderExt(@Body WxOrderExtReq req);

    @POST("gkids/user/wx_order")
    Observable<WxOrderRsp> getWxOrder(@Body WxOrderReq req);

    @POST("gkids/user/wx_order_ext")
    Observable<WxOrderRsp> getWxOrderExt(@Body WxOrderExtReq req);

    /**
     * This pair and the getAlipayNotify pair are all POSTs despite the get prefix. Each one has an
     * _ext twin at its own path.
     */
    @POST("gkids/user/wx_pay_notify")
    Observable<WxPayNotifyRsp> getWxPayNotify(@Body WxPayNotifyReq req);

    @POST("gkids/user/wx_pay_notify_ext")
    Observable<WxPayNotifyRsp> getWxPayNotifyExt(@Body WxPayNotifyReq req);

    @POST("gkids/user/user_feedback")
    Observable<ResponseBody> userFeedback(@Body UserFeedbackReq req);

    @GET("gkids/user/teacher_course")
    Observable<TeacherCourseRsp> getTeacherCourse(@Query("from") String from, @Query("index") int index, @Query("limit") int limit);

    @GET("gkids/user/course_coupons")
    Observable<List<Coupon>> getCourseCoupons(@Query("purchase_record_id") String purchase_record_id, @Query("purchase_type") int purchase_type);

    @GET("gkids/user/coupons")
    Observable<List<Coupon>> getCoupons(@Query("covered_course_types") String covered_course_types);

    @POST("gkids/user/course_report_done")
    Observable<ResponseBody> courseReportDone(@Body CourseReportDone course_id);

    @GET("gkids/user/shipment_info")
    Observable<ShipmentsInfoRsp> getShipmentInfo(@Query("order_id") int order_id);

    /**
     * The reply is wrapped in a Response so the status is visible beside the
     * ChangeDeliveryAddrRsp. The body is an untyped Map.
     */
    @POST("gkids/user/puchase_change_delivery_addr")
    Observable<retrofit2.Response<ChangeDeliveryAddrRsp>> puchaseChangeDeliveryAddr(@Body Map map);

    @GET("gkids/user/clazz")
    Observable<List<Clazz>> getClazz(@Query("district") String district);

    @POST("gkids/user/is_phone_registered")
    Observable<PhoneRegisteredRsp> isPhoneRegistered(@Body PhoneRegisteredReq req);

    @POST("gkids/user/spec")
    Observable<SpecRsp> getSpec(@Body CourseTemplateReq req);
}

/*
 * Wraps the account, class, credit, red-packet, order and comment endpoints as blocking static
 * calls that each return a parsed result. Every method follows one path: read the token from
 * TokenStore, put it under "talk_token" with the user id and its own fields, POST through the
 * shared client to ApiConfig.baseUrl plus a path, then read "code" and the "res" object from the
 * JSON reply. JSON errors are thrown to the caller except in the two credit methods, which return
 * null. getUserInfo also writes a reply cache and the two static jump fields in AppState that
 * other code reads.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.gardenor.kid.bean.ClassMemberInfoBean;
import com.gardenor.account.bean.DailyTaskInfoBean;
import com.gardenor.kid.bean.HongBaoBean;
import com.gardenor.kid.bean.HongBaoListBean;
import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.kid.bean.RemarkBean;
import com.gardenor.kid.bean.RemarkListInfoBean;
import com.gardenor.account.user.InviteFriendActivity;
import com.gardenor.appstub.account.EngLishNameBean;
import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CacheUtils;
import com.gardenor.basiclib.common.utils.DateUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountDao {
    private static final String TAG = "AccountDao";
    /**
     * One static client is used by every method in this class, so all requests go through the same
     * HttpClientUtil instance.
     */
    private static HttpClientUtil client = new HttpClientUtil();

    /**
     * 请假申请
     */
    public static ApiResult askVacation(String userId, String startDate, int vacaNum, Context context) throws JSONException {
        String remindMsg;
        String token = TokenStore.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("startDate", startDate);
        params.put("vacaNum", String.valueOf(vacaNum));
        String url = ApiConfig.baseUrl + "/UserCenter/askVaca";
        String jsonData = client.post2(url, params);
        LogUtils.d(TAG, "返回的请假信息:" + jsonData);
        JSONObject object = new JSONObject(jsonData);
        // A reply without "code" yields -1 instead of throwing, but "res" and its "remindMsg" are
        // read with getters below, so a reply lacking either throws JSONException.
        int code = object.optInt("code", -1);
        JSONObject resObject = object.getJSONObject("res");
        remindMsg = resObject.getString("remindMsg");
        ApiResult apiResult = new ApiResult();
        apiResult.code = code;
        apiResult.message = remindMsg;
        return apiResult;
    }

    /**
     * 修改密码接口
     */
    public static ApiResult editPassword(String userId, String oldPassword,
                                         String newPassword, Context context) throws JSONException {
        Map<String, String> parames = new HashMap<>();
        String setToken = TokenStore.getToken(context);
        parames.put("talk_token", setToken);
        parames.put("userId", userId);
        parames.put("old", oldPassword);
        parames.put("new", newPassword);
        String url = ApiConfig.baseUrl + "/UserCenter/editPassword";
        String jsonData = client.post2(url, parames);
        // The call waits one second after the reply arrives before parsing it; an interrupt only
        // prints the stack trace, so the wait can end early and parsing still goes on.
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, "返回的请假信息:" + jsonData);
        JSONObject object = new JSONObject(jsonData);
        String code = object.getString("code");
        JSONObject res = object.getJSONObject("res");
        String msg = res.getString("remindMsg");
        ApiResult apiResult = new ApiResult();
        // The code is read as text and converted with a fallback, so "1" gives 1 and text that is
        // not a number gives 0.
        apiResult.code = ParseUtils.parseIntOr(code, 0);
        apiResult.message = res.getString("remindMsg");
        return apiResult;
    }

    /**
     * 设置周目标
     */
    public static ApiResult setWeekGoal(String userId, String weekGoal, Context context) throws JSONException {
        Map<String, String> parames = new HashMap<>();
        String setToken = TokenStore.getToken(context);
        parames.put("talk_token", setToken);
        parames.put("userId", userId);
        parames.put("weekGoal", weekGoal);
        String url = ApiConfig.baseUrl + "/UserCenter/setWeekGoal";
        String jsonData = client.post2(url, parames);
        LogUtils.d(TAG, "修改周目标返回json内容是" + jsonData);
        JSONObject object = new JSONObject(jsonData);
        // Null is returned for any code other than 1 or 305, so callers must check for null; both
        // accepted codes carry a message in "res".
        ApiResult result = null;
        int code = object.getInt("code");
        if (1 == code || code == 305) {
            JSONObject res = object.getJSONObject("res");
            String remindMsg = res.getString("remindMsg");
            result = new ApiResult();
            result.code = code;
            result.message = (remindMsg);
        }
        return result;
    }

    /**
     * 获取成员信息
     */
    public static ClassMemberInfoBean getClassMemberInfo(Context context,
                                                         String userId, String classId, String uid) throws JSONException {
        ClassMemberInfoBean bean = null;
        Map<String, String> params = new HashMap<>();
        String talkToken = TokenStore.getToken(context);
        params.put("talk_token", talkToken);
        params.put("userId", userId);
        params.put("classId", classId);
        params.put("uid", uid);
        String url = ApiConfig.baseUrl + "/ClassChat/getClassMemberInfo";

        String jsonStr = client.post2(url, params);

        LogUtils.d("AccountDao", "获取成员信息返回的数据:" + jsonStr);

        JSONObject object = new JSONObject(jsonStr);
        // Code is compared as the string "1"; for any other code, or when "memberInfo" is absent,
        // the method returns null.
        if ("1".equals(object.getString("code"))) {
            JSONObject res = object.getJSONObject("res");
            String remindMsg = res.optString("remindMsg", "");
            JSONObject memberInfo = res.optJSONObject("memberInfo");
            if (memberInfo != null) {
                bean = ClassMemberInfoBean.parse(memberInfo);
                // The message sits beside "memberInfo" in "res", so it is copied onto the bean
                // after parsing, with "" when absent.
                bean.remindMsg = remindMsg;
            }
        }

        return bean;
    }


    /**
     * 获取积分详情
     *
     * @param index    起始位置
     * @param pageSize 每页大小
     */
    public static DailyTaskInfoBean.Task getCreditTask(String userId, String type, String index, String pageSize, Context context) {
        Map<String, String> params = new HashMap<>();

        String setToken = TokenStore.getToken(context);
        params.put("talk_token", setToken);
        params.put("userId", userId);
        params.put("type", type);
        params.put("index", index);
        // The page size goes out under the lowercase key "pagesize"; index and page size are
        // passed through as the caller's strings.
        params.put("pagesize", pageSize);
        String url = ApiConfig.baseUrl + "/Credit/getCreditInfo";
        String strResult = client.post2(url, params);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strResult);
            int code = jsonObject.getInt("code");
            // "res" is read before the code is checked, so a reply without it ends in the catch
            // below and the method returns null just as a non-1 code does.
            JSONObject res = jsonObject.getJSONObject("res");
            if (1 == code) {
                return DailyTaskInfoBean.Task.parseWithDetail(res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取英文名
     */
    public static EngLishNameBean getEnglishNames(Context activity, int type, String userId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        String token = TokenStore.getToken(activity);
        params.put("talk_token", token);
        params.put("type", String.valueOf(type));
        params.put("userId", userId);
        String url = ApiConfig.baseUrl + "/User/getEnglishNames";

        String result = client.post2(url, params);
        JSONObject object = new JSONObject(result);
        EngLishNameBean bean = new EngLishNameBean();
        // The bean is returned whatever the code is (0 when missing), so callers must check
        // bean.code before trusting the names.
        bean.code = (object.optInt("code", 0));
        JSONObject res = object.getJSONObject("res");
        bean.remindMsg = (res.optString("remindMsg", ""));
        bean.title = (res.optString("title", ""));
        bean.nickName = (res.optString("nickName", ""));
        JSONArray list = res.optJSONArray("list");
        // nameList stays null when "list" is absent or empty and is created on the first pass;
        // entries that are not objects are skipped, while an object lacking "en_name" or "name"
        // throws.
        int count = list == null ? 0 : list.length();
        for (int i = 0; i < count; i++) {
            if (bean.nameList == null) {
                bean.nameList = new ArrayList<>();
            }
            JSONObject item = list.optJSONObject(i);
            if (item != null) {
                EngLishNameBean.NameBean enName = new EngLishNameBean.NameBean();
                enName.enName = (item.getString("en_name"));
                enName.cnName = (item.getString("name"));
                bean.nameList.add(enName);
            }
        }
        return bean;
    }

    /**
     * 获取邀请好友信息
     */
    @SuppressWarnings("unused")
    public static Object getInviteInfo(String userId, Context context) throws JSONException {
        InviteFriendActivity.InviteInfo inviteInfo = null;

        Map<String, String> params = new HashMap<>();
        String token = TokenStore.getToken(context);
        params.put("talk_token", token);
        params.put("userId", userId);
        String url = ApiConfig.baseUrl + "/Friends/getInviteInfo";
        String result = client.post2(url, params);
        JSONObject object = new JSONObject(result);
        // The code is read as text with fallback 100, so a missing code becomes "" and then 100,
        // which falls through to null.
        int code = ParseUtils.parseIntOr(object.optString("code", ""), 100);
        if (code == 1) {
            JSONObject res = object.optJSONObject("res");
            if (res != null) {
                inviteInfo = new InviteFriendActivity.InviteInfo();
                inviteInfo.inviteUrl = res.optString("url");
                inviteInfo.shareText = res.optString("content");
                inviteInfo.linkUrl = res.optString("snsContent", "来Lingora, 不拿绿卡也能让宝宝在家上美国小学!100%北美外教/5-12 岁孩子 适用/全程教学服务");
                inviteInfo.thumbUrl = res.optString("snsTitle", "我家宝贝在 Lingora 美国小学爱上学英语啦,你也带宝贝来感受一下吧! ");
                // When "snsUrl" is absent, shareTitle falls back to the invite URL read from "url"
                // above.
                inviteInfo.shareTitle = res.optString("snsUrl", inviteInfo.inviteUrl);
                return inviteInfo;
            }
        }
        return null;
    }

    /**
     * 获取积分任务信息
     */
    @SuppressWarnings("unused")
    public static DailyTaskInfoBean getCreditList(String userId, Context context) {
        Map<String, String> params = new HashMap<>();
        String setToken = TokenStore.getToken(context);
        params.put("talk_token", setToken);
        params.put("userId", userId);
        String url = ApiConfig.baseUrl + "/Credit/getCreditList";
        String strResult = client.post2(url, params);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strResult);
            // Same parse path as getCreditTask: JSON errors and non-1 codes both produce null.
            int code = jsonObject.getInt("code");
            JSONObject res = jsonObject.getJSONObject("res");
            if (1 == code) {
                return DailyTaskInfoBean.parse(res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取红包记录信息
     */
    public static HongBaoListBean getHongBaoList(Context activity, int page, String userId) throws JSONException {
        String token = TokenStore.getToken(activity);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("page", "" + page);
        params.put("userId", userId);
        String url = ApiConfig.baseUrl + "/Hongbao/pickList";
        String result = client.post2(url, params);
        JSONObject object = new JSONObject(result);

        LogUtils.d("AccountDao", "获取红包记录返回数据>>>>>  " + result);
        int code = object.optInt("code", -1);
        // Unlike the other methods, the message is read from the top level of the reply, not from
        // "res".
        String remindMsg = object.optString("remindMsg", "");
        JSONObject res = object.getJSONObject("res");
        JSONArray jsonArray = res.optJSONArray("list");
        // totalPage is -1 when absent and is handed to the bean as text, so the caller sees "-1".
        int totalPage = res.optInt("totalPage", -1);
        List<HongBaoBean> list = null;
        // When "list" is absent the bean receives a null list rather than an empty one.
        if (jsonArray != null) {
            int length = jsonArray.length();
            list = new ArrayList<HongBaoBean>(length);
            for (int i = 0; i < length; i++) {
                JSONObject object2 = (JSONObject) jsonArray.get(i);
                HongBaoBean hongBaoBean = new HongBaoBean();
                hongBaoBean.title = object2.optString("title", "领取上课红包 ");
                hongBaoBean.type = object2.optString("type", "");
                // "time" is in seconds and is multiplied by 1000 before formatting, so a value of
                // 60 becomes 60000 milliseconds.
                hongBaoBean.time = DateUtils2.formatTimeGmt8((long) Long.parseLong(object2.optString("time", "")) * 1000, "yyyy-MM-dd HH:mm:ss");
                hongBaoBean.money = object2.optString("value", "");
                list.add(hongBaoBean);
            }
        }
        return new HongBaoListBean(code, list, "" + totalPage, remindMsg);
    }

    /**
     * 获取订单列表信息
     */
    public static MyOrderListBean getMyOrderList(Context activity, String userId) throws JSONException {
        MyOrderListBean myOrderList = null;
        Map<String, String> params = new HashMap<String, String>();
        String token = TokenStore.getToken(activity);
        params.put("talk_token", token);
        params.put("userId", userId);
        String url = ApiConfig.baseUrl + "/Pay/myOrder";
        String result = client.post2(url, params);

        JSONObject object = new JSONObject(result);
        // All reading of code, message and orders is left to MyOrderListBean.parse, which receives
        // the whole reply object.
        myOrderList = MyOrderListBean.parse(object);
        return myOrderList;
    }

    /**
     * 课程评价列表
     */
    public static RemarkListInfoBean getCourseComments(String userId, Context context, int page) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        RemarkListInfoBean remarkBaenList = null;
        String token = TokenStore.getToken(context);
        map.put("talk_token", token);
        map.put("userId", userId);
        map.put("page", String.valueOf(page));
        String url = ApiConfig.baseUrl + "/User/courseDescList";
        String result = client.post2(url, map);
        LogUtils.d(TAG, "获取课程评价列表信息.. " + " " + result);
        JSONObject jb = new JSONObject(result);
        int code = jb.getInt("code");
        // Only code 1 builds a result; any other code returns null.
        if (1 == code) {
            List<RemarkBean> remarkBas = new ArrayList<RemarkBean>();
            JSONObject resJsonObject = jb.optJSONObject("res");
            // A missing "totalPageNum" counts as 1, so the list is still read; 0 or a negative
            // value returns null.
            int totalPageNum = resJsonObject.optInt("totalPageNum", 1);
            if (totalPageNum > 0) {
                int surplusPageNum = resJsonObject.optInt("surplusPageNum", 1);
                // The comment entries are read from an array stored under "remindMsg" inside
                // "res".
                JSONArray array = resJsonObject.optJSONArray("remindMsg");
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is turned back into text and mapped onto RemarkBean by fastjson,
                    // so fields follow RemarkBean's own property names.
                    remarkBas.add(JSON.parseObject(((JSONObject) array.get(i)).toString(), RemarkBean.class));
                }
                remarkBaenList = new RemarkListInfoBean(totalPageNum, surplusPageNum, remarkBas);
                return remarkBaenList;
            }
        }
        return null;
    }

    /**
     * 获取个人基本信息
     */
    public static UserBean getUserInfo(String userId, Context context) throws JSONException {
        UserBean userbean = null;

        String response = null;
        Map<String, String> params = new HashMap<>();
        String token = TokenStore.getToken(context);
        params.put("talk_token", token);
        params.put("userId", userId);
        /* 如果没网 读取缓存 */
        if (NetworkUtils.isNetworkAvailable(context)) {
            String url = ApiConfig.baseUrl + "/UserCenter/getUserInfo";
            response = client.post2(url, params);
        } else {
            Object data = CacheUtils.read(
                    CacheUtils.keyOf(ApiConfig.baseUrl + "/UserCenter/getUserInfo"));
            if (data instanceof String) {
                response = (String) data;
            }
        }
        // Network state is checked again here, so a reply is stored only when this second check
        // also finds the network available, and replies read from cache are not written back.
        if (NetworkUtils.isNetworkAvailable(context)) {
            CacheUtils.save(
                    CacheUtils.keyOf(ApiConfig.baseUrl + "/UserCenter/getUserInfo"),
                    response);
        }
        if (response == null) {
            // Offline with no cached String, the method returns null without parsing.
            return userbean;
        }
        JSONObject object = new JSONObject(response);
        if (1 == object.getInt("code")) {
            JSONObject res = object.getJSONObject("res");
            // "isCourseDesc" is read before UserBean.parse and assigned after it, so this raw
            // string is the value the bean ends with.
            String cd = res.optString("isCourseDesc", "");
            userbean = UserBean.parse(res);
            userbean.isCourseDesc = cd;
            JSONObject operation = res.optJSONObject("operation");
            if (operation != null) {
                userbean.showInventEntry = true;
                userbean.inventEntryText = operation.optString("text", "");
                userbean.inventEntryUrl = operation.optString("url", "");
                // A missing or non-numeric "type" becomes 5; only 0 and 1 keep the entry shown, so
                // "0" shows it and "2" or a missing type hides it.
                userbean.inventEntryType = ParseUtils.parseIntOr(operation.optString("type", "5"), 5);
                if (userbean.inventEntryType < 0
                        || userbean.inventEntryType > 1) {
                    userbean.showInventEntry = false;
                }
            }
            // This runs for every code-1 reply, cached ones included, so AppState always reflects
            // the last parsed user info.
            saveServiceInfo(res);
        }

        return userbean;
    }

    /**
     * Null input gives null, so a reply without a section clears the matching AppState field;
     * is_open counts only when it equals 1, and "url" and "text" default to "".
     */
    private static AppState.JumpInfo parseService(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        AppState.JumpInfo info = new AppState.JumpInfo();
        info.isOpen = obj.optInt("is_open", 0) == 1;
        info.jumpUrl = obj.optString("url");
        info.jumpTag = obj.optString("text");
        return info;
    }

    /**
     * Both AppState fields are overwritten on each call: jumpInfo from "service" and
     * serviceHistory from "service_record".
     */
    private static void saveServiceInfo(JSONObject res) {
        if (res == null) {
            return;
        }
        JSONObject o = res.optJSONObject("service");
        AppState.jumpInfo = parseService(o);
        o = res.optJSONObject("service_record");
        AppState.serviceHistory = parseService(o);
    }

    /**
     * 设置个人信息
     */
    public static String setUserInfo(Context context, String userId, String type, String value) throws JSONException {
        String remindMsg = "";
        String token = TokenStore.getToken(context);
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", token);
        map.put("userId", userId);
        map.put("type", type);
        map.put("value", value);
        String url = ApiConfig.baseUrl + "/UserCenter/setUserInfo";
        String result = client.post2(url, map);
        LogUtils.d(TAG, "NewUserInfo：" + result);
        JSONObject object = new JSONObject(result);
        int code = object.getInt("code");
        // Any code other than 1, or a missing "remindMsg", returns "", so an empty string alone
        // does not tell failure from an empty message.
        if (code == 1) {
            JSONObject res = object.getJSONObject("res");
            remindMsg = res.optString("remindMsg", "");
        }
        return remindMsg;
    }

    /**
     * Callback pair: onSuccess receives a message, a long value and the data object; onError
     * receives a code and the throwable.
     */
    public interface AccountCallback {
        public void onSuccess(String message, long t, JSONObject data);

        public void onError(int code, Throwable e);
    }
}

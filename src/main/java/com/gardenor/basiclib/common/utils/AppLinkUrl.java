/*
 * Parses a link with Android's Uri and maps it to an int destination: getPageType reads the host
 * of exampleapp links, and getDomainType and getLegacyDomainType read the host of http links.
 * Returned codes mix the PAGE_, DOMAIN_ and TYPE_ groups, whose values do not overlap, so one int
 * can be compared with any of them. Query values come from the URI's real query through
 * getQueryParam and getQueryParams, or from the path through parseQueryParams. parseQueryParams
 * must run before getQueryParamIgnoreCase can return anything but null.
 */
package com.gardenor.basiclib.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

public class AppLinkUrl {
    /**
     * Codes 20 to 43, returned alongside the PAGE_ and DOMAIN_ codes, which use -1 to 19.
     */
    public static final int TYPE_KNOWLEDGE = 20;
    public static final int TYPE_TIMETABLE = 21;
    public static final int TYPE_GIFT_PACKAGE = 22;
    public static final int TYPE_MY_ASSETS = 29;
    public static final int TYPE_LEARN_REWARD_DETAIL = 30;
    public static final int TYPE_OPEN_OTHER_APP = 36;
    public static final int TYPE_MINI_PROGRAM = 37; // 跳转至小程序
    public static final int TYPE_BESPOKE_LIST_TAB = 38; // 跳转至约课tab
    public static final int TYPE_OPEN_HORIZONTAL_WEB = 39;//横屏
    public static final int TYPE_OPEN_RATING_VIEW = 40;//上课评价页
    public static final int TYPE_SHARE_WX_MIN = 41;
    public static final int TYPE_SHARE_XHS = 42;
    public static final int TYPE_ONLINE_SERVICE = 43;

    public static String  PLAY_STORE_HOST = "play.google.com";

    public static String MINI_PROGRAM_SCHEME = "exampleapp://miniProgram";
    public static String SHARE_WX_MIN_SCHEME = "exampleapp://share_wxMin";
    public static String SHARE_XHS_SCHEME = "exampleapp://share_xhs";

    /**
     * 未知的类型
     */
    public static final int PAGE_UNKNOWN = -1;
    /**
     * 老师首页
     */
    public final static int PAGE_TEACHER_HOME = 0;
    /**
     * 收藏老师列表
     */
    public final static int PAGE_TEACHER_COLLECT_LIST = 1;
    /**
     * 体验课
     */
    public final static int PAGE_EXPERIENCE_COURSE = 2;
    /**
     * bbs 展示页
     */
    public final static int PAGE_BBS = 3;
    /**
     * 购买课程页
     */
    public final static int PAGE_BANKE_BUY = 4;
    /**
     * 预约课程列表
     */
    public final static int PAGE_LESSON_SCHEDULE = 5;
    /**
     * 打开教室
     */
    public final static int PAGE_OPEN_CLASS_ROOM = 6;
    /**
     * 网页展示
     */
    public final static int PAGE_WEBVIEW = 7;
    /**
     * 全课程
     */
    public final static int PAGE_ALL_PRODUCTS = 8;
    /**
     * 北美约课列表
     */
    public final static int PAGE_NA_BUY_LIST = 9;
    public final static int PAGE_SHARE_QQ = 10;
    public final static int PAGE_SHARE_WX = 11;
    public final static int PAGE_SHARE_WXF = 12;
    public final static int PAGE_SHARE_SINA = 13;
    /**
     * 首页
     */
    public final static int PAGE_HOME = 14;
    /**
     * 约课列表
     */
    public final static int PAGE_BESPOKE_LIST = 15;
    /**
     * 订单列表
     */
    public final static int PAGE_ORDER_LIST = 16;


    /**
     * app域名指定首页推荐列表
     */
    public final static int DOMAIN_TEACHER_REC_LIST = 17;
    /**
     * app域名打开上课记录页
     */
    public final static int DOMAIN_COURSE_HISTORY = 18;
    /**
     * app域名打开魔法任务页
     */
    public final static int DOMAIN_MAGIC_TASK = 19;

    private String scheme;
    private String host;
    /**
     * parseQueryParams cuts the first character off this field once, so afterwards it no longer
     * starts with '/'.
     */
    private String path;
    private Uri uri;

    /**
     * Built lazily by parseQueryParams from the path, not the query; null before that call or when
     * the path is empty.
     */
    private LinkedList<String[]> queryParams;

    public AppLinkUrl(String url) {
        // Empty input leaves all fields null, so later calls give PAGE_UNKNOWN, an empty origin or
        // a null query list.
        if(TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        scheme = uri.getScheme();
        host = uri.getHost();
        path = uri.getPath();
        this.uri = uri;
    }

    /**
     * Exact, case-sensitive match: https links fail it, so getDomainType returns PAGE_UNKNOWN for
     * them.
     */
    private boolean isHttp(){
        return TextUtils.equals("http",scheme);
    }

    /**
     * 返回URL的scheme和host部分
     * @return 例如 scheme://host
     */
    public String getOrigin(){
        if(!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)){
            return scheme+"://"+host;
        }else{
            return "";
        }
    }

    public String getHost() {
        return host;
    }

    public int getPageType(){
        if(!isAppScheme()) return PAGE_UNKNOWN;
        if(host.equals("teacher_home")){
            return PAGE_TEACHER_HOME;
        }else if(host.equals("teacher_collect_list")){
            return PAGE_TEACHER_COLLECT_LIST;
        }else if(host.equals("experiencecourse")){
            return PAGE_EXPERIENCE_COURSE;
        }else if(host.equals("lessonSchedule")){
            return PAGE_LESSON_SCHEDULE;
        }else if(host.equals("bbs")){
            return PAGE_BBS;
        }else if(host.equals("bankeBuy")){
            return PAGE_BANKE_BUY;
        }else if(host.equals("all_products")){
            return PAGE_ALL_PRODUCTS;
        }else if(host.equals("na_buy_list")){
            return PAGE_NA_BUY_LIST;
        }else if(host.equals("share_qq")){
            return PAGE_SHARE_QQ;
        }else if(host.equals("share_wx")){
            return PAGE_SHARE_WX;
        }else if(host.equals("share_wxf")){
            return PAGE_SHARE_WXF;
        }else if(host.equals("share_sina")){
            return PAGE_SHARE_SINA;
        }else if(host.equals("share_xhs")){
            return TYPE_SHARE_XHS;
        }else if(host.equals("post")){
            return PAGE_BBS;
        }else if(host.equals("openClassRoom")){
            return PAGE_OPEN_CLASS_ROOM;
        }else if(host.equals("home_page")){
            return PAGE_HOME;
        }else if(host.equals("bespoke_list")){
            return PAGE_BESPOKE_LIST;
        }else if(host.equals("order_list")){
            return PAGE_ORDER_LIST;
        }else if(host.equals("timetable")){
            return TYPE_TIMETABLE;
        }else if(TextUtils.equals(host,"my_giftpackage")){
            return TYPE_GIFT_PACKAGE;
        }else if (TextUtils.equals(host, "my_assets")) {
            return TYPE_MY_ASSETS;
        }else if (TextUtils.equals(host, "miniProgram")) {
            return TYPE_MINI_PROGRAM;
        } else if (TextUtils.equals(host, "open_other_app")) {
            return TYPE_OPEN_OTHER_APP;
        } else if (TextUtils.equals(host, "learnRewardDetail")) {
            return TYPE_LEARN_REWARD_DETAIL;
        } else if (TextUtils.equals(host, "bespoke_list_tab")) {
            return AppLinkUrl.TYPE_BESPOKE_LIST_TAB;
        } else if (TextUtils.equals(host, "openHorizontalWeb")) {
            return AppLinkUrl.TYPE_OPEN_HORIZONTAL_WEB;
        } else if (TextUtils.equals(host, "openRatingView")) {
            return AppLinkUrl.TYPE_OPEN_RATING_VIEW;
        } else if (TextUtils.equals(host, "share_wxMin")) {
            return AppLinkUrl.TYPE_SHARE_WX_MIN;
        }else if (TextUtils.equals(host, "webview")) {
            return AppLinkUrl.PAGE_WEBVIEW;
        }else if (TextUtils.equals(host, "onlineservice")) {
            return AppLinkUrl.TYPE_ONLINE_SERVICE;
        }
        return PAGE_UNKNOWN;
    }

    /**
     * The four dedicated hosts are checked first; any other http host falls through to
     * getLegacyDomainType and ends as a legacy code or PAGE_WEBVIEW.
     */
    public int getDomainType(){
        if(!isHttp()){
            return PAGE_UNKNOWN;
        }else if(host.equals("deeplink.teacherRecList.example")){
            return DOMAIN_TEACHER_REC_LIST;
        }else if(host.equals("deeplink.magicTask.example")){
            return DOMAIN_MAGIC_TASK;
        }else if(host.equals("deeplink.courseHistory.example")){
            return DOMAIN_COURSE_HISTORY;
        }else if(host.equals("deeplink.knowledge.example")){
            return TYPE_KNOWLEDGE;
        }
        return getLegacyDomainType();
    }

    /**
     * 不包括{@link #DOMAIN_MAGIC_TASK}，{@link #DOMAIN_TEACHER_REC_LIST}
     * 如果链接指向外部网站返回{@link #PAGE_WEBVIEW}
     */
    public int getLegacyDomainType(){
        if(!isHttp()){
            return PAGE_UNKNOWN;
        }
        if("deeplink.bankeBuy.example".equals(host)){
            return PAGE_BANKE_BUY;
        }else if("deeplink.lessonSchedule.example".equals(host)){
            return PAGE_LESSON_SCHEDULE;
        }else if("deeplink.openclass.example".equals(host)){
            return PAGE_OPEN_CLASS_ROOM;
        }else if("deeplink.bbs.example".equals(host)){
            return PAGE_BBS;
        }
        return PAGE_WEBVIEW;
    }

    /**
     * 返回Query中键值对数组
     * @return 失败返回null
     */
    public List<String[]> getQueryParams(){
        // Null means no URI was parsed; a URI without a query gives an empty list instead.
        if(uri == null){
            return null;
        }
        List<String[]> result = new LinkedList<>();
        String query = uri.getEncodedQuery();
        if(query==null){
            return result;
        }
        String[] params = query.split("&");
        if(params != null){
            for(int i=0;i<params.length;i++){
                if(TextUtils.isEmpty(params[i])){
                    continue;
                }
                // Pairs are kept only with exactly two parts: split drops trailing empties, so a=
                // and a bare key give one part, and a=b=c gives three. Only the value is decoded
                // (default charset, '+' becomes a space). Example: ?x=a%20b&y&z=1=2 yields only
                // [x, a b].
                String[] kv = params[i].split("=");
                if(kv != null && kv.length==2){
                    kv[1] = URLDecoder.decode(kv[1]);
                    result.add(kv);
                }
            }
        }
        return result;
    };

    public Uri getUri() {
        return uri;
    }

    /**
     * A null key gives null, but a missing URI or key gives an empty string, so an absent
     * parameter looks like an empty one. Uri decodes the value.
     */
    public String getQueryParam(String key){
        if(key == null){
            return null;
        }
        if(uri == null){
            return "";
        }
        String str = uri.getQueryParameter(key);
        if(str == null){
            str = "";
        }
        return str;
    }

    /**
     * Reads only the list from parseQueryParams, so it gives null until that method has run on a
     * non-empty path. Keys match ignoring case and the first match wins; a bare key gives an empty
     * string and a=b=c gives b.
     */
    public String getQueryParamIgnoreCase(String key){
        if(queryParams == null){
            return null;
        }
        for(String[] query:queryParams){
            if(key.equalsIgnoreCase(query[0])){
                return query.length > 1 ? query[1] : "";
            }
        }
        return null;
    }

    public boolean isAppScheme(){
        return "exampleapp".equals(scheme);
    }

    /**
     * Calls parseQueryParams, which fills queryParams and shortens path, then compares the real
     * query value exactly; empty arguments return false before any of that.
     */
    public boolean hasQueryParam(String query,String value){
        if(TextUtils.isEmpty(query) || TextUtils.isEmpty(value)) {
            return false;
        }
        parseQueryParams();
        String str = getQueryParam(query);
        return TextUtils.equals(str,value);
    }

    public boolean isPlayStoreInternational(){
        return PLAY_STORE_HOST.equals(host) && hasQueryParam("id","com.example.international");
    }

    public boolean isShareTarget(){
        // Also accepts the two TYPE_ codes that getPageType returns for share_xhs and share_wxMin.
        int type = getPageType();
        return isAppScheme() &&
                (type == PAGE_SHARE_QQ ||
                        type == PAGE_SHARE_WX ||
                        type == PAGE_SHARE_WXF ||
                        type == PAGE_SHARE_SINA ||
                        type == TYPE_SHARE_XHS ||
                        type == TYPE_SHARE_WX_MIN);
    }

    /**
     * Reads the path minus its first character as &-separated key=value pairs: /a=1&b=2 gives [a,
     * 1] and [b, 2], undecoded and stored as split, whatever their length. The null check makes it
     * run once, which keeps path from losing another character on each call.
     */
    public void parseQueryParams() {
        if(!TextUtils.isEmpty(path)){
            if(queryParams == null){
                queryParams = new LinkedList<>();
                path = path.substring(1);
                String[] params = path.split("&");
                for(String param:params){
                    if(TextUtils.isEmpty(param)) continue;
                    String[] k_v = param.split("=");
                    queryParams.add(k_v);
                }
            }
        }else {
            return;
        }
    }
}

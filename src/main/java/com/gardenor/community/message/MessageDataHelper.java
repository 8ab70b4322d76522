/*
 * Keeps the in-app message list: it pulls new messages from the server, stores them in the local
 * database, and serves them back to the screen in pages of 20 read from that database. refresh
 * clears the in-memory list, fetches messages newer than the latest stored time, inserts them,
 * reloads page 0 and reports to a listener. loadMore appends the next page while mHasMore says the
 * previous page was full. onScroll and onClick set read flags only on the in-memory beans, and
 * updateDBData writes the whole list back. onClick routes a message to a native page, a web page
 * or nowhere, based first on its landing type and then on its jump type.
 */
package com.gardenor.community.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.AppLinkUrl;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.community.dao.AppDatabase;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.data.InnerMessageResp;
import com.gardenor.community.message.common.MessageCenter;

import app.classroom.AppState;

import java.util.ArrayList;
import java.util.List;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

/** 站内消息数据处理 */
public class MessageDataHelper {
    /** 原生页面跳转 */
    private static final int     NATIVE  = 1;
    /**
     * Jump-type code that makes handleJump open getJumpUrl() as a web page; the other codes here
     * are 1 for native pages and 0 for not clickable.
     */
    private static final int     H5      = 2;
    /** 不需要跳转 */
    private static final int     NO_JUMP = 0;

    /**
     * Rows per local page; a query that returns fewer rows than this ends paging.
     */
    private static final int     PAGE_SIZE = 20;

    /** 加载更多 本地db */
    private int                  mCurPage = 0;
    /** 站内消息集合 */
    private List<InnerMessageBean> messages;

    public MessageDataHelper(){
        messages = new ArrayList<>();
    }


    /**
     * Receives null when the request failed, otherwise the helper's current list.
     */
    public interface OnCompleteListener {
        /** 如果请求失败 返回空即可 */
        void onComplete(List<InnerMessageBean> msgs);
    }

    /** 所有跳转类型 */
    public interface LandingType {
        /** 开班约课 */
        String OPEN_CLASS = "openClassStart";
        /** 未学习预约 */
        String USER_APPOINT = "userAppoint";
        /** 第三方webView */
        String WEBVIEW = "webView";
        /** 论坛帖子 */
        String BBS     = "bbsPosts";
        /** 进入订单列表页 */
        String MY_ORDER = "myOrder";
        /** 进入我的资产详情页 */
        String MY_ASSETSDETAIL = "myAssetsDetail";
        /** NPS */
        String NPS        = "mobileNPS";
        /** 只做展示 不需要跳转 */
        String NO_JUMP = "package";
        /** 服务记录 */
        String SERVICE_RECORD = "serviceRecord";
        /** 英语水平测试 */
        String GRADING_TEST = "gradingTest";
        /** 励学奖励 */
        String DILIGENT_AWARD = "learnRewardDetail";
        /** 中教师做课前预看 */
        String CNPRE_COURSE_ENTRY = "cnPreviewCourse" ;
        /** 指定协议跳转 */
        String OPEN_PROTOCOL_URL = "openProtocolUrl";
    }
    
    /**
     * 从数据表取得最后的消息时间, 若是消息库没有消息, 返回0
     * */
    public static long getLatestTime() {
        InnerMessageBean bean = AppDatabase.getInstance().innerMessageDao().getLatesMsg();
        if (bean != null) {
            return bean.getMessageTime();
        }
        return 0;
    }

    /**
     * Always returns true, and a null list stores nothing. Before inserting, each preview-course
     * message logs a page-view event with its book_id, which is "" when absent.
     */
    public boolean add(List<InnerMessageBean> msgs) {
        if(msgs == null){
            return true;
        }

        for(InnerMessageBean messageBean: msgs){
            // 预览课url
            if(TextUtils.equals(messageBean.getLandingType(), LandingType.CNPRE_COURSE_ENTRY)){
                final Pair<String, String> param = new Pair<>("book_id", getParam(messageBean.getLandingParam(),
                        "book_id"));
                DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PG_CTP_INAPPMESSAGE",param);
            }
        }

        // 先保存到db
        AppDatabase.getInstance().innerMessageDao().insert(msgs);
        return true;
    }

    /**
     * 批量做已读操作
     */
    public boolean onScroll(int start, int end) {
        // Marks items start..end inclusive as read when they have no jump, and only when the whole
        // range lies inside the list. For example, start 3 and end 5 on a 5-item list does
        // nothing, because end must be below 5. changed becomes true even for items that were
        // already read.
        boolean changed = false;
        int size = messages == null ? 0 : messages.size();
        if (start >= 0 && end < size && start <= end){
            for (int i = start; i <= end; i++) {
                if (!hasJump(messages.get(i))) {
                    messages.get(i).setRead(true);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Passes start offset curPage * 20 and (curPage + 1) * 20 to the DAO; page 2 gives 40 and 60.
     */
    public List<InnerMessageBean> query(int curPage) {
        // 从本地库分页查询
        List<InnerMessageBean> messsages = AppDatabase.getInstance().innerMessageDao().queryMsgs(curPage * PAGE_SIZE,
                (curPage + 1) * PAGE_SIZE);
        return messsages;
    }

    public void refresh(OnCompleteListener listener) {
        // A value longer than 10 digits is taken as milliseconds and divided by 1000, so a
        // 13-digit stored time is sent as a 10-digit seconds value.
        long timestamp = getLatestTime();
        if (String.valueOf(timestamp).length() > 10) {
            timestamp /= 1000;
        }
        
        FormRequest request = HttpClient.form(ApiConfig.baseUrl + "/MessageBox/pullMsg")
                .longParam("lastTime", timestamp)
                .stringParam("userId", AppState.userId);

        request.execute(new BizCallback<ApiBookResult<InnerMessageResp>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<InnerMessageResp> result) {
                // 刷新时，先清空内存中的消息
                messages.clear();
                mCurPage = 0;

                if (result != null && result.data != null) {
                    add(result.data.getList());  // 保存站内消息到数据库
                    // Replaces the list with a fresh read of page 0 from the database, which now
                    // includes the messages just inserted; a full page of 20 means another page
                    // may exist.
                    messages = query(mCurPage);
                    if(messages != null && messages.size() >= PAGE_SIZE){
                        mHasMore = true;
                    }else{
                        mHasMore = false;
                    }
                }

                if (listener != null) {
                    listener.onComplete(messages);
                }

            }

            @Override
            public void onErrorBiz(int errorCode, String msg) {

                if (listener != null) {
                    // On failure the in-memory list and the paging state stay as they were.
                    listener.onComplete(null);
                }
            }
        });
    }

    /**
     * Set only by a successful refresh and by loadMore. It is false until the first refresh
     * succeeds, so no paging happens before then.
     */
    private boolean mHasMore;
    /**
     * 是否还有更多的本地db数据
     */
    public boolean hasMore() {
        return mHasMore;
    }

    public List<InnerMessageBean> loadMore() {
        if(!mHasMore){
            return messages;
        }

        // Increments the page before querying, so the first call after refresh reads page 1. A
        // short or null page sets mHasMore false and turns later calls into no-ops.
        List<InnerMessageBean> messsages = query(++mCurPage);
        if(messsages != null && messsages.size() >= PAGE_SIZE){
            mHasMore = true;
        }else{
            mHasMore = false;
        }

        if(messsages != null){
            messages.addAll(messsages);
        }

        return messages;
    }

    /** 更新db中已读状态等 */
    public void updateDBData(){
        if(messages == null){
            return;
        }
        // A correctly sized array lets toArray fill it in place; every bean in memory is written,
        // changed or not.
        InnerMessageBean []messagesArr = new InnerMessageBean [messages.size()];
        AppDatabase.getInstance().innerMessageDao().update(messages.toArray(messagesArr));
    }

    /** 点击item */
    public void onClick(InnerMessageBean msg, Context context) {
        if(msg == null || context == null){
            return;
        }

        // Marked read before the expiry check, so an expired or non-jumping message still counts
        // as read.
        msg.setRead(true);
        // 对于已过期的, 只能阅读
        if(isDeprecated(msg)){
            return;
        }

        // 判断是否要进行跳转
        if(TextUtils.equals(msg.getLandingType(), LandingType.NO_JUMP)){
            return;
        }

        // 进行跳转
        handleJump(msg, context);
    }
    
    /**
     * 打开相关页
     */
    private void handleJump(InnerMessageBean msg, Context context) {
        // Landing types with their own branch (service record, preview course, grading test,
        // protocol URL) are handled whatever the jump type. All others go by getJumpType(): 1
        // consults the landing-type switch, 2 opens the jump URL, and any other code does nothing.
        if (msg == null || TextUtils.isEmpty(msg.getLandingType())) {
            return;
        }

        if (TextUtils.equals(msg.getLandingType(), LandingType.SERVICE_RECORD)) {
            // The timestamp is saved even when the jump URL is empty and no page opens.
            MessageCenter.getInstance().saveTimeStamp("Online_Service_history");

            if (TextUtils.isEmpty(msg.getJumpUrl())) {
                return;
            }
            PageRouterUtil.openWebPage(context, msg.getJumpUrl(), "/account/ServiceHistory");
        }else if(TextUtils.equals(msg.getLandingType(), LandingType.CNPRE_COURSE_ENTRY)){
            // 中教预览课预看跳转
            // 获取book_id
            final Pair<String, String> param = new Pair<>("book_id", getParam(msg.getLandingParam(),"book_id"));
            DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_CTP_INAPPMESSAGE",param);
            H5Params h5Params = new H5Params();
            h5Params.url = msg.getJumpUrl();
            h5Params.addShareParamOnEntry = false;
            h5Params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(context, h5Params);
        } else if (TextUtils.equals(msg.getLandingType(), LandingType.GRADING_TEST)) {
            PageRouterUtil.openWebGamesPage(context, "英语水平测试", msg.getJumpUrl());
        } else if(TextUtils.equals(msg.getLandingType(), LandingType.OPEN_PROTOCOL_URL)) {
            // 打开自定义协议
            String url = msg.getJumpUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }

            AppLinkUrl appLinkUrl = new AppLinkUrl(url);
            // This host switches the home screen to a sub-tab of the bespoke list. context must be
            // an Activity here, since it is cast for openHomeActivity. Any other host opens the
            // URL as a web page.
            if (TextUtils.equals(appLinkUrl.getHost(), "bespoke_list_tab")) {
                String type = appLinkUrl.getQueryParam("type");
                appLinkUrl.getQueryParam("classic");
                PageRouterUtil.getAppService().openHomeActivity((Activity) context);
                PageRouterUtil.getHomeService().switch2BespokeChildTab(1, true, getSubIndex(type));
            } else {
                PageRouterUtil.openWebPage(context, url, null);
            }
        } else {
            boolean needGoToClick = false;
            switch (msg.getJumpType()) {
                case NATIVE:
                    needGoToClick = true;
                    break;

                case H5:
                    // 跳转至h5
                    openH5(msg.getJumpUrl(), "",context);
                    break;
            }

            // app内部跳转
            if (needGoToClick) {
                // Landing types not listed here do nothing.
                switch (msg.getLandingType()) {
                    case LandingType.OPEN_CLASS:
                        //开班上课
                        PageRouterUtil.getAppService().startOpenClass(context, getParam(msg.getLandingParam(), "classId"));
                        break;

                    case LandingType.BBS:
                        // 打开论坛帖子
                        PageRouterUtil.openPostDetail(getParam(msg.getLandingParam(), "postsId"));
                        break;

                    case LandingType.NPS:
                        // NPS
                        PageRouterUtil.openFeedBack(context);
                        break;
                    case LandingType.USER_APPOINT:
                        // 未上课开班约课
                        PageRouterUtil.openCourseDetail(context, getParam(msg.getLandingParam(), "appointId"), 1);

                        break;
                    case LandingType.WEBVIEW:
                        // h5
                        openH5(getParam(msg.getLandingParam(), "url"), getParam(msg.getLandingParam(), "title"),context);
                        break;

                    case LandingType.MY_ASSETSDETAIL:
                        // 进入我的资产详情页
                        PageRouterUtil.openOrderExplain(context, getParam(msg.getLandingParam(), "assetsId"));
                        break;
                    case LandingType.MY_ORDER:
                        // 进入订单列表页
                        PageRouterUtil.openOrderList();
                        break;
                    case LandingType.DILIGENT_AWARD:
                        PageRouterUtil.openDiligentStudyAwardListActivity(context);
                        break;
                }
            }
        }
    }

    /**
     * Maps the link's type parameter to a sub-tab index: "ph" 1, "ea" 2, "na" 4, "collect" 5,
     * "auto" 6, "studyPlan" 7; anything else, including null, gives -1.
     */
    private static int getSubIndex(String type) {
        if (TextUtils.equals("ph", type)) {
            return 1;
        }
        if (TextUtils.equals("ea", type)) {
            return 2;
        }
        if (TextUtils.equals("na", type)) {
            return 4;
        }
        if (TextUtils.equals("collect", type)) {
            return 5;
        }
        if (TextUtils.equals("auto", type)) {
            return 6;
        }
        if (TextUtils.equals("studyPlan", type)) {
            return 7;
        }
        return -1;
    }

    /**
     * Returns "" when the JSON is null, the key is missing, or the value is not a String, so a
     * numeric id such as 42 comes back as "".
     */
    private String getParam(JSONObject appParams, String key) {
        if (appParams == null) {
            return "";
        }
        String value = "";
        Object obj = appParams.get(key);
        if (obj instanceof String) {
            value = (String) obj;
        }

        return value;
    }

    private void openH5(String jumpUrl, String title,Context context) {
        if(context == null){
            return;
        }
        H5Params h5Params = new H5Params();
        h5Params.url = jumpUrl;
        if (!TextUtils.isEmpty(title)) {
            h5Params.title = title;
        }
        PageRouterUtil.openWebPage(context, h5Params);
    }

    private void openActivity(Context context, Class cls) {
        if (context == null || cls == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * An end time of 0 or less means the message never expires; otherwise it expires once the
     * current time in milliseconds is past the end time.
     */
    public static boolean isDeprecated(InnerMessageBean msg) {
        if (msg != null && msg.getMessageEndTime() > 0) {
            return (System.currentTimeMillis() - msg.getMessageEndTime()) > 0;
        }
        return false;
    }



    /**
     * 判断是否可点击，可点击，返回true
     */
    public boolean hasJump(InnerMessageBean msg) {
        // Any jump type other than 0 counts as clickable, including codes that handleJump does not
        // act on.
        if (msg == null) {
            return false;
        }
        return msg.getJumpType() != NO_JUMP;
    }

    /**
     * 未读且未过期的站内消息数量
     */
     public static int getUnreadNum() {
        // Starts from the number of unread rows and subtracts those whose positive end time is at
        // or before now; for example, 5 unread with 2 expired gives 3.
        int num = 0;
        // 获取未读数
        List<InnerMessageBean> messageBeans = AppDatabase.getInstance().innerMessageDao().getUnreadNum();
        if (messageBeans != null) {
            num = messageBeans.size();
        }
        long time = System.currentTimeMillis();
        int temp = num;
        for (int i = 0; i < num; i++) {
            InnerMessageBean msg = messageBeans.get(i);
            if (msg.getMessageEndTime() <= 0) {
                continue;
            } else if ((time - msg.getMessageEndTime()) >= 0) {
                // 已过期的，则前面未读数减一
                temp--;
            }
        }

        return temp;
    }

    public void update() {
    }
}

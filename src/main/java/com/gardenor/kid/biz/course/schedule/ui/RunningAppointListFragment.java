/*
 * Shows a pull-to-refresh list of the user's upcoming schedule, where regular lessons, day
 * headers, open classes and recommended courses share one list, and runs the open-class booking
 * flow from that list. loadData starts ScheduleListTask with request code 1001, and its result
 * comes back through onPostExecute, which merges each page into scheduleList through
 * refreshScheduleList and then creates or notifies ScheduleCourseAdapter. Clicks in the adapter
 * reach the static helpers onOpenClassClick and onScheduleClick, which either enter the classroom
 * or call back into onAppointClick. onAppointClick books through OpenClassAppointTask (code 2000),
 * opens a payment page, or first asks for confirmation, and handleAppointResult then reports the
 * booking outcome. The class being booked is held in pendingBean until the 2000 result arrives,
 * and the static pageType written by setPageType is shared by every instance and adapter.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.RecommendCourse;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.PullRefreshListView.PullRefreshListener;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.biz.community.api.CommunityApi;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter.AppointViewBinder;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter.BespokeAdapterListener;
import com.gardenor.kid.biz.course.schedule.adapter.ScheduleAdapter;
import com.gardenor.kid.biz.coursedetail.CourManaYsActivity;
import com.gardenor.kid.biz.coursedetail.SmallClasCourseManager;
import com.gardenor.kid.biz.coursedetail.SpecialClassCourManagerActivity;
import com.gardenor.kid.biz.coursedetail.TestCourseManager;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.openclass.dialog.ShareDialog;
import com.gardenor.purchase.ui.PurchaseListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.classroom.AppState;
import app.http.HttpClientUtil;
import form.FormDataUtils;

public class RunningAppointListFragment extends AbsNoTitleBaseFragment
        implements AdapterView.OnItemClickListener, BespokeAdapterListener, TaskCallback, PullRefreshListener {
    /**
     * One-based page number of the next request. onLoadMore raises it before loading, and
     * onPostExecute lowers it again when a later page fails, so a retry asks for the same page.
     */
    protected int pageIndex = 1;
    protected PullRefreshListView listView;
    /**
     * Stays null until the first successful list response creates it. After that it is only
     * notified, because it keeps a reference to scheduleList, which is changed in place.
     */
    public ScheduleCourseAdapter adapter;
    /**
     * The backing list handed to the adapter. Page 1 clears and refills this same object rather
     * than replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    protected List<ScheduleCourBean> scheduleList;
    /**
     * Stays true until the first non-null list response, so onResume never auto-refreshes a list
     * that has not loaded yet.
     */
    protected boolean needInitialLoad = true;
    /**
     * Static, so one assignment flags every instance. The next onResume of a loaded instance then
     * refreshes, and a successful load clears it again.
     */
    public static boolean needRefresh = false;
    private TalkAlertDialog dialog;
    /**
     * Static and shared by all instances and adapters. When it is 1, rows whose itemUIType is 1002
     * render with the recommended open-class layout, and clicks send extra analytics events.
     */
    private static int pageType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(R.layout.course_history_layout);
        initView(view);
        return view;
    }

    public void initView(View view) {
        listView = (PullRefreshListView) view.findViewById(R.id.listview);
        listView.setDivider(null);
        listView.setPullRefreshListener(this);
        // Load-more stays off until a response reports more pages than the current one.
        listView.setCanLoadMore(false);
        listView.setCanRefresh(true);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Only starts the loading animation; no request is sent here.
        startLoadingAnim();
    }

    @Override
    public void loadData() {
        // Request code 1001 sends the result to the list branch of onPostExecute, which the
        // booking and PDF codes never enter.
        ScheduleListTask task = new ScheduleListTask(mActivity, this, 1001);
        task.page = pageIndex;
        task.execute();
    }

    @Override
    protected void refresh() {
        // Unlike onRefresh, this also starts the full loading animation, because no pull gesture
        // shows progress here.
        pageIndex = 1;
        startLoadingAnim();
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, and onPostExecute lowers it if the result is
        // null.
        pageIndex++;
        loadData();
    }

    /**
     * Static nested task, so it holds no reference to the fragment. The caller sets page before
     * execute.
     */
    private static class ScheduleListTask extends BaseAsyncTask<Void, Void, Object>  {

        public int page;

        public ScheduleListTask(Activity activity,
                                TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected Object doInBackground(Void... params) {
            return fetchScheduleList(params);
        }

        protected Object fetchScheduleList(Void... params) {
            ScheduleCourListBean bean = null;
            // Any exception is swallowed and null is returned, and onPostExecute treats null as a
            // failed load and shows the error hint.
            try {
                bean = ScheduleApi.getScheduleCourList(true, AppState.userId,
                        page, mAppContext);
            } catch (Exception e) {
            }
            return bean;
        }

    }

    /**
     * end_time is in seconds, so it is multiplied by 1000 to compare with the clock; for example
     * "1700000000" becomes 1700000000000 ms. An unparsable value falls back to 0, so such a class
     * always counts as ended, shows a toast and returns false.
     */
    public static boolean isClassAvailable(OpenClassBean rt_info, Context context) {
        long endTimeLong = ParseUtils.parseLongOr(rt_info.end_time, 0L) * 1000L;
        boolean isAvailable = true;
        if (System.currentTimeMillis() > endTimeLong) {
            ToastUtils.showToast(context.getApplicationContext(), "课程已结束");
            isAvailable = false;
        }
        return isAvailable;
    }

    private OpenClassBean pendingBean;

    @Override
    public void onAppointClick(OpenClassBean openClassBean, int position) {
        // Stored before the availability check, so the booking result under code 2000 always
        // updates the class clicked most recently.
        pendingBean = openClassBean;
        long beginTime = ParseUtils.parseLongOr(openClassBean.time, 0L) * 1000L;
        if (!isClassAvailable(openClassBean, mActivity)) {
            return;
        }

        long nowTime = System.currentTimeMillis();
        // Type 3 books directly when the start is more than an hour away. Otherwise it asks for
        // confirmation first, because a booking inside the last hour cannot be cancelled. For
        // example, a start 30 minutes from now gives 1,800,000 ms, which is not above 3,600,000,
        // so the dialog opens.
        if (openClassBean.is_charge == 3) {
            if (beginTime > nowTime + 3600 * 1000)  // 超过一小时
            {
                appointOpenClass(openClassBean.id, getActivity(), this);
            } else {
                showConfirmAppointDialog(openClassBean, getActivity(), this);
            }
        } else if (openClassBean.is_charge == 2) {
            if (!TextUtils.equals("0", openClassBean.nowPriceNum)) {
                if (beginTime > nowTime + 3600 * 1000)  // 超过一小时
                {
                    openPayPage(openClassBean.id, getActivity());
                } else {
                    showConfirmAppointDialog(openClassBean, getActivity(), this);
                }
            } else {
                appointOpenClass(openClassBean.id, getActivity(), this);
            }
        } else {
            appointOpenClass(openClassBean.id, getActivity(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a first successful load and only while the static flag is set. It uses
        // the list's own refresh instead of calling loadData directly.
        if (!needInitialLoad && needRefresh) {
            pageIndex = 1;
            listView.startRefresh();
        }
        // Sends a page-view event each time the fragment resumes.
        DataCollect.onPvEvent(getActivity(), "PG_reservation_Undo");
    }

    /**
     * The dialog cannot be dismissed by touching outside it, so the user has to pick a button.
     * Confirm books through appointOpenClass for every type except 2, which goes to the payment
     * page instead. Both buttons send an analytics event.
     */
    public static void showConfirmAppointDialog(final OpenClassBean openClassBean, final Activity activity, final TaskCallback callback) {
        final TalkAlertDialog dialog = new TalkAlertDialog(activity, R.style.dialog_untran);
        dialog.withTitle("确认预约")
                .withTitleColor("#020202")
                .withMessage("您预约的1小时以内的课程不能取消，请开始准备上课吧！")
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (openClassBean.is_charge != 2) {
                            appointOpenClass(openClassBean.id, activity, callback);
                        } else {
                            openPayPage(openClassBean.id, activity);
                        }
                        MobclickAgent.onEvent(activity, "Onehourwanr", "确认预约");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "Onehourwanr", "取消");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();

    }

    /**
     * Uses request code 2000, so the result lands in the booking branch of the given callback's
     * onPostExecute.
     */
    public static void appointOpenClass(String goodsId, Activity activity, TaskCallback callback) {
        appointOpenClassWithType(goodsId, activity, callback, 2000);
    }

    /**
     * The user id is read from AppState when the task is created, not when it runs.
     */
    public static void appointOpenClassWithType(String goodsId, Activity activity, TaskCallback callback, int requestType) {
        OpenClassAppointTask task = new OpenClassAppointTask (activity, callback, requestType);
        task.userId = AppState.userId;
        task.goodsId = goodsId;
        task.execute();
    }

    /**
     * The caller chooses the request code, so its onPostExecute has to branch on that code to
     * receive the follow-status bean.
     */
    public static void checkOpenClassStatus(String goodsId, Activity activity, TaskCallback callback, int taskReturnType) {
        OpenClassFollowTask task = new OpenClassFollowTask(activity, callback, taskReturnType);
        task.userId = AppState.userId;
        task.goodsId = goodsId;
        task.execute();
    }

    /**
     * Returns null when the response cannot be parsed as JSON, and the callback receives that
     * null.
     */
    private static class OpenClassFollowTask extends BaseAsyncTask<Void, Void, Object> {
        public String userId;
        public String goodsId;

        public OpenClassFollowTask(Activity activity, TaskCallback callback,
                                   int taskReturnType) {
            super(activity, callback, taskReturnType);
        }

        @Override
        protected Object doInBackground(Void... params) {
            return fetchFollowResult(params);
        }

        protected OpenClassFollowBean fetchFollowResult(Void... params) {
            OpenClassFollowBean bean = null;
            try {
                bean = CommunityApi.queryOpenClassFollow(mAppContext, userId, goodsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    /**
     * Returns an OpenClassFollowBean, or null on a JSON error. handleAppointResult reads a null
     * result as "操作失败".
     */
    private static class OpenClassAppointTask extends BaseAsyncTask<Void, Void, Object> {
        public String userId;
        public String goodsId;

        public OpenClassAppointTask(Activity activity, TaskCallback callback,
                                    int taskReturnType) {
            super(activity, callback, taskReturnType);
        }

        @Override
        protected Object doInBackground(Void... params) {
            return fetchAppointResult(params);
        }

        protected OpenClassFollowBean fetchAppointResult(Void... params) {
            OpenClassFollowBean bean = null;
            try {
                bean = CommunityApi.appointOpenClass(mAppContext, userId, goodsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    @Override
    public void onCourseItemBound(ScheduleCourBean bean) {

    }

    @Override
    public void onPostExecute(Object result, int taskReturnType) {
        // Results that arrive after the activity has gone or is finishing are dropped, because the
        // list views may no longer be attached.
        if (this.mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (taskReturnType == 1001) {
            // Spinner, pull header and load-more footer are all stopped whether the load succeeded
            // or failed.
            stopLoadingAnim();
            listView.onRefreshComplete(null);
            listView.onLoadMoreComplete();
            if (result != null) {
                // Both flags are cleared only on success, so a failed load still lets onResume try
                // again.
                needRefresh = false;
                needInitialLoad = false;
                ScheduleCourListBean scheduleCourListBean = (ScheduleCourListBean) result;
                refreshScheduleList(scheduleCourListBean.mScheduleCourBeanList);

                if (adapter == null) {
                    adapter = new ScheduleCourseAdapter(mActivity, scheduleList, this, this);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // More pages exist while the current page is below totalPageNum. For example, page
                // 2 of 3 enables loading more, and page 3 of 3 disables it.
                listView.setCanLoadMore(pageIndex < scheduleCourListBean.totalPageNum);
            } else {
                // Page 1 is never lowered, so a failed first load retries page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showDefaultErrorHint();
            }
        } else if (taskReturnType == 2001) {
            ToastUtils.hideLoading();
            if (result == null) {
                result = "";
            }
            String pdfUrl = (String) result;
            if (adapter.selectedBean != null) {
                adapter.selectedBean.pdf = pdfUrl;
                enterOpenClass(mActivity, adapter.selectedBean);
            }
        } else if (taskReturnType == 2000) {
            if (handleAppointResult(result, pendingBean, getActivity())) {
                updateAppointState(1, 1);
            }
        }
    }

    public static void enterOpenClass(Activity activity, OpenClassBean openClassBean) {
        // Sends notice 0 to every registered observer, then leaves the actual entry to
        // BespokeAdapter.
        ObserverManager.getInstance().noticePushAll(0);
        BespokeAdapter.enterOpenClass(activity, openClassBean);
    }

    /**
     * Page 1 replaces the contents and later pages append. An empty first page only shows the hint
     * and leaves the existing rows in place, and an empty later page turns load-more off.
     */
    protected void refreshScheduleList(List<ScheduleCourBean> list) {
        int length = list == null ? 0 : list.size();
        if (pageIndex == 1) {
            if (length == 0) {
                showErrorHint("您还没有预约过课程，快去约课上课吧");
            } else {
                if (scheduleList != null) {
                    scheduleList.clear();
                } else {
                    // Created the first time with the incoming size as its capacity. Afterwards
                    // the same object is reused so the adapter's reference stays valid.
                    scheduleList = new ArrayList<ScheduleCourBean>(length);
                }
                FinishAppointListFragment.appendSchedules(1, scheduleList, list);
            }
        } else {
            if (length == 0) {
                listView.setCanLoadMore(false);
            } else {
                FinishAppointListFragment.appendSchedules(1, scheduleList, list);
            }
        }
    }

    /**
     * Code "1" with a non-null class sets AppConfig.openClassAppointed, shows the share dialog and
     * returns true. Code "1" with a null class returns false and shows nothing. Code "101" shows
     * the buy-card dialog only when AppConfig.buyCardEnabled is "y". Any other code, including a
     * null result, toasts remindMsg or "操作失败" and returns false.
     */
    public static boolean handleAppointResult(Object result, OpenClassBean openClassBean, Activity activity) {
        OpenClassFollowBean openClassBean2 = (OpenClassFollowBean) result;
        String code = (openClassBean2 == null) ? "" : openClassBean2.code;

        if (TextUtils.equals(code, "1"))// 预约成功
        {
            if (openClassBean != null) {
                AppConfig.openClassAppointed = true;
                Bundle params = new Bundle();
                params.putString("id", openClassBean.id);
                params.putString("img_url", openClassBean.pic);
                params.putString("open_course_name", openClassBean.title);
                params.putString("teach_name", openClassBean.teaName);
                params.putString("share_url", openClassBean.shareUrl);
                params.putInt("hongbao", openClassBean.hongbao);
                params.putString("hongbaoId", openClassBean.hongbaoId);
                ShareDialog openClassSuccessDialog = new ShareDialog(activity);
                openClassSuccessDialog.setExtras(params);
                openClassSuccessDialog.show();
                return true;
            }
        } else if (TextUtils.equals(code, "101")) // 101 为约课余额不足的情况
        {
            String tips = "";
            // A null result or an empty remindMsg falls back to the built-in message about
            // exhausted class cards.
            if (openClassBean2 == null || TextUtils.isEmpty(openClassBean2.remindMsg)) {
                tips = "您的次卡已用尽，购买次卡后即可继续预约。";
            } else {
                tips = openClassBean2.remindMsg;
            }
            if (TextUtils.equals(AppConfig.buyCardEnabled, "y")) {
                showBuyTimesDialog(tips, activity);
            }

            return false;
        } else {
            String tips = "";

            if (openClassBean2 == null) {
                tips = "操作失败";
            } else {
                tips = openClassBean2.remindMsg;
            }
            ToastUtils.showToast(activity, tips);
        }
        return false;
    }

    /**
     * Builds the order parameters, signs them against the order URL, and hands the joined
     * key=value pairs as form data to the in-app page with buying enabled. Pairs are written in
     * HashMap iteration order, which Java does not define.
     */
    public static void openPayPage(String goodsId, Activity activity) {
        ShareHelper.init(activity);
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userId", AppState.userId);
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("isAlipay", "1");
        paramsMap.put("talk_token", TokenStore.getToken(activity));
        paramsMap.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        paramsMap.put("fromType", "andrKid");
        String urlwithparams = HttpClientUtil.resolveUrl(ApiConfig.BASE_URL + "/Pay/openClassOrder");
        // Called before the map is serialized, so any entries it adds to the map are part of the
        // body.
        HttpClientUtil.signParams(paramsMap, urlwithparams);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        String param = builder.toString();
        // Drops the trailing '&' left by the loop; for example "a=1&b=2&" becomes "a=1&b=2". The
        // map always holds at least six entries, so the string is never empty here. getBytes uses
        // the platform default charset.
        byte[] formData = param.substring(0, param.length() - 1).getBytes();

        GuideACACtivity.Params p = new GuideACACtivity.Params();
        p.url = urlwithparams;
        p.formData = formData;
        p.supportBuy = true;
        UserUtils.openGuidePage(activity, p);
    }

    /**
     * Adds deltaNum to the text count, treating unparsable text as 0. For example "12" with delta
     * 1 becomes "13", and "abc" becomes "1". It then sets the flag and redraws. Nothing happens if
     * no class is pending.
     */
    private void updateAppointState(int appointState, int deltaNum) {
        if (pendingBean != null) {
            pendingBean.appointNum = "" + (ParseUtils.parseIntOr(pendingBean.appointNum, 0) + deltaNum);
            pendingBean.appointFlag = appointState;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Offers to buy class cards after a booking fails for lack of balance. The first button opens
     * the purchase page, the second only closes the dialog, and both send an analytics event.
     */
    public static void showBuyTimesDialog(String tipText, Activity activity) {

        final TalkAlertDialog dialog = new TalkAlertDialog(activity, R.style.dialog_untran);
        dialog.withTitle("预约失败")
                .withTitleColor("#020202")
                .withMessage(tipText)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("购买次卡")
                .withButton2Text("暂不预约")
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "Paydialog", "购买");
                        UserUtils.openPurchase(activity);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(activity, "Paydialog", "稍后");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Serves all five row kinds from one list. The type constants 0 to 4 have to stay below
     * getViewTypeCount, because ListView uses them as indexes into its recycling pools.
     */
    public static class ScheduleCourseAdapter extends BaseAdapter implements View.OnClickListener {
        public static final int TYPE_COURSE = 0;
        public static final int TYPE_DAY_HEADER = 1;
        public static final int TYPE_OPEN_CLASS = 2;
        public static final int TYPE_RECOMMEND_COURSE = 3;
        public static final int TYPE_RECOMMEND_OPEN_CLASS = 4;

        private List<ScheduleCourBean> dataList;
        private Activity context;
        private ImageLoader imageLoader;

        private DisplayImageOptions imageOptions;

        private int cornerRadius = 0;


        private BespokeAdapterListener appointListener;
        TaskCallback callback;

        //复用BespokeAdapter的数据绑定逻辑
        private final AppointViewBinder appointViewBinder = new AppointViewBinder();

        /**
         * The open class last clicked, through its button or its row. The PDF result under code
         * 2001 writes into it before entering.
         */
        OpenClassBean selectedBean;

        public ScheduleCourseAdapter(Activity activity,
                                     List<ScheduleCourBean> list, BespokeAdapterListener listener,
                                     TaskCallback callback) {
            this.callback = callback;
            this.appointListener = listener;
            cornerRadius = activity.getResources().getDimensionPixelOffset(R.dimen.open_class_img_corner);
            this.dataList = list;
            this.context = activity;
            imageLoader = ImageLoader.getInstance();

            // Cover and course images share one placeholder for loading, failure and empty URIs,
            // and are drawn with the corner radius read above.
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.openclass_loadfail)
                    .showImageOnLoading(R.drawable.openclass_loadfail)
                    .showImageOnFail(R.drawable.openclass_loadfail)
                    .showCornerRadius(cornerRadius)
                    .build();

        }

        /**
         * Separate options used only for open-class teacher avatars.
         */
        private DisplayImageOptions defaultOptions = ToastUtils.getImageOptions(MainApplication.inst());

        @Override
        public int getViewTypeCount() {
            return 5;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Raw itemUIType 1002 maps to TYPE_RECOMMEND_OPEN_CLASS when pageType is 1 and to
         * TYPE_OPEN_CLASS otherwise. Raw value 10 maps to TYPE_RECOMMEND_COURSE, and any other raw
         * value is returned as is, so 0 is a course row and 1 a day header.
         */
        @Override
        public int getItemViewType(int position) {
            ScheduleCourBean schedule = dataList.get(position);
            return pageType == 1 && schedule.itemUIType == 1002 ? TYPE_RECOMMEND_OPEN_CLASS
                    : schedule.itemUIType == 1002 ? TYPE_OPEN_CLASS :
                    schedule.itemUIType == 10 ? TYPE_RECOMMEND_COURSE : schedule.itemUIType;
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the bean; callers read dataList directly.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            ScheduleCourBean item = dataList.get(position);
            int itemUIType = getItemViewType(position);
            LogUtil.debug("dev", "标题：" + item.courseNameLesson + " itemViewType：" + itemUIType);
            CourseItemHolder viewHolder;
            // ListView recycles a view only into the same view type, so the holder stored in the
            // tag has the class this row needs.
            if (convertView != null) {
                view = convertView;
                viewHolder = (CourseItemHolder) view.getTag();
            } else {
                if (itemUIType == TYPE_COURSE) {
                    view = LayoutInflater.from(context).inflate(
                            R.layout.ongoing_yiyue, parent, false);
                    viewHolder = new CourseItemHolder(view);
                    view.setTag(viewHolder);
                    // The listener is attached once when the row is inflated. The bean it acts on
                    // is attached on every bind through tag_secend.
                    viewHolder.teacherPic.setOnClickListener(this);
                    viewHolder.classTimeText.setTextColor(0xFFFF8200);

                } else if (itemUIType == TYPE_DAY_HEADER) {
                    view = LayoutInflater.from(context).inflate(
                            R.layout.course_history_day_txt, parent, false);
                    viewHolder = new DayHeaderHolder(view);
                    view.setTag(viewHolder);
                } else if (itemUIType == TYPE_OPEN_CLASS) {
                    view = LayoutInflater.from(context).inflate(
                            R.layout.open_class_kebiao, parent, false);
                    viewHolder = new OpenClassScheduleHolder(view);
                    ((OpenClassScheduleHolder) viewHolder).appointButton.setOnClickListener(this);
                    view.setTag(viewHolder);
                } else if (itemUIType == TYPE_RECOMMEND_COURSE) {
                    view = LayoutInflater.from(context).inflate(
                            R.layout.tese_banke_kebiao_recommend, parent, false);
                    viewHolder = new RecommendCourseHolder(view);
                    view.setTag(viewHolder);
                    // The RecommendCourse behind this button is attached in bindRecommendCourse
                    // through tag_secend on the holder's moreButton.
                    view.findViewById(R.id.more).setOnClickListener(this);
                } else if (itemUIType == TYPE_RECOMMEND_OPEN_CLASS) {
                    view = LayoutInflater.from(context).inflate(
                            R.layout.open_class_recommend, parent, false);
                    viewHolder = new RecommendOpenClassHolder(view);
                    view.setTag(viewHolder);
                } else {
                    // Types this adapter does not know get a blank view without a tag, and nothing
                    // is bound into it.
                    return new View(context);
                }
            }

            if (itemUIType == TYPE_COURSE) {
                bindCourseItem(item, viewHolder, itemUIType);
                bindCourseItemLine(viewHolder, position, item);
            } else if (itemUIType == TYPE_DAY_HEADER) {
                DayHeaderHolder headerHolder = (DayHeaderHolder) viewHolder;
                headerHolder.dayTimeText.setText(item.month + "月" + item.day + "日");
            } else if (itemUIType == TYPE_OPEN_CLASS) {
                OpenClassBean openClassBean = (OpenClassBean) item;
                OpenClassScheduleHolder scheduleHolder = (OpenClassScheduleHolder) viewHolder;
                scheduleHolder.appointButton.setTag(R.id.tag_secend, openClassBean);
                bindOpenClassSchedule (position, openClassBean, scheduleHolder);
            } else if (itemUIType == TYPE_RECOMMEND_COURSE) {
                bindRecommendCourse(item, viewHolder, position);
            } else if (itemUIType ==TYPE_RECOMMEND_OPEN_CLASS) {
                bindRecommendOpenClass (position, (OpenClassBean) item, (RecommendOpenClassHolder) viewHolder);
            }

            return view;
        }

        /**
         * Hides the divider on the first row and on any row directly under a day header. For
         * example, in [header, course, course] the first course has no divider and the second has
         * one. It also attaches the bean to the teacher picture for onClick.
         */
        private void bindCourseItemLine(CourseItemHolder viewHolder, int position,
                                        final ScheduleCourBean schedule) {
            if (position == 0) {
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                ScheduleCourBean pre = dataList.get(position - 1);
                if (pre.itemUIType == ScheduleCourseAdapter.TYPE_DAY_HEADER) {
                    viewHolder.dividerLine.setVisibility(View.GONE);
                } else {
                    viewHolder.dividerLine.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.teacherPic.setTag(R.id.tag_secend, schedule);
        }

        private void bindOpenClassSchedule(int position,
                                                   OpenClassBean openClassBean,
                                                   OpenClassScheduleHolder scheduleHolder) {

            if (scheduleHolder.placeholderView != null) {
                if (position == dataList.size() - 1) {
                    scheduleHolder.placeholderView.setVisibility(View.VISIBLE);
                } else {
                    scheduleHolder.placeholderView.setVisibility(View.GONE);
                }
            }

            scheduleHolder.placeholderView.setVisibility(View.GONE);
            appointViewBinder.welfareLayout = scheduleHolder.welfareLayout;
            appointViewBinder.tagsLayout = scheduleHolder.tagsLayout;
            appointViewBinder.titleText = scheduleHolder.titleText;
            appointViewBinder.appointButton = scheduleHolder.appointButton;
            appointViewBinder.signupNumText = scheduleHolder.signupNumText;
            appointViewBinder.teacherText = scheduleHolder.teacherText;
            appointViewBinder.timeText = scheduleHolder.timeText;
            appointViewBinder.paidOnlyIcon = scheduleHolder.paidOnlyIcon;
            appointViewBinder.nowPriceText = scheduleHolder.nowPriceText;
            appointViewBinder.recommendImage = scheduleHolder.recommendImage;
            appointViewBinder.originPriceText = scheduleHolder.originPriceText;
            appointViewBinder.contentLayout = scheduleHolder.contentLayout;
            appointViewBinder.animationImage = scheduleHolder.animationImage;
            appointViewBinder.teacherAvatar = scheduleHolder.teacherAvatar;

            // The list position is stored on the bean, so onOpenClassClick can pass it on to
            // onAppointClick.
            openClassBean.position = position;

            imageLoader.displayImage(openClassBean.pic,
                    scheduleHolder.coverImage,
                    imageOptions);
            imageLoader.displayImage(openClassBean.teaPic,
                    scheduleHolder.teacherAvatar,
                    defaultOptions);
            BespokeAdapter.bindOpenClass(openClassBean, appointViewBinder, context);
        }

        /**
         * A class type of 13 hides the point type with INVISIBLE, which keeps its space. Lesson
         * type 1 hides the first name line and lesson type 2 hides the second.
         */
        private void bindCourseItem(ScheduleCourBean scheduleCour,
                                    CourseItemHolder viewHolder, int itemType) {
            imageLoader.displayImage(scheduleCour.teaPic,
                    viewHolder.teacherPic,
                    imageOptions);
            viewHolder.teacherNameText.setText(scheduleCour.teaName);
            String time = TimeUtils.formatCourseTime(scheduleCour.courseTimeStart, scheduleCour.courseTimeEnd);
            viewHolder.classTimeText.setText(time);

            if (scheduleCour.classTypeId != 13) {
                viewHolder.pointTypeText.setText(scheduleCour.pointType);
                viewHolder.pointTypeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pointTypeText.setVisibility(View.INVISIBLE);
            }

            ScheduleAdapter.bindLessonType(viewHolder.lessonTypeText, scheduleCour);
            if (scheduleCour.lessonType == 1) {
                viewHolder.lessonNameFirstText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(scheduleCour.lessonTypeText)) {
                    viewHolder.lessonNameFirstText.setVisibility(View.VISIBLE);
                    viewHolder.lessonNameFirstText.setText(scheduleCour.lessonTypeText);
                } else {
                    viewHolder.lessonNameFirstText.setVisibility(View.GONE);
                }
            }

            if (scheduleCour.lessonType == 2) {
                viewHolder.lessonNameSecondText.setVisibility(View.GONE);
            } else {
                viewHolder.lessonNameSecondText.setVisibility(View.VISIBLE);
                // The second line joins top and unit with " > " when the unit is not empty; for
                // example "Level 1" and "Unit 3" give "Level 1 > Unit 3".
                String courSortText = scheduleCour.courseNameTop;
                if (!StringUtils.isEmpty(scheduleCour.courseNameUnit)) {
                    courSortText += " > " + scheduleCour.courseNameUnit;
                }
                viewHolder.lessonNameSecondText.setText(courSortText);
            }
            viewHolder.lessonNameThirdText.setText(scheduleCour.courseNameLesson);
        }

        /**
         * With no now_price, a class that is not free shows its original price as the current
         * price. Otherwise the original price is shown next to the number plus unit, for example
         * "9.9" and "元" give "9.9元". Free classes (is_charge 1) get green text and a blank
         * original price.
         */
        private void bindRecommendOpenClass(int position, OpenClassBean openClassBean,
                                            RecommendOpenClassHolder openClassHolder) {
            openClassHolder.titleText.setText(openClassBean.title);
            openClassHolder.teacherText.setText(openClassBean.teaName);
            if (TextUtils.isEmpty(openClassBean.now_price)) {
                if (openClassBean.is_charge != 1) {
                    openClassHolder.nowPriceText.setText(openClassBean.origin_price);
                }
            } else {
                openClassHolder.originPriceText.setText(openClassBean.origin_price);
                openClassHolder.nowPriceText.setText(openClassBean.nowPriceNum + openClassBean.nowPriceUnit);
            }
            if (openClassBean.is_charge == 1) {
                openClassHolder.nowPriceText.setTextColor(0xFF59C742);
                openClassHolder.originPriceText.setText("");
            } else {
                openClassHolder.nowPriceText.setTextColor(0xFFFF3900);
            }
            openClassHolder.classTypeNameView.setVisibility(View.VISIBLE);
            openClassHolder.welfareLayout.setVisibility(View.GONE);
            // Both timestamps are in seconds and are turned into milliseconds, and an unparsable
            // value becomes 0.
            long beginTime = ParseUtils.parseLongOr(openClassBean.time, 0L) * 1000L;
            long endTime = ParseUtils.parseLongOr(openClassBean.end_time, 0L) * 1000L;
            openClassHolder.timeText.setText(openClassBean.getTextForFutureClass(beginTime) + " "
                    + openClassBean.getTimeForFutureClass(beginTime, endTime));
            imageLoader.displayImage(openClassBean.pic,
                    openClassHolder.coverImage,
                    imageOptions);
            openClassHolder.teacherAvatar.setImageUri(openClassBean.teaPic, R.drawable.tea);
        }

        @Override
        public void onClick(View v) {
            // Each clickable view carries its bean under tag_secend, and the view id decides how
            // the bean is read and what happens.
            ScheduleCourBean scheduleCourBean = (ScheduleCourBean) v.getTag(R.id.tag_secend);
            switch (v.getId()) {
                case R.id.yuyue:
                    OpenClassBean openClassBean = (OpenClassBean) v.getTag(R.id.tag_secend);
                    selectedBean = openClassBean;
                    if (pageType == 1) {
                        MobclickAgent.onEvent(context, "Openclassmainpagerec", "预约");
                    }
                    onOpenClassClick (openClassBean, appointListener, context, callback);

                    break;
                case R.id.img_itemCourse_teapic_public:
                    // Teacher details open only for lessons that are neither lesson type 2 nor
                    // class type 13.
                    if (scheduleCourBean.lessonType != 2 && scheduleCourBean.classTypeId != 13) {
                        openTeacherDetail(scheduleCourBean);
                    }
                    break;
                case R.id.more:
                    if (pageType == 1) {
                        MobclickAgent.onEvent(context, "Openclassmainpagerec", "了解详情");
                    }
                    RecommendCourse recommendCourse = (RecommendCourse) v.getTag(R.id.tag_secend);
                    PurchaseListActivity.goToOrderPageTese (recommendCourse.id, recommendCourse.title, context);
                default:
                    break;
            }
        }

        private void openTeacherDetail(ScheduleCourBean schedule) {
            String feeType = schedule.teaID;
            // teaID has to be non-empty and parse to a non-zero integer. "0" and non-numeric ids
            // open nothing.
            if (!TextUtils.isEmpty(feeType) && ParseUtils.parseIntOr(feeType, 0) != 0) {
                Intent intent = new Intent(context, TeacherDetailActivity.class);
                intent.putExtra("coll_tea_id",
                        schedule.teaID);
                context.startActivity(intent);
            }
        }

        /**
         * Base class for every holder, so getView can keep a single holder variable. Subclasses
         * use the empty constructor and fill only their own fields, which leaves these fields null
         * in them.
         */
        private class CourseItemHolder {
            ImageView teacherPic;
            TextView teacherNameText;
            TextView classTimeText;
            TextView pointTypeText;
            TextView lessonTypeText;
            TextView lessonNameFirstText;

            View dividerLine;
            TextView lessonNameSecondText;
            TextView lessonNameThirdText;

            public CourseItemHolder (View view) {
                teacherPic = (ImageView) view.findViewById(R.id.img_itemCourse_teapic_public);
                teacherNameText = (TextView) view.findViewById(R.id.tv_itemCourse_teaName_public);
                classTimeText = (TextView) view
                        .findViewById(R.id.tv_itemCourse_classTime_public);
                pointTypeText = (TextView) view
                        .findViewById(R.id.tv_itemCourse_pointType_public);
                lessonTypeText = (TextView) view
                        .findViewById(R.id.tv_itemCourse_lessionType_public);
                lessonNameFirstText = (TextView) view
                        .findViewById(R.id.tv_itemCourse_lessonname_first_public);

                lessonNameSecondText = (TextView) view
                        .findViewById(R.id.tv_itemCourse_lessonname_second_public);
                lessonNameThirdText = (TextView) view
                        .findViewById(R.id.tv_itemCourse_lessonname_third_public);

                dividerLine = view.findViewById(R.id.view_line_public);
            }

            public CourseItemHolder() {
            }
        }

        /**
         * 列表项点击时的处理
         *
         */
        public void handleItemClick(int position, ListView listView) {
            // position counts list header views, so the header count is subtracted before
            // indexing. For example, with one header a click at position 3 reads item 2, and
            // clicks on headers or past the end are ignored.
            if (dataList == null || dataList.size() < 1) {
                return;
            }

            int headerViewsCount = listView.getHeaderViewsCount();
            int adjustedPosition = position - headerViewsCount;
            if (adjustedPosition >= dataList.size() || adjustedPosition < 0) {
                return;
            }

            ScheduleCourBean item = dataList.get(adjustedPosition);
            if (item == null) {
                return;
            }

            Activity context = this.context;
            // itemUIType 0 is a regular lesson. Lesson types 2 and 7 open the small-class manager
            // and class type 13 opens the special-class manager. Any other lesson opens depending
            // on its end time and sale fields.
            if (item.itemUIType == 0) {
                AppConfig.bbsIsVideo = String.valueOf(item.bbsIsVideo);
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_pdf_url", item);
                AppConfig.courseTimeStart = item.courseTimeStart;
                if (item.lessonType == 2) {
                    Intent intent = new Intent(context,
                            SmallClasCourseManager.class);
                    intent.putExtra("key_appoint_id",
                            item.appointId);
                    intent.putExtra("key_course_tag",
                            item.courState);
                    intent.putExtra("key_lesson_type",
                            item.lessonType);
                    intent.putExtra("courseID", item.courseID);
                    context.startActivity(intent);
                } else if (item.lessonType == 7) {
                    Intent intent = new Intent(context,
                            SmallClasCourseManager.class);
                    intent.putExtra("key_appoint_id",
                            item.appointId);
                    intent.putExtra("key_course_tag",
                            item.courState);
                    intent.putExtra("courseID", item.courseID);
                    intent.putExtra("key_lesson_type",
                            item.lessonType);
                    context.startActivity(intent);
                } else if(item.classTypeId == 13){
                    Intent intent = new Intent(context,
                            SpecialClassCourManagerActivity.class);
                    intent.putExtra("key_appoint_id",
                            item.appointId);
                    intent.putExtra("roomId",
                            item.roomId);
                    context.startActivity(intent);
                }else {
                    // An end time that cannot be parsed becomes Long.MAX_VALUE, so that lesson
                    // never counts as ended.
                    long nowtime = System.currentTimeMillis();
                    long endtime = Long.MAX_VALUE;
                    try {
                        endtime = DateUtils.parseDate(
                                item.courseTimeEnd, "yyyy-MM-dd HH:mm:ss").getTime();
                    } catch (Exception e) {
                    }
                    // Ended lessons open CourManaYsActivity. Lessons with usePoint "buy" store
                    // their details in AppConfig statics and open the test manager for a result.
                    // Other lessons open the test manager unless isSale is "y", and in that case
                    // the click does nothing.
                    if (nowtime >= endtime) {
                        Intent intent = new Intent(context, CourManaYsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if ("buy".equals(item.usePoint)) {
                        AppConfig.testAppointId = item.appointId;
                        AppConfig.testClassTypeId = String.valueOf(item.classTypeId);
                        AppConfig.testTeaPic = item.teaPic;
                        AppConfig.testCourseTimeStart = item.courseTimeStart;
                        AppConfig.testCourseName = item.courseNameLesson;
                        AppConfig.testTeaName = item.teaName;
                        Intent intent = new Intent(context, TestCourseManager.class);
                        intent.putExtras(bundle);
                        context.startActivityForResult(intent, 0);
                    } else if (!"y".equals(item.isSale)) {
                        Intent intent = new Intent(context, TestCourseManager.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            } else if (item.lessonType == 6) {
                selectedBean = (OpenClassBean) item;
                onScheduleClick(item, context, callback);
            } else if (item.lessonType == 5) {
                // Reads the same index as adjustedPosition, which the bounds check above has
                // already validated.
                RecommendCourse recommendCourse = (RecommendCourse)dataList.get(position - headerViewsCount);
                PurchaseListActivity.goToOrderPageTese (recommendCourse.id, recommendCourse.title, this.context);
            }
        }

        /**
         * Signup closes at startTime, which comes in seconds. Within 48 hours of it the row shows
         * a day and hour countdown, and otherwise it shows the date range.
         */
        private void bindRecommendCourse(ScheduleCourBean item, CourseItemHolder viewHolder, int position) {
            RecommendCourse recommendCourse = (RecommendCourse)item;
            RecommendCourseHolder courseHolder = (RecommendCourseHolder) viewHolder;
            courseHolder.teacherText.setText("主讲: "+ recommendCourse.teaName);
            courseHolder.moreButton.setTag(R.id.tag_secend, recommendCourse);
            long endTime = ParseUtils.parseLongOr(recommendCourse.endTime, 0L) * 1000L;
            long retainTime = endTime - System.currentTimeMillis();
            long startTime = ParseUtils.parseLongOr(recommendCourse.startTime, 0L) * 1000L;
            long prepareTime = startTime - System.currentTimeMillis();
            courseHolder.placeholderView.setVisibility(View.GONE);
            // Hours are floored and day is worked out before the hour is clamped. For example,
            // 30.5 hours left gives hour 30, day 1 and then hour 6, shown as "1天6小时". Twenty
            // minutes left gives hour 0 and day 0, and the clamp turns it into "0天1小时".
            if (prepareTime > 0 && (int)(prepareTime/(1000*3600)) < 48) {
                int hour = (int) (prepareTime/(1000*3600));
                int day = hour / 24;
                if (hour < 1) {
                    hour = 1;
                }
                hour = hour % 24;
                String appendText = day + "天" + hour + "小时";
                SpannableString spannableString = new SpannableString("还有 "+appendText+" 停止报名!");
                // The prefix "还有 " is three characters long, so the span from 3 to 3 plus the
                // countdown length colours exactly the countdown.
                spannableString.setSpan(new ForegroundColorSpan(0xFFFF8200), 3, appendText.length()+3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                courseHolder.signupHintText.setText(spannableString);
            } else {
                // Past the 48-hour window, or once signup has started, the text is the start and
                // end dates joined by "-", for example "2024.01.02-2024.02.03" in "yyyy.MM.dd"
                // form.
                String startTimeStr = DateUtils.formatDate(startTime, "yyyy.MM.dd");
                String endTimeStr = DateUtils.formatDate(endTime, "yyyy.MM.dd");
                courseHolder.signupHintText.setText(startTimeStr + "-" + endTimeStr);
            }

            courseHolder.titleText.setText(recommendCourse.title);
            courseHolder.classTypeNameView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(recommendCourse.pic,
                    courseHolder.coverImage,
                    imageOptions);
        }

        private class DayHeaderHolder extends CourseItemHolder {
            public View topLine;
            public TextView dayTimeText;

            public DayHeaderHolder(View view) {
                topLine = view.findViewById(R.id.top_line);
                dayTimeText = (TextView) view.findViewById(R.id.daytime);
            }

        }

        private class OpenClassScheduleHolder extends CourseItemHolder {

            private ImageView coverImage;
            private TextView titleText;
            private TextView teacherText;
            private TextView signupNumText;
            private TextView appointButton;
            private TextView timeText;
            public ImageView teacherAvatar;
            public ImageView animationImage;
            private ViewGroup tagsLayout;
            View recommendImage;
            View lineView;

            private View paidOnlyIcon;
            private View welfareLayout;

            private View contentLayout;

            private TextView originPriceText;
            private TextView nowPriceText;

            private View placeholderView;

            public OpenClassScheduleHolder(View view) {
                coverImage = (ImageView) view.findViewById(R.id.image);
                titleText = (TextView) view.findViewById(R.id.title);
                teacherText = (TextView) view.findViewById(R.id.teacher);
                signupNumText = (TextView) view.findViewById(R.id.baoingnum);
                appointButton = (TextView) view.findViewById(R.id.yuyue);
                timeText = (TextView) view.findViewById(R.id.time);
                teacherAvatar = (ImageView) view.findViewById(R.id.iv_bookClass_img);
                animationImage = (ImageView) view.findViewById(R.id.animation);
                tagsLayout = (ViewGroup) view.findViewById(R.id.tags);
                ((SequentialLayout)tagsLayout).setSpacing(DensityUtils2.dp2px(5f), -1);
                paidOnlyIcon = view.findViewById(R.id.fufei_zhuanyong_img);
                welfareLayout = view.findViewById(R.id.welfareFL);
                contentLayout = view.findViewById(R.id.rel);
                recommendImage = view.findViewById(R.id.recommendImg);

                originPriceText = (TextView) view.findViewById(R.id.originPrice);
                nowPriceText = (TextView) view.findViewById(R.id.nowPrice);
                placeholderView = view.findViewById(R.id.placeholder);
            }
        }


        /**
         * Holder for the TYPE_RECOMMEND_OPEN_CLASS layout. It has no booking button, so these rows
         * react only to list item clicks.
         */
        private class RecommendOpenClassHolder extends CourseItemHolder{


            private ImageView coverImage;
            private TalkImageView teacherAvatar;
            private TextView titleText;
            private TextView teacherText;

            private FrameLayout welfareLayout;

            private TextView originPriceText;
            private TextView nowPriceText;
            private TextView timeText;
            private View classTypeNameView;

            public RecommendOpenClassHolder(View view) {
                coverImage = (ImageView) view.findViewById(R.id.image);
                teacherAvatar = (TalkImageView) view.findViewById(R.id.iv_bookClass_img);
                titleText = (TextView) view.findViewById(R.id.title);
                teacherText = (TextView) view.findViewById(R.id.teacher);

                originPriceText = (TextView) view.findViewById(R.id.originPrice);
                nowPriceText = (TextView) view.findViewById(R.id.nowPrice);
                timeText = (TextView)view.findViewById(R.id.tv_time);
                welfareLayout = (FrameLayout) view.findViewById(R.id.welfareFL);
                classTypeNameView = view.findViewById(R.id.tv_class_type_name);
            }
        }

        private class RecommendCourseHolder extends CourseItemHolder{
            private ImageView coverImage;

            TextView titleText;
            TextView teacherText;
            View placeholderView;
            View moreButton;
            TextView signupHintText;
            View topLine;
            View dividerView;
            View classTypeNameView;

            RecommendCourseHolder(View view) {
                topLine = view.findViewById(R.id.topline);
                // The top line is hidden and the divider is shown once, when the holder is
                // created, and no bind changes them afterwards.
                topLine.setVisibility(View.GONE);
                moreButton = view.findViewById(R.id.more);
                coverImage = (ImageView) view.findViewById(R.id.image);

                titleText = (TextView) view.findViewById(R.id.title);
                teacherText = (TextView) view.findViewById(R.id.teacher);
                placeholderView = view.findViewById(R.id.placeholder);
                signupHintText = (TextView) view
                        .findViewById(R.id.baominghint);
                dividerView = view.findViewById(R.id.view_divider);
                dividerView.setVisibility(View.VISIBLE);
                classTypeNameView = view.findViewById(R.id.tv_class_type_name);

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Clicks that arrive before the first successful load are ignored.
        if (adapter != null) {
            adapter.handleItemClick(position, listView);
        }
    }

    /**
     * A booked class (appointFlag 1) always enters the classroom. An unbooked class of type 3 or 2
     * goes to onAppointClick, and a class with classType 1 only shows a toast while userIsBuy is
     * "free". Any other class enters directly when now is within an hour of its start and before
     * its end, and books otherwise.
     */
    public static void onOpenClassClick(final OpenClassBean item,
                                         final BespokeAdapterListener appointListener,
                                         final Activity context, final TaskCallback callback) {
        if (1 == item.appointFlag) {
            if (item.is_charge == 1) {
                MobclickAgent.onEvent(context, "Openclass", "免费公开课进入教室");
            } else  if(item.is_charge == 2) {
                MobclickAgent.onEvent(context, "Openclass", "付钱公开课进入课程详情页");
            } else {
                MobclickAgent.onEvent(context, "Openclass", "付费公开课进入教室上课");
            }
            enterClassRoom(item, context, callback);
        } else {
            // 付费公开课预约事件统计
            if (item.is_charge == 3 || item.is_charge == 2) {
                if (item.is_charge == 3) {
                    MobclickAgent.onEvent(context, "Openclass", "付费公开课预约");
                }else {
                    MobclickAgent.onEvent(context, "Openclass", "付钱公开课预约");
                }
                // 处理付费公开课
                appointListener.onAppointClick(item, item.position);
            } else if (item.classType == 1 && "free".equalsIgnoreCase(AppState.userIsBuy)) {
                MobclickAgent.onEvent(context, "Openclass", "免费公开课预约");
                ToastUtils.showToast(context, "登录ExampleEdu官网完成付费后即可进入该公开课");
            } else {
                long beginTime = ParseUtils.parseLongOr(item.time, 0L) * 1000L;
                long endTime = ParseUtils.parseLongOr(item.end_time, 0L) * 1000L;
                long nowTime = System.currentTimeMillis();

                // For example, a start 20 minutes away with an end 80 minutes away enters at once.
                // An ended class goes to onAppointClick, where isClassAvailable shows the ended
                // toast and stops.
                if (beginTime > nowTime + 3600 * 1000 || nowTime > endTime)  // 超过一小时 或者结束时间已经超过
                // 不进教室，进入预约流程
                {
                    MobclickAgent.onEvent(context, "Openclass", "免费公开课预约");
                    appointListener.onAppointClick(item, item.position);
                } else {
                    MobclickAgent.onEvent(context, "Openclass", "免费公开课进入教室");
                    enterClassRoom(item, context, callback);
                }
            }
        }
    }

    /**
     * Delegates to enterOpenClass, which notifies observers first.
     */
    private static void enterClassRoom(OpenClassBean item, Activity context, TaskCallback callback) {
        enterOpenClass(context, item);
    }

    private static void loadPdfUrl (String courseId, Activity activity, TaskCallback callback) {
        // Request code 2001 sends the URL to the onPostExecute branch that stores it on the
        // adapter's selected class.
        PdfUrlTask pdfUrlTask = new PdfUrlTask(activity, callback, 2001);
        pdfUrlTask.courseId = courseId;

        pdfUrlTask.execute();
    }

    public static class PdfUrlTask extends BaseAsyncTask<Void, Integer, String> {

        public String courseId;


        public PdfUrlTask(Activity activity,
                          TaskCallback callback, int requestCode) {
            super(activity, callback, requestCode);
        }

        @Override
        protected String doInBackground(Void... params) {
            return fetchPdfUrl(params);
        }

        /**
         * An exception leaves the empty string as the result.
         */
        protected String fetchPdfUrl(Void... parmas) {
            String data = "";
            try {
                data = UserApi.getCoursePdfUrl(AppState.userId, courseId, mAppContext);
            } catch (Exception e) {
            }
            return data;
        }

    }

    /**
     * Row-tap path, which never books. Booked classes and type 3 or 2 classes enter the classroom
     * even when not booked. Other classes enter unless classType is 1 and userIsBuy is "free",
     * which only shows a toast.
     */
    public static void onScheduleClick(final ScheduleCourBean item, final Activity context, TaskCallback callback) {
        OpenClassBean openClassBean = (OpenClassBean)item;
        if (1 == openClassBean.appointFlag) {
            enterClassRoom(openClassBean, context, callback);
            if (openClassBean.is_charge == 1) {
                MobclickAgent.onEvent(context, "Openclass", "免费公开课进入教室");
            } else  if (openClassBean.is_charge == 2) {
                MobclickAgent.onEvent(context, "Openclass", "付钱公开课进入课程详情页");
            } else {
                MobclickAgent.onEvent(context, "Openclass", "付费公开课进入教室上课");
            }
        } else if (openClassBean.is_charge == 3 || openClassBean.is_charge == 2) {
            if (openClassBean.is_charge == 3) {
                MobclickAgent.onEvent(context, "Openclass", "付费公开课进入教室上课");
            } else {
                MobclickAgent.onEvent(context, "Openclass", "付钱公开课进入课程详情页");
            }
            enterClassRoom(openClassBean, context, callback);
        } else {
            MobclickAgent.onEvent(context, "Openclass", "免费公开课进入教室");
            if (openClassBean.classType == 1 && "free".equalsIgnoreCase(AppState.userIsBuy)) {
                ToastUtils.showToast(context.getApplicationContext(), "登录ExampleEdu官网完成付费后即可进入该公开课");
            } else {
                enterClassRoom(openClassBean, context, callback);
            }
        }
    }

    public void setPageType(int type) {
        // The field is static, so this changes the row layout and analytics for every instance and
        // adapter, including views already on screen once they are rebound.
        this.pageType = type;
    }
}

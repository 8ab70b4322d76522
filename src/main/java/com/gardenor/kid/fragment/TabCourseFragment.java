/*
 * Shows the course schedule for one day picked from a horizontal date strip, with an ad banner
 * above and a pull-to-refresh course list below. initData takes the user from the parent fragment,
 * fills the banner and runs task 1001 for the list of dates. That result picks the selected day
 * and marks every date unloaded, then task 1002 loads that day's schedule and task 1003 appends
 * its open group courses. showScheduleList caches the result with a timestamp, so picking a date
 * again within a few minutes reuses it, and results that arrive after the date has changed are
 * dropped. Booking a course and appointing an open class start their own tasks, whose results come
 * back through the same onPostExecute dispatch.
 */
package com.gardenor.kid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gardenor.kid.R;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.adapter.CoursePdfHelper;
import com.gardenor.kid.adapter.course.CourseScheduleAdapter;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.CourListTimeBean;
import com.gardenor.kid.bean.CourseStateBean;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.UserSampleRep;
import com.gardenor.kid.community.PostDetailActivity;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.fragment.course.RunningAppointListFragment;
import com.gardenor.kid.listener.CourseActionListener;
import com.gardenor.kid.listener.CourseListListener;
import com.gardenor.kid.net.CourseApi;
import com.gardenor.kid.social.SocialManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.TimeUtil;
import com.gardenor.kid.util.TimeUtil2;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.view.AutoScrollViewBanner;
import com.gardenor.kid.view.MyHorizontalScrollView;
import com.gardenor.kid.view.PullRefreshListView;
import com.gardenor.kid.view.TabCourTimePickerView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Task results from every background task come back through onPostExecute and are told apart by
 * task id: 1001 dates, 1002 schedule, 1003 open courses, 1006 booking, 2000 open-class appointment
 * and 2001 course PDF.
 */
public class TabCourseFragment extends AbsNoTitleBaseFragment implements View.OnTouchListener,
        AdapterView.OnItemClickListener, CoursePdfHelper.CourseClickListener, CourseActionListener,
        BaseAsyncTask.TaskCallback, SafeHandler.MessageListener, AutoScrollViewBanner.BannerItemClickListener,
        MyHorizontalScrollView.ScrollStoppedListener, PullRefreshListView.PullRefreshListener,
        TabCourTimePickerView.DateChosenListener {
    /**
     * Horizontal strip that holds timeView; its offset is tracked in scrollX and moved to centre
     * the chosen day.
     */
    private MyHorizontalScrollView dateScrollView;

    private View rootView = null;

    /**
     * Sets dayWidth in init as screenWidth / VISIBLE_DAYS, so a 1080 px screen gives 216 px per
     * day.
     */
    public final static int VISIBLE_DAYS = 5;

    /**
     * Position of selectedDate in the date list, as found by timeView.getDateIndex; scrollToToday
     * uses it for the first scroll.
     */
    private int todayIndex;
    private UserSampleRep user;

    /**
     * The adapter holds this same list, so loads clear and refill it in place instead of replacing
     * it.
     */
    private LinkedList<ScheduleCourListBean.ScheduleCourBean> courseList = new LinkedList<ScheduleCourListBean.ScheduleCourBean>();
    private PullRefreshListView listView;
    private CourseScheduleAdapter adapter;

    /**
     * 右上回到今天
     */
    private View tvReturnToday;
    /**
     * Latest horizontal offset of dateScrollView, kept up to date by HorizontalScrollListener and
     * read by onDateSelected and backToToday.
     */
    private int scrollX;

    /**
     * 日期时间View
     */
    private TabCourTimePickerView timeView;

    private AutoScrollViewBanner bannerView;

    private int dayWidth;

    /**
     * Read once when the fragment is constructed.
     */
    private final int screenWidth = (int) AppConfig.screenWidth;
    public static final int REFRESH_INTERVAL = 30 * 1000;

    private SafeHandler mHandler = new SafeHandler(this);
    private Map<String, ScheduleCourListBean> scheduleCache = new ArrayMap<>();
    /**
     * Date to time in millis of the last shown load; -1 marks a date as not loaded, which makes
     * loadCachedSchedule's elapsed time huge and so treats it as stale.
     */
    private Map<String, Long> fetchTimeCache = new ArrayMap<String, Long>();
    private boolean firstScroll = true;

    /**
     * Redraws the list every 30 seconds, presumably so countdowns in rows advance, and reposts
     * itself; startRefreshTimer starts it and onDestroy removes it.
     */
    private final Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            mHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
        }
    };

    /**
     * Stays empty until the first date-list result picks the day flagged currDay == 1; once set,
     * later date-list results keep the user's choice.
     */
    private String selectedDate = "";
    // 正在加载课程的日期和它的任务：换日期后，旧日期的结果不再显示，也不存到新日期下
    private String loadingDate = "";
    /**
     * The latest schedule or open-course task, so a new load can cancel it with cancel(false),
     * which does not interrupt a running background call.
     */
    private AsyncTask<?, ?, ?> loadingTask;
    private CourseListListener parentCallback;
    private Fragment parentFragment;
    private AlertDialogBuilder remindDialog;

    /**
     * Must run before initData, because initData only loads anything when parentFragment is a
     * TabCourseNewFragment.
     */
    public void attachParentFragment(TabCourseNewFragment fragment) {
        parentFragment = fragment;
        if (fragment instanceof CourseListListener) {
            parentCallback = fragment;
        }
    }

    /**
     * 1 when the selected day is today, set from the date list and from onDateSelected.
     */
    private int todayFlag = 0;
    private int scrollDelta;
    /**
     * Schedule from task 1002, held so the 1003 result can be appended to its course list.
     */
    private ScheduleCourListBean scheduleData = null;
    /**
     * Open class whose appointment is in flight; a successful 2000 result updates its count and
     * flag.
     */
    private OpenClassBean pendingOpenClass = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = initLayout(R.layout.activity_main_tab_course);
        return rootView;
    }

    @Override
    public void init() {
        super.init();
        bannerView = (AutoScrollViewBanner) rootView.findViewById(R.id.banner_view);
        bannerView.setImageSize(750, 110);
        bannerView.setOnItemClickListener(this);

        dateScrollView = (MyHorizontalScrollView) rootView.findViewById(R.id.tabcour_mHorizontalScrollView);
        timeView = (TabCourTimePickerView) rootView.findViewById(R.id.mTimeView_time_tabcour);
        // The picker is its own click listener, and date choices come back to this fragment
        // through onDateSelected.
        timeView.setOnClickListener(timeView);
        timeView.setOnChosenCallback(this);

        dateScrollView.addScrollChangeListener(new HorizontalScrollListener());
        dateScrollView.setOnScrollStoppedListener(this);
        // onTouch only forwards ACTION_UP, so the strip can tell when a drag ends.
        dateScrollView.setOnTouchListener(this);
        // Integer division, so any remainder pixels of the screen width are not part of a day
        // cell.
        dayWidth = (screenWidth / VISIBLE_DAYS);

        listView = (PullRefreshListView) rootView.findViewById(R.id.listView_tabcourse);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshListener(this);
        listView.setCanRefresh(true);
        tvReturnToday = rootView.findViewById(R.id.tv_backto_today);
        tvReturnToday.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The return-to-today button hands the work to the picker view rather than scrolling
            // here.
            case R.id.tv_backto_today:
                MobclickAgent.onEvent(getActivity(), "Timepagemenu", "回到今天");
                if (timeView != null) {
                    timeView.backToToday();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The animation is stopped by the 1001, 1002 or 1003 result handlers.
        startLoadingAnim();
        if (parentFragment instanceof TabCourseNewFragment) {
            user = ((TabCourseNewFragment) parentFragment).getUserSample();
            showBanner();
            new LoadCourseTimeTask(getActivity(), this, 1001).execute(new Void[0]);
        }
    }

    /**
     * Records the date being loaded in loadingDate at start; the result handlers compare it with
     * selectedDate to drop a load for a date the user has left.
     */
    private void loadScheduleList() {
        if (loadingTask != null) {
            loadingTask.cancel(false);
        }
        LoadScheduleTask tcTask = new LoadScheduleTask(getActivity(), this, 1002);
        tcTask.date = loadingDate = this.selectedDate;
        loadingTask = tcTask.execute(new Void[0]);
    }

    @Override
    public void onBannerItemClick(int position, String path) {
        // position indexes AdBeanlist directly, which works because showBanner adds the items in
        // list order.
        if (user != null && user.AdBeanlist.size() != 0) {
            AdExtendBean bean = user.AdBeanlist.get(position);
            MobclickAgent.onEvent(getActivity(), "CourseBanner" + position);
            MobclickAgent.onEvent(getActivity(), "Mainpagebanner", "第" + position + "个");
            DataCollect.onPvEvent(getActivity(), "PG_curriculum_banner_AD_" + bean.id);
            // Paths with this scheme open a community post by the id parsed from the path; any
            // other path opens the ad's link in the guide page.
            if (path.startsWith("51talk://")) {
                Intent postIntent = new Intent(getActivity(), PostDetailActivity.class);
                postIntent.putExtra("post_id", CommonUtil.getPostIdFromUri(path));
                getActivity().startActivity(postIntent);
            } else {
                GuideACACtivity.Params params = new GuideACACtivity.Params();
                params.url = bean.link;
                params.title = bean.title;
                params.addShareParamOnEntry = true;
                CommonUtil.openGuide(getActivity(), params);
            }
        }
    }

    private void showBanner() {
        // Zero when there is no user or no ad list, which hides the banner.
        int bannerSize = user != null && user.AdBeanlist != null ? user.AdBeanlist.size() : 0;
        if (bannerSize == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            ArrayList<AutoScrollViewBanner.BannerItem> bannerItems = new ArrayList<>(bannerSize);
            for (AdExtendBean item : user.AdBeanlist) {
                bannerItems.add(item);
            }
            bannerView.setItems(bannerItems);
            bannerView.startAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Returns before touching any view once the host activity is gone or finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        ToastUtil.dismissLoading();
        if (taskId == 1001) {//返回时间列表
            // Logged-out users get a 15 dp right margin on the return-today button.
            if (!SocialManager.getInstance().isLoggedIn()) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tvReturnToday.getLayoutParams();
                margin.rightMargin = CommonUtil.dpToPx(15.0F);
                tvReturnToday.setLayoutParams(margin);
            }
            CourListTimeBean timeBean = (CourListTimeBean) result;
            if (timeBean != null && timeBean.mTimeBeanList != null && timeBean.mTimeBeanList.size() != 0) {
                List<CourListTimeBean.CourTimeBean> timeBeanList = timeBean.mTimeBeanList;
                final int size = timeBeanList.size();
                CourListTimeBean.CourTimeBean timeBean1;
                for (int i = 0; i < size; i++) {
                    timeBean1 = timeBeanList.get(i);
                    // Only the first day flagged as today is chosen, and only while nothing is
                    // selected yet.
                    if (timeBean1.currDay == 1 && TextUtils.isEmpty(selectedDate)) {
                        this.selectedDate = timeBean1.date;
                        this.todayFlag = 1 ;
                    }
                    // Every date is reset to unloaded, so any date tapped next takes the stale
                    // path in loadCachedSchedule until it is loaded again.
                    fetchTimeCache.put(timeBean1.date, -1L);
                    scheduleCache.put(timeBean1.date, null);
                }

                // Index of the selected date, which after a later refresh may not be today.
                todayIndex = timeView.getDateIndex(timeBean.mTimeBeanList, selectedDate);
                timeView.invalidate();
                loadScheduleList();
            } else {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        } else if (taskId == 1002) {//返回课程表
            ToastUtil.dismissLoading();
            stopLoadingAnim();
            if (parentCallback != null) {
                parentCallback.onScheduleLoaded();
            }
            // Catches a date change during the load, so the old day's courses are neither shown
            // nor cached under the new date.
            if (!selectedDate.equals(loadingDate)) {
                // 加载中换了日期（缓存里有的那天）：这份课程是旧日期的，丢掉
                listView.onRefreshComplete(null);
                return;
            }

            scheduleData = (ScheduleCourListBean) result;
            // With no schedule the open-course step is skipped and the list is emptied before the
            // error hint.
            if (scheduleData == null || scheduleData.mScheduleCourBeanList == null) {
                if (this.courseList != null) {
                    this.courseList.clear();
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                showDefaultErrorHint();
            } else {
                // Stored as loadingTask so that a new load started meanwhile cancels it.
                loadingTask = new LoadOpenCourseTask(getActivity(), this, 1003, selectedDate).execute(new Void[0]);
            }
        } else if (taskId == 1003) {//加载公开团课
            ToastUtil.dismissLoading();
            stopLoadingAnim();
            if (!selectedDate.equals(loadingDate)) {
                listView.onRefreshComplete(null);
                return;
            }
            List<ScheduleCourListBean.ScheduleCourBean> openCourseList = (List<ScheduleCourListBean.ScheduleCourBean>) result;
            // Open courses go after the regular ones; if that fetch failed (null), the regular
            // courses are still shown.
            if (openCourseList != null && scheduleData.mScheduleCourBeanList != null) {
                scheduleData.hasOpenCourse = true;
                scheduleData.mScheduleCourBeanList.addAll(openCourseList);
            }
            showScheduleList();
        } else if (taskId == 2000) {//预约公开团课
            // RunningAppointListFragment.onAppointResult decides success; on success the class is
            // marked appointed and its count rises by one.
            if (RunningAppointListFragment.onAppointResult(result, pendingOpenClass, getActivity())) {
                updateAppointState(1, 1);
            }
        } else {
            if (taskId == 1006) {
                // 预约普通课
                if (result == null) {
                    MobclickAgent.onEvent(mActivity, "Quickaboutclassun", "约课失败");
                    ToastUtil.showToast(mActivity.getApplicationContext(), "预约失败请重试...");
                    return;
                } else {
                    CourseStateBean bean = (CourseStateBean) result;
                    // Code 101 builds a dialog offering to buy courses, shown only when
                    // AppConfig.remindFlag is "y"; the toast with remindMsg below is shown for
                    // every non-null result.
                    if (bean.code == 101) {// 月卡课程不足
                        MobclickAgent.onEvent(mActivity, "Quickaboutclassun", "月卡不足");
                        remindDialog = new AlertDialogBuilder(mActivity, R.style.dialog_untran);
                        remindDialog.setTitle("温馨提示").setTitleColor("#020202")
                                .setMessage(bean.remindMsg).setMessageColor("#000000")
                                .setEffect(Effectstype.FadeIn).setCancelable(false)
                                .setPositiveText("暂不预约").setNegativeText("购买课程")
                                .setPositiveListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        MobclickAgent.onEvent(mActivity, "Paydialog", "稍后");
                                        dismiss(remindDialog);
                                    }
                                }).setNegativeListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 购买按钮
                                MobclickAgent.onEvent(mActivity, "Paydialog", "购买");
                                MobclickAgent.onEvent(mActivity, "Buyway", "快速约课包月过期充值");
                                CommonUtil.openMonthCardRecharge(mActivity);
                                dismiss(remindDialog);
                            }
                        });
                        if (TextUtils.equals(AppConfig.remindFlag, "y")) {
                            remindDialog.show();
                        }
                    }

                    ToastUtil.showToast(getActivity().getApplicationContext(), bean.remindMsg);
                    // On any success the pending date is cleared before refresh(), so refresh
                    // reloads the date list instead of only marking that date stale.
                    if (!bean.allFailed) {
                        MobclickAgent.onEvent(mActivity, "Quickaboutclasssucc");
                        AppConfig.pendingDate = "";
                        refresh();
                    } else {
                        MobclickAgent.onEvent(mActivity, "Quickaboutclassun", "约课失败");
                    }
                }
            }
            if (taskId == 2001) {
                ToastUtil.dismissLoading();
                // A null result leaves the PDF link empty; the link is stored on the adapter's
                // selected course and opened.
                String pdfUrl = result == null ? "" : (String) result;
                if (adapter != null) {
                    adapter.selectedCourse.pdf = pdfUrl;
                    CoursePdfHelper.openPdf(mActivity, adapter.selectedCourse);
                }
            }
        }
    }

    /**
     * appointNum is a string parsed with default 0; since n + num is added before the string
     * concatenation, "7" with num 1 becomes "8".
     */
    private void updateAppointState(int state, int num) {
        if (pendingOpenClass != null) {
            int n = CommonUtil.parseIntOrDefault(pendingOpenClass.appointNum, 0);
            pendingOpenClass.appointNum = n + num + "";
            pendingOpenClass.appointFlag = state;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the schedule into courseList, then caches it with the current time under selectedDate
     * so reselecting that day soon after reuses it.
     */
    private void showScheduleList() {
        courseList.clear();
        courseList.addAll(scheduleData.mScheduleCourBeanList);
        this.scheduleCache.put(selectedDate, scheduleData);
        fetchTimeCache.put(this.selectedDate, System.currentTimeMillis());
        // An empty day shows the "课程列表为空" hint and returns before the adapter, the refresh timer
        // and the first scroll.
        if (courseList == null || courseList.size() == 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            listView.onRefreshComplete(null);
            listView.completeLoad();
            showErrorHint("课程列表为空", R.drawable.icon_empty_content, false);
            return;
        }

        // The adapter is created on the first non-empty list and only notified after that.
        if (adapter == null) {
            adapter = new CourseScheduleAdapter(getActivity(), courseList, this, this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (scheduleData.showCreateSchedulLayout == 1) {
            MobclickAgent.onEvent(mActivity, "Scheduledisplay");
        }

        // The 30-second redraw runs only when the schedule reports that countdowns are enabled.
        if (scheduleData.enableCountDown()) {
            startRefreshTimer();
        } else {
            stopRefreshTimer();
        }
        listView.onRefreshComplete(null);
        listView.completeLoad();

        scrollToToday();
    }

    /**
     * Only acts while firstScroll is true, which the delayed runnable clears. After layout it
     * jumps (todayIndex - 1) day widths, then 500 ms later glides back one day; with todayIndex 3
     * and dayWidth 216 it jumps to 432 and settles at 216.
     */
    private void scrollToToday() {
        if (firstScroll) {
            dateScrollView.post(new Runnable() {
                @Override
                public void run() {
                    dateScrollView.scrollBy((todayIndex - 1) * dayWidth, 0);
                }
            });
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dateScrollView.smoothScrollBy(-(dayWidth), 0);
                    firstScroll = false;
                }
            }, 500);
        }
    }

    private void startRefreshTimer() {
        // Removing first keeps at most one refresh pending however often this is called.
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    private void stopRefreshTimer() {

    }

    @Override
    public void onPreExecute() {

    }

    /**
     * Any exception is printed and null returned, which the 1001 handler shows as an error hint.
     */
    private static class LoadCourseTimeTask extends BaseAsyncTask<Void, Void, CourListTimeBean> {

        public LoadCourseTimeTask(Activity activity, TaskCallback callback, int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected CourListTimeBean doInBackground(Void... params) {
            CourListTimeBean courListTimeBean = null;
            try {
                courListTimeBean = CourseApi.getCourseTimes(mAppContext, AppConfig.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return courListTimeBean;
        }

    }

    /**
     * date must be set before execute, as loadScheduleList does; exceptions give null, handled as
     * an empty schedule.
     */
    private static class LoadScheduleTask extends BaseAsyncTask<Void, Void, ScheduleCourListBean> {

        public String date;

        public LoadScheduleTask(Activity activity, TaskCallback callback,
                                int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected ScheduleCourListBean doInBackground(Void... params) {
            ScheduleCourListBean timelistBean = null;
            try {
                timelistBean = CourseApi.getSchedule(mAppContext, AppConfig.userId, date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return timelistBean;
        }

    }

    /**
     * Returns Object, which the 1003 handler casts back to a course list; null on failure.
     */
    private static class LoadOpenCourseTask extends BaseAsyncTask<Void, Void, Object> {

        public String date;

        public LoadOpenCourseTask(Activity activity,
                                  TaskCallback callback, int taskId, String selectedDate) {
            super(activity, callback, taskId);
            this.date = selectedDate;
        }

        @Override
        protected Object doInBackground(Void... params) {
            List<ScheduleCourListBean.ScheduleCourBean> coursels = null;
            try {
                coursels = CourseApi.getOpenCourses(mAppContext, date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return coursels;
        }
    }

    /**
     * A pull reloads the schedule for the currently selected date.
     */
    @Override
    public void onRefresh() {
        loadScheduleList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * When another screen left a different pending date, only that date is marked stale; otherwise
     * the date list is fetched again and the pending date cleared.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (!TextUtils.isEmpty(AppConfig.pendingDate) && !selectedDate.equals(AppConfig.pendingDate)) {//跳转过来的
            fetchTimeCache.put(AppConfig.pendingDate, -1L);
        } else {
            new LoadCourseTimeTask(getActivity(), this, 1001).execute(new Void[0]);
            AppConfig.pendingDate = "";
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (adapter != null) {
            adapter.handleItemClick(position, mActivity, listView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tapping a date shows cached courses if fresh and scrolls the strip so the tapped day is
     * centred.
     */
    @Override
    public void onDateSelected(String date, int dateX, int isToday) {
        //点击改变日期
        MobclickAgent.onEvent(mActivity, "Schedulelist", "点击日期");
        this.selectedDate = date;
        this.todayFlag = isToday;
        // Difference between the day's centre and the visible centre: with screenWidth 1080,
        // dayWidth 216, scrollX 216 and dateX 864, 108 + 864 - 216 - 540 gives 216, one day to the
        // right.
        scrollDelta = dayWidth / 2 + dateX - scrollX - screenWidth / 2;
        dateScrollView.smoothScrollBy(scrollDelta, 0);
        tvReturnToday.setVisibility(isToday == 1 ? View.GONE : View.VISIBLE);
        // No network load starts here; the cache decides what the list shows.
        loadCachedSchedule(date);
    }

    @Override
    public void onScrollStopped() {
        // Ends the list's refresh only when there is no pending date or it is already the selected
        // one.
        if (TextUtils.isEmpty(AppConfig.pendingDate) || selectedDate.equals(AppConfig.pendingDate)) {
            listView.finishRefresh(); // 正在刷新时处理
        }
    }

    class HorizontalScrollListener implements
            MyHorizontalScrollView.ScrollChangeListener {

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // l is the new horizontal offset of the date strip.
            scrollX = l;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                dateScrollView.onTouchUp();
                break;
        }
        // Returning false lets the scroll view handle the touch as usual.
        return false;
    }

    /**
     * Snaps the strip so the day under the screen centre is centred: with offset 540, scrollX 300
     * and dayWidth 216, (840 / 216) * 216 is 648, plus 108 gives 756, so it scrolls to 216.
     */
    @Override
    public void backToToday() {
        int offset = (int) AppConfig.screenWidth / 2;
        int scrollX2 = (scrollX + offset) / dayWidth * dayWidth;
        int scrollZ = scrollX2 + dayWidth / 2;
        dateScrollView.smoothScrollTo(scrollZ - offset, 0);
    }

    private void loadCachedSchedule(String date) {
        long lastFetchTime = fetchTimeCache.get(date);
        // Whole minutes since the last load; more than 5 means stale, so 5 min 59 s still counts
        // as fresh, and -1 gives a huge value.
        int duration = (int) ((System.currentTimeMillis() - lastFetchTime) / (1000 * 60));
        boolean needRefresh = duration > 5;
        if (needRefresh) {
            // A stale date only sets the list's empty state here; nothing is fetched.
            listView.showEmptyState(false);
        } else {
            ScheduleCourListBean scBean = scheduleCache.get(date);
            List<ScheduleCourListBean.ScheduleCourBean> bookList = scBean.mScheduleCourBeanList;
            // An empty cached day returns before the adapter's selected date is updated.
            if (bookList == null || bookList.size() == 0) {
                listView.showEmptyState(false);
                return;
            }
            courseList.clear();
            courseList.addAll(bookList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new CourseScheduleAdapter(getActivity(), courseList, this, this);
                listView.setAdapter(adapter);
            }


            if (scBean.enableCountDown()) {
                startRefreshTimer();
            } else {
                stopRefreshTimer();
            }
        }

        if (adapter != null) {
            adapter.setSelectedDate(date);
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onAppointClick(OpenClassBean bean, int adapterPos) {
        this.pendingOpenClass = bean;
        // bean.time is in seconds; an unparsable value gives 0.
        long time = CommonUtil.parseLongOrDefault(bean.time, 0L) * 1000L;
        if (RunningAppointListFragment.canAppoint(bean, mActivity)) {
            long currTime = System.currentTimeMillis();
            // Charge type 3 appoints directly if the class starts more than an hour (3600000 ms)
            // from now, else enters the trial.
            if (bean.is_charge == 3) {
                if (time > currTime + 3600000L) {
                    RunningAppointListFragment.appoint(bean.id, getActivity(), this);
                } else {
                    RunningAppointListFragment.enterTrial(bean, getActivity(), this);
                }
            } else if (bean.is_charge == 2) {
                if (!TextUtils.equals("0", bean.nowPriceNum)) {
                    if (time > currTime + 3600000L) {
                        RunningAppointListFragment.openAppointPage(bean.id, getActivity());
                    } else {
                        RunningAppointListFragment.enterTrial(bean, getActivity(), this);
                    }
                } else {
                    RunningAppointListFragment.appoint(bean.id, getActivity(), this);
                }
            } else {
                RunningAppointListFragment.appoint(bean.id, getActivity(), this);
            }
        }
	}

	@Override
	public void onBookClick(ScheduleCourListBean.ScheduleCourBean course) {
		//预约
		if (course == null) {
			return;
		}
		long startTs = TimeUtil.parseTimeMillis(course.courseTimeStart);
		long now = System.currentTimeMillis();
		// A course starting within an hour, including one already started, first shows a
		// confirmation dialog with task id 1 and the course as data; confirming books it.
		if (startTs - now <= 3600000L) {
			showOptionDialog("您预约的1小时以内的课程不能取消，请开始准备上课吧！", "确定", "取消", 1, course);
		} else {
			bookCourse(course);
		}
	}

	/**
	 * Shows loading, then books through task 1006, whose result is handled in onPostExecute.
	 */
	private void bookCourse(ScheduleCourListBean.ScheduleCourBean course) {
		ToastUtil.showLoading(mActivity);
		String timeStart = course.courseTimeStart;
		String date = "";
		// The date is the first 10 characters of the start time when it is longer than 10,
		// otherwise empty.
		if (!TextUtils.isEmpty(timeStart) && timeStart.length() > 10) {
			date = timeStart.substring(0, 10);
		}
		String time = TimeUtil2.getWeekDay(timeStart);
        BookCourseTask task = new BookCourseTask(getActivity(), this, 1006);
		task.courseId = course.courseID;
		task.teacherId = course.teaID;
		task.teachType = course.teachType;
		task.date = date;
		task.time = time;
		task.source = "ft";
		task.execute(new Void[0]);
	}

	@Override
	protected void onOptionDlgBtn1Clicked(int taskId, Object data) {
		super.onOptionDlgBtn1Clicked(taskId, data);
		// Task id 1 is the one-hour warning from onBookClick; its confirm button books the course
		// passed as data.
		switch (taskId) {
			case 1:
				MobclickAgent.onEvent(mActivity, "Onehourwanr", "确认预约");
				bookCourse((ScheduleCourListBean.ScheduleCourBean) data);
				break;
		}
	}

	@Override
	protected void onOptionDlgBtn2Clicked(int taskId, Object data) {
		super.onOptionDlgBtn2Clicked(taskId, data);
		switch (taskId) {
			// Cancelling the one-hour warning only logs an event.
			case 1:
				MobclickAgent.onEvent(mActivity, "Onehourwanr", "取消");
				break;
		}
	}

	//预约课程
	public static class BookCourseTask extends BaseAsyncTask<Void, Void, CourseStateBean> {

		public String courseId;
		public String teacherId;
		public String teachType;
		public String date;
		public String time;
		public String source;

		public BookCourseTask(Activity activity, TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
		}

		@Override
		protected CourseStateBean doInBackground(Void... params) {
			CourseStateBean state = null;
			try {
				state = CourseApi.bookCourse(AppConfig.userId, mAppContext, teacherId, teachType, courseId, time, date, "", source);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return state;
		}
	}
}

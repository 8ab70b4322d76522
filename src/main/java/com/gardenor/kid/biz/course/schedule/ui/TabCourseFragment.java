/*
 * Shows a day-by-day course schedule with an ad banner above it, a horizontal row of dates, and a
 * pull-to-refresh list of that day's courses. Background tasks report back through onPostExecute,
 * keyed by a numeric flag. Flag 1001 loads the date list and picks today. That starts flag 1002
 * for the day's schedule, which then chains flag 1003 for open classes before showSchedule fills
 * the list. Each date's result and load time are cached, so switching dates reuses data younger
 * than five minutes and refreshes anything older. Booking and appointment callbacks route back
 * into the same handler.
 */
package com.gardenor.kid.biz.course.schedule.ui;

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

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.AdExtendBean;
import com.gardenor.kid.bean.CourListTimeBean;
import com.gardenor.kid.bean.CourListTimeBean.CourTimeBean;
import com.gardenor.kid.bean.CourseStateBean;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.bean.UserSampleRep;
import com.gardenor.kid.biz.community.PostDetailActivity;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter;
import com.gardenor.kid.biz.course.schedule.adapter.ScheduleAdapter;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.kid.listener.Refreshable;
import com.gardenor.kid.listener.CourseTabPage;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.dialog.CommonDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.DateUtils;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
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
 * 全部课程界面
 */
public class TabCourseFragment extends AbsNoTitleBaseFragment implements View.OnTouchListener,
    AdapterView.OnItemClickListener, WeakHandler.HandlerCallback, BespokeAdapter.BespokeAdapterListener,
    CourseTabPage, BaseAsyncTask.TaskCallback, AutoScrollViewBanner.OnBannerClickListener,
    MyHorizontalScrollView.OnScrollStoppedListener, PullRefreshListView.PullRefreshListener,
    TabCourTimePickerView.OnChosenCallback {

    /**
     * Compared in showCachedSchedule against whole minutes since a date was last loaded, so cached
     * courses are reused for up to five minutes.
     */
    public static final int REFRESH_INTERVAL_MS = 5;
    /**
     * Period in milliseconds (30 seconds) between adapter redraws while the current schedule has a
     * countdown enabled.
     */
    public static final int REFRESH_INTERVAL_MS2 = 30 * 1000;

    /** 缓存界面View */
    private View mView = null;

    /**
     * Course list for the selected day; pulling it down calls onRefresh, which reloads the
     * schedule.
     */
    private PullRefreshListView listView;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on every reload or
     * date switch, then the adapter is notified.
     */
    private LinkedList<ScheduleCourBean> courseList = new LinkedList<>();
    // 获取手机显示的像素宽度
    private final int screenWidth = (int) AppConfig.screenWidth;
    /**
     * Runs the periodic refresh and the delayed scroll animation; messages themselves are ignored
     * in handleMsg.
     */
    private WeakHandler handler = new WeakHandler(this);

    /* MARK: 需要使用上的Adapter */
    private ScheduleAdapter scheduleAdapter;

    /* MARK: 日期滚动控件 */
    private MyHorizontalScrollView dateScrollView;
    /**
     * Width of one date column, a fifth of the screen; used for all date-row scroll arithmetic.
     */
    private int columnWidth;
    private TabCourTimePickerView timePicker;
    private AutoScrollViewBanner bannerView;
    /**
     * Position of today in the date row as returned by the picker; scrollToToday scrolls by
     * (todayIndex - 1) columns.
     */
    private int todayIndex;

    /** 返回到今天按钮 */
    private View backToTodayView;

    /* MARK: 滚动视图的scrollx */
    private int scrollX;

    /* MARK: 上次滑动scrollview的位移 */
    private int scrollOffset;

    /**
     * A value of -1 marks a date as never loaded, so the minute gap in showCachedSchedule becomes
     * huge and forces a refresh.
     */
    private Map<String, Long> loadTimeCache; // 时间 -》加载时间戳

    /** 课程缓存 */
    private Map<String, ScheduleCourListBean> scheduleCache;

    /**
     * 首次进入时需要滚动到今天
     */
    private boolean needInitialScroll = true;

    /** 定时刷新 */
    private final Runnable refreshRunnable = new Runnable() {
        // Redraws the list so countdowns update, then reposts itself; the chain stops only when
        // removeCallbacks runs in onDestroy or startRefreshTimer.
        @Override
        public void run() {
            // 通知数据变更
            scheduleAdapter.notifyDataSetChanged();
            // 重新开始计时
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS2);
        }
    };

    /* MARK: 当前选中的日期 */
    private String selectedDate = "";

    /* MARK: 正在加载课程的日期和它的任务：换日期后，旧日期的结果不再显示，也不存到新日期下 */
    private String loadingDate = "";
    /**
     * Last started schedule or open-class task, kept so loadSchedule can cancel it before starting
     * a new one.
     */
    private AsyncTask<?, ?, ?> loadingTask;

    /* MARK: 当前选中的日期是否是今天 */
    private int selectedStatus = 0;

    /* MARK: 保存请求的课程数据 */
    private ScheduleCourListBean scheduleList = null;
    private CommonDialogBuilder tipDialog;

    /**
     * Both caches start empty and are filled per date once the date list arrives under flag 1001.
     */
    public TabCourseFragment() {
        super();
        loadTimeCache = new ArrayMap<>();
        scheduleCache = new ArrayMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mView because init looks up every child view through it.
        mView = initLayout(R.layout.activity_main_tab_course);

        return mView;
    }

    @Override
    public void init() {
        super.init();
        // The banner is hidden later in showBanner when there are no ads.
        bannerView = (AutoScrollViewBanner) mView.findViewById(R.id.banner_view);
        bannerView.setAspectRatio(750, 110);
        bannerView.setOnItemClickListener(this);

        dateScrollView = (MyHorizontalScrollView) mView.findViewById(R.id.tabcour_mHorizontalScrollView);

        timePicker = (TabCourTimePickerView) mView.findViewById(R.id.mTimeView_time_tabcour);
        // The picker is its own click listener, and a chosen date comes back through onChosen.
        timePicker.setOnClickListener(timePicker);
        timePicker.setOnChosenCallback(this);

        // 设置监听器
        dateScrollView.setOnScrollChangedListener(new HorizontalScrollListener());
        // 滚动停止监听器
        dateScrollView.setOnScrollStoppedListener(this);
        // Touch events are only observed here; onTouch lets the scroll view keep handling them.
        dateScrollView.setOnTouchListener(this);

        // Five date columns fill the screen width, e.g. 1080 px gives 216 px per column.
        columnWidth = screenWidth / 5;

        listView = (PullRefreshListView) mView.findViewById(R.id.listView_tabcourse);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshListener(this);
        listView.setCanRefresh(true);
        // 回到今天
        backToTodayView = mView.findViewById(R.id.tv_backto_today);
        // Uses the shared onClick below; ids other than this button fall through to the base
        // class.
        backToTodayView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_backto_today:// 回到今天
                MobclickAgent.onEvent(getActivity(), "Timepagemenu", "回到今天");
                if (timePicker != null) {
                    // 回到今天
                    timePicker.backToToday();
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
        startLoadingAnim();// 启动加载

        // Data is loaded only when hosted by TabCourseNewFragment, because the ad list comes from
        // that parent.
        if (mFather instanceof TabCourseNewFragment) {
            userSample = ((TabCourseNewFragment) mFather).getUserSample();
            showBanner();
            // First step of the load chain; the result arrives in onPostExecute under flag 1001.
            new CourseTimeTask(getActivity(), this, 1001).execute();
        }
    }

    /**
     * 加载课程
     */
    private void loadSchedule() {
        // cancel(false) does not interrupt a running request; a result that still arrives is
        // dropped by the loadingDate check in onPostExecute.
        if (loadingTask != null) {
            loadingTask.cancel(false);
        }
        ScheduleTask task = new ScheduleTask(getActivity(), this, 1002);
        // loadingDate remembers which date this request serves, so later results can be compared
        // with selectedDate.
        task.date = loadingDate = selectedDate;
        loadingTask = task.execute();
    }

    @Override
    public void onItemClick(int id, String content) {
        // id is the index of the tapped banner item within AdBeanlist.
        if(userSample == null || userSample.AdBeanlist.size() == 0) {
            // 数据异常
            return;
        }
        AdExtendBean bean = userSample.AdBeanlist.get(id);
        MobclickAgent.onEvent(getActivity(), "CourseBanner" + id);
        MobclickAgent.onEvent(getActivity(), "Mainpagebanner", "第" + id + "个");
        DataCollect.onPvEvent(getActivity(), "PG_curriculum_banner_AD_" + bean.id);
        // 如果是论坛帖子内容
        if (content.startsWith("51talk://")) {
            // Content with the custom scheme prefix opens a forum post, with its id taken from the
            // content string; anything else opens the ad link in the web view.
            Intent intent = new Intent(getActivity(), PostDetailActivity.class);
            intent.putExtra("post_id", UserUtils.getPostId(content));
            getActivity().startActivity(intent);
        } else {
            GuideACACtivity.Params params = new GuideACACtivity.Params();
            params.url = bean.link;
            params.title = bean.title;
            params.addShareParamOnEntry = true;
            UserUtils.openWebView(getActivity(), params);
        }
    }

    /** 父容器的callback */
    private Refreshable parentCallback;
    private Fragment mFather;
    private UserSampleRep userSample;
    private OpenClassBean mOpenClassBean;

    /**
     * The parent is also used as the refresh callback when it implements Refreshable, so it can
     * stop its own indicator after a schedule load.
     */
    public void setParentFragment(TabCourseNewFragment father) {
        mFather = father;
        if (mFather instanceof Refreshable) {
            parentCallback = (Refreshable) mFather;
        }
    }

    private void showBanner() {
        // s stays 0 when the sample or its ad list is null, which hides the banner.
        int s = 0;
        if (userSample != null) {
            if(userSample.AdBeanlist != null) {
                s = userSample.AdBeanlist.size();
            }
        }
        if (s == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            ArrayList<AutoScrollViewBanner.BannerItem> list = new ArrayList<>(s);
            for (AdExtendBean bean : userSample.AdBeanlist) {
                list.add(bean);
            }
            bannerView.setItems(list);
            bannerView.startAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void onPostExecute(Object result, int taskflag) {
        // Results that arrive after the activity is gone or finishing are ignored.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ToastUtils.dismissLoading();
            if (taskflag == 1001) {// 请求时间
                CourListTimeBean bean = (CourListTimeBean) result;
                if (bean != null && bean.mTimeBeanList != null && bean.mTimeBeanList.size() != 0) {
                    List<CourTimeBean> timeList = bean.mTimeBeanList;
                    for (CourTimeBean timeone : timeList) {
                        // Only the first entry flagged as the current day is taken, and only if no
                        // date was chosen yet, so a reload keeps the user's selection.
                        if (timeone.currDay == 1 && TextUtils.isEmpty(selectedDate)) {
                            selectedDate = timeone.date;
                            selectedStatus = 1;
                        }
                        // Every date is reset to unloaded, so each one is fetched again on first
                        // selection.
                        loadTimeCache.put(timeone.date, (long) -1);
                        scheduleCache.put(timeone.date, null);
                    }
                    // The picker builds the date row with selectedDate highlighted and returns
                    // today's index for the initial scroll.
                    todayIndex = timePicker.setTimeList(bean.mTimeBeanList, selectedDate);
                    timePicker.invalidate();
                    loadSchedule();
                } else {
                    stopLoadingAnim();
                    showDefaultErrorHint();
                }
            } else if (taskflag == 1002) {
                ToastUtils.dismissLoading();

                stopLoadingAnim();
                if (parentCallback == null) {
                } else {
                    parentCallback.onRefreshComplete();
                }
                // The user switched dates while this request ran, so its courses belong to another
                // day; only the pull indicator is stopped.
                if (!selectedDate.equals(loadingDate)) {
                    // 加载中换了日期（缓存里有的那天）：这份课程是旧日期的，丢掉
                    listView.onRefreshComplete(null);
                    return;
                }
                scheduleList = (ScheduleCourListBean) result;
                if (scheduleList != null && scheduleList.mScheduleCourBeanList != null) {
                    // Open classes for the same day are fetched next and appended under flag 1003;
                    // the task is stored so the next loadSchedule can cancel it.
                    loadingTask = new ScheduleListTask(getActivity(), this, 1003, selectedDate).execute();
                } else {
                    if(courseList != null) {
                        courseList.clear();
                    }
                    if(scheduleAdapter != null) {
                        scheduleAdapter.notifyDataSetChanged();
                    }
                    showDefaultErrorHint();
                }
            } else if (taskflag == 1003) {// 请求了开课中的班课信息
                ToastUtils.dismissLoading();
                stopLoadingAnim();
                // The same stale-date check as flag 1002, since the date may change between the
                // two requests.
                if (!selectedDate.equals(loadingDate)) {
                    listView.onRefreshComplete(null);
                    return;
                }
                List<ScheduleCourBean> roomList = (List<ScheduleCourBean>) result;
                // Open classes are appended after the regular courses, and hasOpenCourse is set
                // only when that list was returned.
                if (roomList != null && scheduleList.mScheduleCourBeanList != null) {
                    scheduleList.hasOpenCourse = true;
                    scheduleList.mScheduleCourBeanList.addAll(roomList);
                }

                showSchedule();
            }
            else if(taskflag == 2000) {
                if(RunningAppointListFragment.handleAppointResult(result, mOpenClassBean, getActivity())) {
                    // 预约成功
                    updateAppointState(1, 1);
                }
            }

            else if (taskflag == 1006) {
                CourseStateBean lesson;
                if (result == null) {
                    MobclickAgent.onEvent(mActivity, "Quickaboutclassun", "约课失败");
                    ToastUtils.showToast(mActivity.getApplicationContext(), "预约失败请重试...");
                    return;
                } else {
                    lesson = (CourseStateBean) result;
                    // Code 101 brings up a dialog with a buy-course option; it is shown only when
                    // the config flag is "y", but the message toast below appears either way.
                    if (lesson.code == 101) {
                        MobclickAgent.onEvent(mActivity, "Quickaboutclassun", "月卡不足");
                        tipDialog = new CommonDialogBuilder(mActivity, R.style.dialog_untran);
                        tipDialog.withTitle((CharSequence) "温馨提示").withTitleColor("#020202").withMessage(lesson.remindMsg).withMessageColor("#000000")
                            .withEffect(Effectstype.FadeIn).withCancelable(false).withButton1Text((CharSequence) "暂不预约").withButton2Text((CharSequence) "购买课程")
                            .setButton1Click(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(mActivity, "Paydialog", "稍后");
                                    dismiss(tipDialog);
                                }
                            }).setButton2Click(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(mActivity, "Paydialog", "购买");
                                    MobclickAgent.onEvent(mActivity, "Buyway", "快速约课包月过期充值");
                                    UserUtils.openBuyCourse(mActivity);
                                    dismiss(tipDialog);
                                }
                            });
                        if (TextUtils.equals(AppConfig.buyDialogEnabled, "y")) {
                            tipDialog.show();
                        }
                    }
                    ToastUtils.showToast(getActivity().getApplicationContext(), lesson.remindMsg);
                    // Clearing changedCourseDate before refresh makes refresh reload the whole
                    // date list rather than only marking one date stale.
                    if (!lesson.allFailed) {// 有约课成功的，需要刷新当前界面
                        MobclickAgent.onEvent(mActivity, "Quickaboutclasssucc");
                        AppConfig.changedCourseDate = "";
                        refresh();
                    } else {
                        MobclickAgent.onEvent(mActivity, "Quickaboutclassun", "约课失败");
                    }
                }
            }
            else if (taskflag == 2001) {// 获取pdf链接
                ToastUtils.dismissLoading();
                // A null result becomes an empty link before the selected course's PDF is opened.
                String url = (String) (result == null ? "" : result);
                if (scheduleAdapter != null) {
                    scheduleAdapter.selectedCourse.pdf = url;
                    BespokeAdapter.openPdf(mActivity, scheduleAdapter.selectedCourse);
                }
            }
    }

    /**
     * 更新预约标志和预约人数
     * @param appointFlag 预约标志
     * @param add 预约人数的增量
     */
    private void updateAppointState(int appointFlag, int add) {
        // appointNum is stored as text and parsed with 0 as fallback, e.g. "12" with add 1 becomes
        // "13".
        if(mOpenClassBean != null) {
            // 更新开放预约人数
            mOpenClassBean.appointNum = "" + (NumberUtils.parseInt(mOpenClassBean.appointNum, 0) + add);
            // 更新预约标志
            mOpenClassBean.appointFlag = appointFlag;
            scheduleAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 显示课程
     */
    private void showSchedule() {
        // 先清空本地的课程列表，避免重复显示相同课程
        courseList.clear();

        // 加入到列表中
        courseList.addAll(scheduleList.mScheduleCourBeanList);

        // 缓存课程数据
        scheduleCache.put(selectedDate, scheduleList);
        // 保存加载的时间
        loadTimeCache.put(selectedDate, System.currentTimeMillis());

        // An empty day is still cached above with the current time, so within five minutes
        // showCachedSchedule sees the empty list and calls autoRefresh again.
        if (courseList == null || courseList.size() == 0) {
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }
            listView.onRefreshComplete(null);
            listView.onLoadMoreComplete();
            showErrorHint("课程列表为空", R.drawable.icon_empty_content, false);
            return;
        }

        // The adapter is created on first use; afterwards the same adapter is reused over
        // courseList.
        if (scheduleAdapter == null) {
            scheduleAdapter = new ScheduleAdapter(getActivity(), courseList, this, this);
            listView.setAdapter(scheduleAdapter);
        } else {
            scheduleAdapter.notifyDataSetChanged();
        }

        // 统计排课布局的展示
        if(scheduleList.showCreateSchedulLayout == 1) {
            MobclickAgent.onEvent(mActivity, "Scheduledisplay");
        }

        // Only schedules with a countdown keep the 30-second redraw running.
        if (scheduleList.enableCountDown()) {
            startRefreshTimer();
        } else {
            stopRefreshTimer();
        }

        // 停止刷新动画
        listView.onRefreshComplete(null);
        listView.onLoadMoreComplete();

        // After the first successful load this scrolls the date row so today sits near the center.
        scrollToToday();
    }

    /**
     * 回到今天
     */
    private void scrollToToday() {
        // 只在首次进入页面时才需要滑动到今天
        if(needInitialScroll) {
            // Posted so it runs after layout; with todayIndex 4 and 216 px columns it jumps 648
            // px.
            dateScrollView.post(new Runnable() {
                @Override
                public void run() {
                    dateScrollView.scrollBy((todayIndex - 1) * columnWidth, 0);
                }
            });

            // 添加一个平滑滚动动画
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After half a second it slides back one column, so the jump ends with an
                    // animation; e.g. 648 then -216 leaves a net 432 px.
                    dateScrollView.smoothScrollBy(-columnWidth, 0);
                    needInitialScroll = false;
                }
            }, 500);
        }
    }

    /**
     * 开始启动定时刷新
     */
    private void startRefreshTimer() {
        // Removing first keeps a single redraw chain, even when this is called again on each load
        // or date switch.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS2);
    }

    private void stopRefreshTimer() {
    }

    @Override
    public void onRefresh() {
        loadSchedule();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void refresh() {
        super.refresh();
        // A course changed on another screen for a date other than the selected one: that date is
        // only marked stale, so it reloads when chosen.
        if(!TextUtils.isEmpty(AppConfig.changedCourseDate) && !selectedDate.equals(AppConfig.changedCourseDate)){
            loadTimeCache.put(AppConfig.changedCourseDate, (long) -1);
        } else {
            // Otherwise the whole date list is fetched again, which restarts the chain from flag
            // 1001.
            new CourseTimeTask(getActivity(), this, 1001).execute();
            AppConfig.changedCourseDate = "";
        }
    }

    @Override
    public void startRefresh() {
        // A pull refresh is started only when no other date was changed elsewhere; otherwise
        // refresh has already marked that date stale.
        if (TextUtils.isEmpty(AppConfig.changedCourseDate) || selectedDate.equals(AppConfig.changedCourseDate)) {
            // 当当前的周课程没有在其他界面里面修改的时候
            listView.performRefresh();
        }
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 处理课程点击
        if (scheduleAdapter != null) {
            // The adapter decides what a tap on a course row does.
            scheduleAdapter.onItemClick(position, mActivity, listView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onChosen(String date, int offset, int status) {
        MobclickAgent.onEvent(mActivity, "Schedulelist", "点击日期"); // 统计点击切换到不同的天的事件
        selectedDate = date;
        selectedStatus = status;
        // Centers the chosen column: its center (offset + half a column) minus the current scroll
        // minus half the screen. E.g. offset 648, column 216, scrollX 0, screen 1080 gives 648 +
        // 108 - 540 = 216 px to the right.
        scrollOffset = offset + columnWidth / 2 - this.scrollX - this.screenWidth / 2;
        dateScrollView.smoothScrollBy(scrollOffset, 0);

        // 返回今天按钮
        backToTodayView.setVisibility(status == 1 ? View.GONE : View.VISIBLE);

        // 切换日期的时候判断是否需要重新绑定课程
        showCachedSchedule(date);
    }

    private void showCachedSchedule(String date) {
        // Minutes since the date was last loaded; a date last loaded 3 minutes ago (3) uses the
        // cache, while one loaded 6 minutes ago (6) is reloaded.
        int during = (int) ((System.currentTimeMillis() - loadTimeCache.get(date)) / (1000 * 60));
        // 设置了超过了刷新时间
        if (during > REFRESH_INTERVAL_MS) {
            // Starts a pull refresh, which calls onRefresh and loads the newly selected date.
            listView.autoRefresh(false);
        } else {
            // 如果没有超过刷新间隔，把之前缓存的课程信息绑定到 UI
            ScheduleCourListBean bean = scheduleCache.get(date);
            // 获取课程
            List<ScheduleCourBean> list = bean.mScheduleCourBeanList;
            // 保存课程信息
            if (list == null || list.size() == 0) {
                // 获取缓存课程信息失败。需要重新获取
                listView.autoRefresh(false);
                return;
            }
            courseList.clear();
            courseList.addAll(list);
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            } else {
                // 重新设置Adpater
                scheduleAdapter = new ScheduleAdapter(getActivity(), courseList, this, this);
                listView.setAdapter(scheduleAdapter);
            }
            if (bean.enableCountDown()) {
                startRefreshTimer();
            } else {
                stopRefreshTimer();
            }
        }
        // 更新所有可见item
        if (scheduleAdapter != null) {
            // Runs after both branches, so visible rows reflect the new date even while a reload
            // is pending.
            scheduleAdapter.updateSelectedDate(date);
        }
    }

    /**
     * Tracks the latest horizontal scroll position, which onChosen and onScrollStopped use to
     * compute offsets.
     */
    class HorizontalScrollListener implements MyHorizontalScrollView.OnScrollChangedListener {

        @Override
        public void onScrollChanged(int x, int y, int oldX, int oldY) {
            scrollX = x;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so the scroll view still handles every event; a lifted finger only asks
        // it to check whether scrolling has stopped.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                dateScrollView.checkScrollStopped();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onScrollStopped() {
        // 滚动停止后将中间所在的日期列居中
        int center = (int) AppConfig.screenWidth / 2;
        // Finds the column under the screen center. With scrollX 300, center 540 and 216 px
        // columns, (840 / 216) * 216 = 648, so it scrolls to 648 + 108 - 540 = 216.
        int leftx = (scrollX + center) / columnWidth * columnWidth;
        dateScrollView.smoothScrollTo(leftx + columnWidth / 2 - center, 0);
    }

    private static class CourseTimeTask extends BaseAsyncTask<Void, Void, CourListTimeBean> {

        public CourseTimeTask(Activity context, BaseAsyncTask.TaskCallback callback, int taskId) {
            super(context, callback, taskId);
        }

        @Override
        protected CourListTimeBean doInBackground(Void... arg0) {
            // Network errors are logged and turn into a null result, which onPostExecute shows as
            // the default error hint.
            CourListTimeBean result = null;
            try {
                result = ScheduleApi.getCourseTimeList(mAppContext, AppConfig.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Fetches open classes for one date; a null result leaves the schedule unchanged apart from
     * being shown.
     */
    private static class ScheduleListTask extends BaseAsyncTask<Void, Void, Object> {
        /* MARK: 需要请求课程的日期 */
        public String date;

        public ScheduleListTask(Activity activity, BaseAsyncTask.TaskCallback callback, int taskId, String date) {
            super(activity, callback, taskId);
            this.date = date;
        }

        @Override
        protected Object doInBackground(Void... arg0) {
            List<ScheduleCourBean> scheduleCourBean = null;
            try {
                scheduleCourBean = ScheduleApi.getOpenClassList(mAppContext, date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return scheduleCourBean;
        }
    }

    /**
     * date is set by loadSchedule before execute and is passed straight to the schedule request.
     */
    private static class ScheduleTask extends BaseAsyncTask<Void, Void, ScheduleCourListBean> {
        /* MARK: 需要请求课程的日期 */
        public String date;

        public ScheduleTask(Activity activity, BaseAsyncTask.TaskCallback callback, int taskId) {
            super(activity, callback, taskId);
        }

        @Override
        protected ScheduleCourListBean doInBackground(Void... arg0) {
            ScheduleCourListBean result = null;
            try {
                result = ScheduleApi.getScheduleList(mAppContext, AppConfig.userId, date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    @Override
    public void onAppointClick(OpenClassBean bean, int position) {
        mOpenClassBean = bean;
        // bean.time holds seconds, converted here to milliseconds for comparison with the clock.
        long startTime = NumberUtils.parseLong(bean.time, 0L) * 1000L;
        if (RunningAppointListFragment.canAppoint(bean, mActivity)) {
            long currentTimeMillis = System.currentTimeMillis();
            // 开课前1小时以外可以预约，1小时以内直接进入
            if (bean.is_charge == 3) {
                if (startTime > currentTimeMillis + 3600000L) {
                    RunningAppointListFragment.appoint(bean.id, getActivity(), this);
                } else {
                    RunningAppointListFragment.enterClass(bean, getActivity(), this);
                }
            } else if (bean.is_charge == 2) {
                if (!TextUtils.equals("0", bean.nowPriceNum)) {
                    if (startTime > currentTimeMillis + 3600000L) {
                        RunningAppointListFragment.buyClass(bean.id, getActivity());
                    } else {
                        RunningAppointListFragment.enterClass(bean, getActivity(), this);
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
    public void onBookCourse(ScheduleCourBean bean) {
        if (bean != null) {
            // 获取当前时间
            long current = System.currentTimeMillis();
            long start = DateUtils.parseToMillis(bean.courseTimeStart);
            // A course starting more than one hour from now is booked at once; otherwise the user
            // must confirm in dialog type 1, handled by onOptionDlgBtn1Clicked.
            if (start - current > 3600 * 1000) {
                bookCourse(bean);
            } else {
                // 1小时以内的课程不能取消
                showOptionDialog("您预约的1小时以内的课程不能取消，请开始准备上课吧！", "确定", "取消", 1, bean);
            }
        }
    }

    /**
     * Booking request whose fields must all be set before execute; the result arrives under flag
     * 1006.
     */
    public static class BookCourseTask extends BaseAsyncTask<Void, Void, CourseStateBean> {

        public String courseId;
        public String teacherId;
        public String teachType;
        public String courseDate;
        public String courseTimeText;
        // 入口来源
        public String fromType;

        public BookCourseTask(Activity context, BaseAsyncTask.TaskCallback callback, int taskId) {
            super(context, callback, taskId);
        }

        @Override
        protected CourseStateBean doInBackground(Void... params) {
            CourseStateBean result = null;
            try {
                result = ScheduleApi.appointCourse(AppConfig.userId, mAppContext, teacherId, teachType,
                    courseId, courseTimeText, courseDate, "", fromType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /** 约课，成功后刷新界面，失败弹toast */
    private void bookCourse(ScheduleCourBean bean) {
        ToastUtils.showLoading(mActivity);
        // 获取课程日期和课程时间
        String startTime = bean.courseTimeStart;
        // The date is the first ten characters of the start text, and stays empty when the text
        // has ten characters or fewer.
        String date = "";
        if (!TextUtils.isEmpty(startTime) && startTime.length() > 10) {
            date = startTime.substring(0, 10);
        }
        String timeText = TimeUtils.formatCourseTime(startTime);
        BookCourseTask task = new BookCourseTask(getActivity(), TabCourseFragment.this, 1006);
        task.courseId = bean.courseID;
        task.teacherId = bean.teaID;
        task.teachType = bean.teachType;
        task.courseDate = date;
        task.courseTimeText = timeText;
        // Marks the booking as coming from this page in the request.
        task.fromType = "ft";
        task.execute();
    }

    /** 弹框点击确认 */
    @Override
    protected void onOptionDlgBtn1Clicked(int type, Object data) {
        // Type 1 is the within-the-hour confirmation from onBookCourse, and its data is the course
        // to book.
        super.onOptionDlgBtn1Clicked(type, data);
        switch (type) {
            case 1:
                MobclickAgent.onEvent(mActivity, "Onehourwanr", "确认预约");
                bookCourse((ScheduleCourBean) data);
                break;
            default:
                break;
        }
    }

    /** 弹框点击取消 */
    @Override
    protected void onOptionDlgBtn2Clicked(int type, Object data) {
        // Cancelling type 1 only records the analytics event; nothing is booked.
        super.onOptionDlgBtn2Clicked(type, data);
        switch (type) {
            case 1:
                MobclickAgent.onEvent(mActivity, "Onehourwanr", "取消");
                break;
            default:
                break;
        }
    }
}

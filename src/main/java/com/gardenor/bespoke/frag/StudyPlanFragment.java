/*
 * Shows a weekly study plan: a header with the overall goal and four week tabs, a pull-to-refresh
 * list of the chosen week's courses, an optional bonus banner and a chain of prompt dialogs.
 * Pulling the list, or the fragment becoming visible or resuming, starts a refresh that asks the
 * view model to load the plan 1000 ms later. The planData observer stores the bean and rebuilds
 * the header, tabs, banner and dialogs from it. Tab taps copy that week's courses into the list
 * shared with the adapter. initView must have bound the views and built the adapter before
 * planData first delivers a bean, since the observer uses both.
 */
package com.gardenor.bespoke.frag;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseTitleBar;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.request.RequestBuilder;
import com.gardenor.basiclib.util.GlideImageLoader;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.bespoke.adapter.StudyPlanAdapter;
import com.gardenor.bespoke.bean.NoticeUseBean;
import com.gardenor.bespoke.bean.StudyPlanBean;
import com.gardenor.bespoke.ui.PlanBookBespokeActivity;
import com.gardenor.bespoke.ui.PlanBookManagerActivity;
import com.gardenor.bespoke.ui.guide.StudyPlanGuide;
import com.gardenor.bespoke.view.NoticeDialogs;
import com.gardenor.bespoke.viewmodel.StudyPlanViewModel;

import app.classroom.AppState;
import app.res.R;
import app.res.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;

import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * Header icons, tabs and the title button all register this fragment as their click listener, so
 * every tap is routed through onClick.
 */
public class StudyPlanFragment extends AbsLifecycleFragment {

    @BindView(R2.id.pfl_content)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.rlv_course)
    RecyclerViewFinal mRecyclerView;
    @BindView(R2.id.vs_bonus_banner)
    ViewStub mBannerBottomBonus;
    /**
     * These header views are looked up again on every initHeaderView call.
     */
    private TextView mTvPlanGoal;
    private RelativeLayout mRlCurrentWeekLayout;
    private TextView mTvCurrentWeekGoal;
    private ImageView mIvSettings;
    private Button mBtnAppointCourse;
    private ImageView mIvCourseList;
    View mHeaderView;
    View mBanner;
    /**
     * Passed to the adapter at construction; refreshData clears and refills this same list, then
     * calls notifyDataSetChanged.
     */
    List<StudyPlanBean.BaseCourseBean> mCurrentData = new ArrayList<>();
    StudyPlanAdapter mAdapter;

    /**
     * The four header tabs in display order; index i matches weeksCourseList.get(i).
     */
    private List<View> mTabs;
    private View mFirstTab;
    private View mSecondTab;
    private View mThirdTab;
    private View mFourthTab;
    /**
     * -1 means no tab has been selected yet, so switchTab has no earlier tab to reset.
     */
    int mCurrentTab = -1;

    StudyPlanViewModel viewModel;
    StudyPlanBean mPlanDataBean;
    private StudyPlanGuide mStudyPlanGuide;
    private Intent mAppointedCourseIntent;
    private long mShowTime;
    /**
     * True while the fragment is not hidden; it gates stay-time reporting in onPause and
     * refreshing in onResume.
     */
    private boolean isShow = true;
    private Dialog mNoticeOfUseView;
    /**
     * Index of the tab showing the bonus image, or -1; tapping that tab claims the reward.
     */
    private int mBonusShowedTab = -1;
    /**
     * Static and bound to the main looper, so the delayed plan load runs on the UI thread and is
     * shared by every instance.
     */
    private static Handler mDelayHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_plan;
    }

    @Override
    public void loadData() {
    }

    /**
     * Does nothing until initParam has created the view model; the result arrives later through
     * the planData observer.
     */
    public void getStudyPlanCourses() {
        if (viewModel == null) {
            return;
        }
        mDelayHandler.postDelayed(() -> viewModel.loadPlan(), 1000);
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        initTitleBar();
        viewModel = createStateful(StudyPlanViewModel.class);
        viewModel.planData.observe(this, dataBean -> {
            // Ends the refresh animation and scrolls to the top even when the posted value is
            // null.
            mPtrLayout.refreshComplete();
            mRecyclerView.scrollToPosition(0);
            if (dataBean == null) {
                return;
            }
            mPlanDataBean = dataBean;
            // awardType 1 logs a week-done event with the first week's number, so weeksCourseList
            // must not be empty.
            if (mPlanDataBean.awardType == 1) {
                JSONObject receivePara = new JSONObject();
                try {
                    receivePara.put("week", mPlanDataBean.weeksCourseList.get(0).weekNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_WEEKDONE", receivePara);
            }
            // Cleared before initTab so the bonus tab is worked out again from the new bean.
            mBonusShowedTab = -1;
            // After a reload with a tab already chosen, this refills the list for that tab from
            // the new bean; initTab then moves the selection back to tab 0.
            if (mCurrentTab != -1) {
                refreshData();
            }
            createDialog();
            // Called again now that the bean is set, to fill in the plan goal text; the null check
            // on mHeaderView stops a second header being added.
            initHeaderView();
            initTab();
            initBottomBanner();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * everRead 0 fetches and shows the usage notice. tipArray index 1 (new period) wins over index
     * 2 (last week not achieved); when both are set, the new-period dialog shows the second one
     * after confirm, so only one shows at a time. tipArray must have at least three entries.
     */
    private void createDialog() {
        if (mPlanDataBean.everRead == 0) {
            instructionDialog();
        }
        boolean[] tipArray = mPlanDataBean.tipArray;
        if (tipArray[1]) {
            openNewPeriodDialog();
        } else if (tipArray[2]) {
            unAchievedDialog();
        }
    }

    @Override
    public void initView(@Nullable View rootView) {
        ButterKnife.bind(this, rootView);
        mAdapter = new StudyPlanAdapter(getContext(), mCurrentData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        initHeaderView();
        initFooterView();
        // Both a manual pull and autoRefresh reach this listener, which schedules the plan load.
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getStudyPlanCourses();
            }
        });
    }

    private void initFooterView() {
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_study_plan_bottom_logo, mRecyclerView, false);
        mRecyclerView.addFooterView(footer);
    }

    /**
     * The header is inflated and added only once. Views and mTabs are looked up or rebuilt on
     * every call, and the goal text is set only after a bean has arrived.
     */
    private void initHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_view_study_plan, mRecyclerView, false);
            mRecyclerView.addHeaderView(mHeaderView);
        }
        mTvPlanGoal = (TextView) mHeaderView.findViewById(R.id.plan_goal);
        mRlCurrentWeekLayout = (RelativeLayout) mHeaderView.findViewById(R.id.rl_current_week_goal);
        mTvCurrentWeekGoal = (TextView) mHeaderView.findViewById(R.id.tv_current_week_goal);
        mIvSettings = (ImageView) mHeaderView.findViewById(R.id.iv_settings);
        mIvSettings.setOnClickListener(this);
        mIvCourseList = (ImageView) mHeaderView.findViewById(R.id.iv_course_list);
        mIvCourseList.setOnClickListener(this);
        mFirstTab = mHeaderView.findViewById(R.id.first_tab);
        mFirstTab.setOnClickListener(this);
        mSecondTab = mHeaderView.findViewById(R.id.second_tab);
        mSecondTab.setOnClickListener(this);
        mThirdTab = mHeaderView.findViewById(R.id.third_tab);
        mThirdTab.setOnClickListener(this);
        mFourthTab = mHeaderView.findViewById(R.id.fourth_tab);
        mFourthTab.setOnClickListener(this);
        mTabs = new ArrayList<>();
        mTabs.add(mFirstTab);
        mTabs.add(mSecondTab);
        mTabs.add(mThirdTab);
        mTabs.add(mFourthTab);
        if (mPlanDataBean == null) {
            return;
        }
        // With reachedWeeks 3 and periodWeeks 8 this gives "规划目标：3/8周"; the spans over 0–4 make
        // only the four-character label bold and colored, not the colon or numbers.
        SpannableString spannable = new SpannableString(String.format("规划目标：%s/%s周", mPlanDataBean.reachedWeeks, mPlanDataBean.periodWeeks));
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_word_color)), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPlanGoal.setText(spannable);
    }

    /**
     * True only once the notice dialog exists and is on screen.
     */
    public boolean isShown() {
        return mNoticeOfUseView != null && mNoticeOfUseView.isShowing();
    }

    /**
     * Selects tab 0, then labels each tab: the first is "本周" and the rest are "第N周" with that
     * week's weekNum. weeksCourseList needs at least as many entries as there are tabs.
     */
    private void initTab() {
        // The observer has just reset mBonusShowedTab to -1 and the loop below sets it, so this
        // selection never triggers getReward.
        switchTab(0);
        int size = mTabs.size();
        boolean nowCourse = true;
        for (int i = 0; i < size; i++) {
            View tab = mTabs.get(i);
            StudyPlanBean.WeekPlanCourseBean course = mPlanDataBean.weeksCourseList.get(i);
            String tabText = String.format("第%d周", course.weekNum);
            if (nowCourse) {
                tabText = "本周";
                nowCourse = false;
            }
            TextView tvName = (TextView) tab.findViewById(R.id.tv_tab_week);
            tvName.setText(tabText);
            // Example: awardType 1, awardWeek 5, weeks 5,6,7,8 gives tab 0 the bonus image and
            // sets mBonusShowedTab to 0.
            boolean weekCompleted = mPlanDataBean.awardType == 1 && mPlanDataBean.awardWeek == mPlanDataBean.weeksCourseList.get(i).weekNum;
            if (weekCompleted) {
                try {
                    GlideImageLoader.loadResImage(getContext(), R.drawable.study_plan_bonus, (ImageView) tab.findViewById(R.id.iv_tab_icon));
                    mBonusShowedTab = i;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Tabs without the award show the bonus icon when iconType is 1, and the plain
                // week icon otherwise.
                int resId = course.iconType == 1 ? R.drawable.icon_study_plan_bonus : R.drawable.icon_study_plan_tab_week;
                ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageDrawable(getResources().getDrawable(resId));
            }
        }
    }

    /**
     * The banner shows only when awardType is 1 and awardWeek is before the first listed week. For
     * example, awardWeek 4 with weeks 5–8 shows it, but no tab gets the bonus image.
     */
    private void initBottomBanner() {
        if (mBannerBottomBonus != null && mPlanDataBean.awardType == 1) {
            if (mPlanDataBean.awardWeek < mPlanDataBean.weeksCourseList.get(0).weekNum) {
                // A ViewStub can be inflated only once, so the inflated view is kept and reused on
                // later reloads.
                if (mBanner == null) {
                    mBanner = mBannerBottomBonus.inflate();
                }
                mBanner.setVisibility(View.VISIBLE);
                // The inner button is made non-clickable so taps reach the banner's own listener,
                // which claims the reward.
                mBanner.findViewById(R.id.banner_btn_get).setClickable(false);
                mBanner.setOnClickListener(v -> getReward());
            } else if (mBanner != null) {
                mBanner.setVisibility(View.GONE);
            }
        } else {
            if (mBanner != null) {
                mBanner.setVisibility(View.GONE);
            }
        }
    }

    private void gotoAppointCourse() {
        // The intent is built once and reused for every launch.
        if (mAppointedCourseIntent == null) {
            mAppointedCourseIntent = new Intent(mCtx, PlanBookBespokeActivity.class);
        }
        startActivity(mAppointedCourseIntent);
    }

    private void gotoPlanBookSetting() {
        startActivity(new Intent(mCtx, PlanBookManagerActivity.class));
    }

    /**
     * Posts the student id, the first week's start date and the app key. A response code of 10000
     * or 1 reloads the plan and shows the success dialog. Any other code shows a retry toast;
     * transport errors are ignored.
     */
    private void getReward() {
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/learning_plan/receive_award";
        Map params = new HashMap();
        params.put("stu_id", AppState.userId);
        params.put("start_date", mPlanDataBean.weeksCourseList.get(0).startDate);
        params.put("appkey", AppState.appKey);
        ((FormRequest) HttpClient.post(url).params(params)).execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String result) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    int code = json.optInt("code");
                    if (10000 == code || 1 == code) {
                        // The reload is only posted for 1000 ms later, so receiveRewardDialog
                        // still reads the week number from the current bean.
                        getStudyPlanCourses();
                        receiveRewardDialog();
                    } else {
                        PromptManager.showToast("请再试一次");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
            }
        });
    }

    private void receiveRewardDialog() {
        JSONObject receivePara = new JSONObject();
        try {
            receivePara.put("week", mPlanDataBean.weeksCourseList.get(0).weekNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_ACHIEVED", receivePara);
        // Passes no callback, so nothing happens when the user closes this dialog.
        PageRouterUtil.getCourseService().showPlanBookDialog(getContext(), "成功领取1次卡", "真棒，为你的规律学习鼓掌！\n好习惯让学习更有效！请继续坚持哦", "确定", "", null);
    }

    /**
     * 上周规划未完成提醒
     */
    private void unAchievedDialog() {
        // Only confirm reports the unachieved tip as seen (tips_type 2); cancel leaves it
        // unreported.
        PageRouterUtil.getCourseService().showPlanBookDialog(getContext(), "提醒", "遗憾，上周规划没有完成....\n规律的学习习惯，是提升学习质量的好方法，坚持就是胜利，加油！\n\n具体规则见：管理规划>使用须知", "确定", "", new ICourseService.IPlanBookCallBack() {
            @Override
            public void confirm() {
                updateDialogStatus(2);
            }

            @Override
            public void cancel() {
            }
        });
    }


    /**
     * 开启一个新的周期弹窗
     */
    private void openNewPeriodDialog() {
        PageRouterUtil.getCourseService().showPlanBookDialog(getContext(), "优秀!", "你已开启一个新的周期，规划将重新开始计算，再接再厉，看好你哟", "确定", "", new ICourseService.IPlanBookCallBack() {
            @Override
            public void confirm() {
                // Marks the new-period tip as seen (tips_type 1), then shows the unachieved
                // reminder if it is also pending.
                updateDialogStatus(1);
                if (mPlanDataBean.tipArray[2]) {
                    unAchievedDialog();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void instructionDialog() {
        // Loads the usage-notice content with the app key and student id.
        String url = ApiConfig.baseUrl + "/platform_gateway/pagerouter/v1/router/config?id=340027524035641344";
        Map params = new HashMap();
        params.put("appkey", AppState.appKey);
        params.put("stu_id", AppState.userId);
        ((RequestBuilder) HttpClient.get(url).params(params)).execute(new BizCallback2<BizResponse<NoticeUseBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<NoticeUseBean> result) {
                // The dialog is built from the first successful response only; later calls reuse
                // it with that content.
                if (mNoticeOfUseView == null) {
                    mNoticeOfUseView = NoticeDialogs.createNoticeDialog(getContext(), result.data);
                }
                mNoticeOfUseView.show();
                Window window = mNoticeOfUseView.getWindow();
                // Window styling runs after show(): a transparent background, 38dp side and 21dp
                // top and bottom padding, full width and wrapped height.
                window.getDecorView().setBackground(new ColorDrawable(0));
                window.getDecorView().setPadding(DensityUtils2.dp2px(38f), DensityUtils2.dp2px(21f), DensityUtils2.dp2px(38f), DensityUtils2.dp2px(21f));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                // Closing the notice opens the study plan guide; on a failed request neither
                // appears.
                mNoticeOfUseView.setOnDismissListener(dialog -> showGuide(dialog));
            }

            @Override
            public void onErrorBiz(int code, String msg) {
            }

            private void showGuide(DialogInterface dialog) {
                mStudyPlanGuide = new StudyPlanGuide(mCtx);
                mStudyPlanGuide.show(getActivity());
            }
        });
    }

    private void initTitleBar() {
        showTitle(true);
        BaseTitleBar titleBar = getTitleBar();
        // Without a title bar the appoint button is never bound, so it has no click handler.
        if (titleBar == null) {
            return;
        }
        titleBar.setHasBottomLine(false);
        titleBar.setBackgroundResource(R.drawable.bg_study_plan_title);
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.titlebar_btn_study_plan, null);
        titleBar.setRightView(rightView);
        titleBar.setLeftView(LayoutInflater.from(getContext()).inflate(R.layout.title_study_plan, null));
        mBtnAppointCourse = (Button) rightView.findViewById(R.id.btn_appoint_course);
        mBtnAppointCourse.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The base handler runs first for every click.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_settings) {//管理规划
            gotoPlanBookSetting();
        } else if (id == R.id.iv_course_list) {//课程列表
            PageRouterUtil.openCourseList(mCtx);
        } else if (id == R.id.btn_appoint_course) {//预约约课
            DataCollect.onClickEvent(mCtx, "CK_STUDYPLAN_ONEONONE_ENTRANCE");
            gotoAppointCourse();
        } else if (id == R.id.iv_course_list) {//课程列表
            PageRouterUtil.openCourseList(mCtx);
        } else if (id == R.id.first_tab) {//第一周
            checkNeedShowToast(0);
            switchTab(0);
        } else if (id == R.id.second_tab) {//第二周
            checkNeedShowToast(1);
            switchTab(1);
        } else if (id == R.id.third_tab) {//第三周
            checkNeedShowToast(2);
            switchTab(2);
        } else if (id == R.id.fourth_tab) {//第四周
            checkNeedShowToast(3);
            switchTab(3);
        }
    }

    /**
     * Shows the toast only when awardType is 2 and the tapped week's iconType is 1; a missing
     * bean, list or week entry does nothing.
     */
    private void checkNeedShowToast(int tabIndex) {
        if (mPlanDataBean == null || mPlanDataBean.weeksCourseList == null) {
            return;
        }
        StudyPlanBean.WeekPlanCourseBean weekCourse = mPlanDataBean.weeksCourseList.get(tabIndex);
        if (weekCourse == null) {
            return;
        }
        boolean needShow = (mPlanDataBean.awardType == 2 && weekCourse.iconType == 1);
        if (needShow) {
            PromptManager.showToast("规划还未达成，加油！");
        }
    }

    /**
     * Requires all four tabs. The reward check comes before the same-tab early return, so tapping
     * the bonus tab claims the reward even when it is already selected.
     */
    private void switchTab(int tab) {
        if (mTabs == null || mTabs.size() < 4) {
            return;
        }
        if (mBonusShowedTab == tab) {
            getReward();
        }
        if (mCurrentTab == tab) {
            return;
        }
        // On the first selection only the new tab gets the checked background, because no earlier
        // tab needs resetting.
        if (mCurrentTab == -1) {
            mTabs.get(tab).setBackground(getResources().getDrawable(R.drawable.bg_study_plan_tab_checked));
            mCurrentTab = tab;
            refreshData();
            return;
        }
        mTabs.get(mCurrentTab).setBackground(getResources().getDrawable(R.drawable.bg_study_plan_tab_unchecked));
        mTabs.get(tab).setBackground(getResources().getDrawable(R.drawable.bg_study_plan_tab_checked));
        mCurrentTab = tab;
        refreshData();
    }

    /**
     * Callers run this only once mCurrentTab is at least 0, since it is used as a list index.
     */
    private void refreshData() {
        if (mPlanDataBean == null) {
            return;
        }
        mCurrentData.clear();
        mCurrentData.addAll(mPlanDataBean.weeksCourseList.get(mCurrentTab).currentCourses);
        mAdapter.notifyDataSetChanged();
        if (mCurrentTab == 0) {
            int currentWeek = mPlanDataBean.reachedLessons;
            // Example: reachedLessons 2 and weekGoals 3 shows "本周目标 2/3"; the completed text
            // appears only when the two are exactly equal.
            String weekGoal = currentWeek == mPlanDataBean.weekGoals ? "本周规划课程已完成" : String.format("本周目标 %s/%s", currentWeek, mPlanDataBean.weekGoals);
            mTvCurrentWeekGoal.setText(weekGoal);
            mRlCurrentWeekLayout.setVisibility(View.VISIBLE);
        } else {
            mRlCurrentWeekLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 更新弹窗状态
     *
     * @param tipsType 1 新周期弹窗 2 规划未完成弹窗
     */
    private void updateDialogStatus(int tipsType) {
        // Fire-and-forget: the request runs with a null callback, so its result is ignored.
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/learning_plan/update_week_tips_status";
        Map params = new HashMap();
        params.put("stu_id", AppState.userId);
        params.put("start_date", mPlanDataBean.weeksCourseList.get(0).startDate);
        // Sent as a string, as the form parameters expect text.
        params.put("tips_type", "" + tipsType);
        params.put("appkey", AppState.appKey);
        ((FormRequest) HttpClient.post(url).params(params)).execute(null);
    }

    /**
     * Becoming visible triggers a refresh, logs a page view and restarts the stay timer. Becoming
     * hidden logs whole seconds since mShowTime; for example, 95,400 ms gives 95.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShow = !hidden;
        if (mPtrLayout != null && !hidden) {
            mPtrLayout.autoRefresh();
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE");
            mShowTime = System.currentTimeMillis();
        }
        if (hidden) {
            long stayTime = (System.currentTimeMillis() - mShowTime) / 1000;
            JSONObject stayPara = new JSONObject();
            try {
                stayPara.put("time", stayTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE_STAYTIME", stayPara);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only logs while visible, so a pause while hidden does not count that time twice after
        // onHiddenChanged already logged it.
        if (isShow) {
            long stayTime = (System.currentTimeMillis() - mShowTime) / 1000;
            JSONObject stayPara = new JSONObject();
            try {
                stayPara.put("time", stayTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE_STAYTIME", stayPara);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the stay timer and refreshes only while visible, matching the reporting in
        // onPause.
        if (isShow) {
            mShowTime = System.currentTimeMillis();
            DataCollect.onPvEvent(mCtx, "PG_STUDYPLAN_HOMEPAGE");
            mPtrLayout.autoRefresh();
        }
    }

    /**
     * Returns null until the usage notice has been fetched successfully at least once.
     */
    public Dialog getmNoticeOfUseView() {
        return mNoticeOfUseView;
    }
}

/*
 * Shows the user's paged lesson list from the Schedule/getMyLessons endpoint, with
 * pull-to-refresh, load-more, and header views (a white spacer, a banner and a category cell) that
 * are rebuilt from each first-page response. Every load goes through loadCourseList and the shared
 * pageNum field, and a successful response is applied only if its page still equals pageNum. After
 * a first page that contains a type 9 lesson, it asks the Guide/check endpoint whether to show a
 * new-user guide: either a list guide or a one-time prompt under a booking button, which is
 * remembered in preferences. EventBus messages show or hide a compatibility tip card that is
 * inflated lazily from a ViewStub, and tab callbacks from the host refresh the list or scroll it
 * to the top.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.resp.JsonParsable;
import com.gardenor.kid.R;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.schedule.adapter.CourseListAdapter;
import com.gardenor.kid.biz.course.schedule.guideview.BespokeBtnGuideView;
import com.gardenor.course.view.CourseBannerView;
import com.gardenor.course.view.CourseGuideView;
import com.gardenor.kid.biz.testcourse.view.TestCourseCellView;
import com.gardenor.course.view.TitleLayout;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.listener.CourseListCallback;
import com.gardenor.kid.listener.CourseTabPage;
import com.gardenor.kid.listener.TabClickListener;
import com.gardenor.kid.report.EventReporter;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.course.guide.CompatibilityTipCardView;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.basiclib.network.callback.StringCallback;
import com.gardenor.userevent.HuiTaiLogCollect;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.classroom.AppState;

/**
 * Implements TabClickListener for tab reselection, and CourseTabPage so a host tab can reload the
 * page, show or hide its loading hint, and take its red dot through setTitleShown.
 */
public class TabCourseListFragment extends AbsNoTitleBaseFragment implements TabClickListener, CourseTabPage {

    private ListViewFinal courseListView;
    private PtrClassicFrameLayout refreshLayout;
    private TitleLayout titleLayout;
    private CourseListAdapter adapter;
    private PageStateHelper pageStateHelper;

    /**
     * The 1-based page most recently requested. Refresh paths set it to 1, load-more increments it
     * before requesting, and a failed later page decrements it again.
     */
    private int pageNum = 1;

    /**
     * Created once in initData and reused for every response, so parse is called on this same
     * object with the page number instead of replacing it.
     */
    private CourseListBean courseListBean;

    /**
     * The header views are kept so updateHeaders can update them in place or remove them; null
     * means the view is not currently in the list.
     */
    private View headerSpacer;
    private CourseBannerView bannerView;
    private TestCourseCellView testCourseCellView;

    /**
     * Optional listener. It is told when any load ends, success or error, and when a first page
     * reports lessons that still need an evaluation.
     */
    private CourseListCallback callback;
    /** 标题上的小红点（所在的课程标签：有新活动），页面建好前设的也显示 */
    private boolean titleShown;
    /** 新用户约课引导（列表引导），离开页面时收起 */
    private GuideManager listGuide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_list_course);
    }

    @Override
    public void initData() {
        titleLayout = (TitleLayout) findViewById(R.id.course_list_title);
        if (titleShown) {
            titleLayout.setRedDotVisible(true);
        }

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        // Keeps horizontal drags inside the list from being taken as a pull-down refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        pageStateHelper = PageStateHelper.build(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from page 1. A load-more response still in flight is then
                // dropped by the page check in handleResponse.
                pageNum = 1;
                loadCourseList(pageNum);
            }
        });

        courseListBean = new CourseListBean();
        adapter = new CourseListAdapter(mActivity, courseListBean.mListDatas);

        courseListView = (ListViewFinal) findViewById(R.id.rv_course_list);
        courseListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The touch slop gives a dead zone. The title collapses while the first child's
                // top is at or below the list's top edge, and expands only once the child has
                // moved at least touchSlop pixels up. With a slop of 16, a top of -5 changes
                // nothing and a top of -20 expands it.
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (totalItemCount > 0) {
                    View firstItem = view.getChildAt(0);
                    if (null != firstItem) {
                        int top = firstItem.getTop();
                        if (top >= 0) {
                            titleLayout.collapse();
                        } else if (top <= -touchSlop) {
                            titleLayout.expand();
                        }
                    }
                }
            }
        });
        // On at first; onCourseListLoaded later sets it from pageNum and totalPage after every
        // successful parse.
        courseListView.setHasLoadMore(true);
        courseListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incrementing before the request makes the response's page equal pageNum, so it
                // passes the check in handleResponse; onErrorBiz undoes the increment on failure.
                pageNum++;
                loadCourseList(pageNum);
            }
        });
        courseListView.setAdapter(adapter);

        // pageNum is still its initial 1 here, so the first request is for page 1.
        startLoadingAnim();
        loadCourseList(pageNum);
    }

    public void setTitleShown(boolean isShown) {
        // titleLayout is null until initData has run, which then shows a dot asked for before.
        titleShown = isShown;
        if (titleLayout != null) {
            titleLayout.setRedDotVisible(isShown);
        }
    }

    /**
     * Sends the user id, token, type "0", the page and the "lastTime" value stored under
     * "UserInfo" (default "0"). The page is captured as final so the callbacks can compare it with
     * pageNum when the answer arrives.
     */
    private void loadCourseList(final int page) {
        if (!isActivityValid()) {
            return;
        }

        String token = TokenStore.getToken(mActivity);
        String lastTime = SpUtils.getString("UserInfo", "lastTime", "0");
        FormRequest request = HttpClient.request(ApiConfig.baseUrl + "/Schedule/getMyLessons")//
                .params("userId", AppState.userId)//
                .params("talk_token", token)//
                .params("type", "0")//
                .params("page", String.valueOf(page))//
                .params("lastTime", lastTime);

        request.execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String data) {
                handleResponse(data);
            }

            public void handleResponse(String response) {
                if (!isActivityValid()) {
                    return;
                }
                // Drops late answers. If the user pulls to refresh (pageNum becomes 1) while page
                // 3 is loading, the page 3 response arrives with 3 != 1 and is ignored, so it
                // cannot be parsed into the fresh list.
                if (page != pageNum) {
                    return;
                }
                // Every loading indicator is cleared before parsing, so they all stop even when
                // the body is empty or fails to parse.
                stopLoadingAnim();
                ToastUtils.hideLoading();
                refreshLayout.onRefreshComplete();
                courseListView.onLoadMoreComplete();

                if (callback != null) {
                    callback.onLoadFinished();
                }

                // An empty body shows the empty-content hint and leaves the data already loaded as
                // it is.
                if (TextUtils.isEmpty(response)) {
                    showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                } else {
                    try {
                        JSONObject object = new JSONObject(response);
                        // 解析数据
                        courseListBean.parse(object, pageNum);
                        onCourseListLoaded(courseListBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String message) {
                refreshLayout.onRefreshComplete();
                courseListView.onLoadMoreComplete();
                // Only a first-page failure shows the full-page network error; a later page just
                // ends the load-more footer.
                if (pageNum == 1) {
                    ToastUtils.hideLoading();
                    stopLoadingAnim();
                    showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
                }
                // Rolls the page back. If load-more from 2 to 3 fails, pageNum goes from 3 to 2,
                // so the next loadMore asks for page 3 again. The pageNum == page guard leaves
                // pageNum alone if a refresh has meanwhile reset it to 1.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }

                if (callback != null) {
                    callback.onLoadFinished();
                }

                // Only the numeric error code is sent, under the key "code", with record id 2004.
                Map<String, String> conditions = new TreeMap<>();
                conditions.put("code", "" + errorCode);
                HuiTaiLogCollect.sendRecordData(2004, conditions);
            }
        });

    }

    /**
     * 检查新用户引导相关
     */
    private void checkNewUserGuide() {
        FormRequest request = HttpClient.request(ApiConfig.baseUrl + "/Guide/check")//
                .params("userId", AppState.userId);
        // The response body is parsed into GuideCheckInfo through its parseRes. A guide appears
        // only when status is 1: payType 1 gives the list guide, any other payType gives the
        // button prompt while its preference flag is still true (default true). Errors are ignored
        // and show nothing.
        request.execute(new BizCallback2<BizResponse<GuideCheckInfo>>() {
            @Override
            public void onSuccessBiz(BizResponse<GuideCheckInfo> o) {
                handleGuideCheck(o);
            }

            public void handleGuideCheck(BizResponse<GuideCheckInfo> response) {
                if (!isActivityValid()) {
                    return;
                }
                if (response.isSuccess()) {
                    GuideCheckInfo info = response.data;
                    if (info.status == 1) {
                        if (info.payType == 1) {
                            // One manager is reused while the page is visible; onPause releases it
                            // and sets it to null, so the next check creates a new one.
                            if (listGuide == null) {
                                listGuide = new GuideManager();
                            }
                            listGuide.showListGuide(getActivity().getWindow(), courseListView, null);
                        } else {
                            boolean isShowBtnGuide = SpUtils.getBoolean("newuser_guide", "newuser_guide_btn", true);
                            if (isShowBtnGuide) {
                                showBespokeGuide();
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String message) {

            }
        });
    }

    private void showBespokeGuide() {
        // 向下滚动，在预约按钮下显示预约提示框
        CourseGuideView guideView = null;
        // Only children currently attached to the list are scanned. If no CourseGuideView is among
        // them, nothing is shown and the preference flag stays true, so a later check can try
        // again.
        int childCount = courseListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = courseListView.getChildAt(i);
            if (childAt instanceof CourseGuideView) {
                guideView = (CourseGuideView) childAt;
                break;
            }
        }
        if (guideView != null) {
            int guideViewBottom = guideView.getBottom();
            int listViewHeight = courseListView.getHeight();
            // Scrolls just enough to bring the button area into view. For example, a bottom of
            // 1900 px, a list height of 1800 px and 10dp equal to 30 px give a scroll of 130 px
            // over 50 ms.
            if (guideViewBottom > listViewHeight) {
                // 距离差 + 10dp的距离
                int dis = guideViewBottom - listViewHeight + DensityUtils2.dp2px(10f);
                courseListView.smoothScrollBy(dis, 50);
            }

            BespokeBtnGuideView btnGuideView = new BespokeBtnGuideView(mActivity);
            // The prompt is anchored to the guide view's mBtnBespoke with a 50dp offset. Clearing
            // the flag afterwards means it appears once per install of these preferences.
            btnGuideView.show(mActivity, guideView.mBtnBespoke, DensityUtils2.dp2px(50f), 0);
            SpUtils.putBoolean("newuser_guide", "newuser_guide_btn", false);
        }

    }

    /**
     * A linear scan of the loaded items for lessonType 9. It returns false for a null or empty
     * list, and its result decides whether the guide check runs at all.
     */
    private boolean hasType9Lesson() {
        List<ScheduleCourListBean.ScheduleCourBean> listDatas = courseListBean.mListDatas;
        if (!ListUtils.isNullOrEmpty(listDatas)) {
            for (ScheduleCourListBean.ScheduleCourBean scheduleCourBean : listDatas) {
                if (scheduleCourBean.lessonType == 9) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onCourseListLoaded(CourseListBean courseBean) {
        // Despite its name, this ends up holding the item count after parsing, or 0 when the list
        // is null. It is used below so that the booking popup appears only when a first page has
        // items.
        int oldSize = 0;

        // 控制更新
        if (this.pageNum == 1) {
            updateHeaders(courseBean);
        }

        // For example, pageNum 1 with totalPage 3 keeps load-more on, while pageNum 2 with
        // totalPage 2 turns it off.
        courseListView.setHasLoadMore(pageNum < courseBean.totalPage);

        List<ScheduleCourListBean.ScheduleCourBean> list = courseBean.mListDatas;
        if (list != null) {
            oldSize = list.size();
        }

        if (this.pageNum == 1) {
            // Compares the flag as the string "1"; TextUtils.equals also accepts a null value
            // without throwing.
            if (TextUtils.equals(courseBean.Noevaluation, "1")) {
                // 有待评价课程
                if (callback != null) {
                    callback.onHasUnevaluated();
                }
            }
            if (courseBean.events != null) {
                EventReporter.report("opertion_url", "img_url", courseBean.events);
            }
            // 刷新页面数据时，检查新用户引导图
            if (hasType9Lesson()) {
                checkNewUserGuide();
            }
            // The cast requires the host activity to be a HomeActivity.
            if (oldSize > 0) {
                ((HomeActivity) mActivity).showBespokeMorePop(courseBean.isHasNotStartCourse());
            }
        }
        // Runs after the headers and flags are updated, so the redraw shows all of the new state
        // together.
        adapter.notifyDataSetChanged();
    }

    /**
     * The spacer is added once and never removed. The banner and category cell are added when
     * their data is first non-empty, updated in place afterwards, and removed and set to null when
     * their data is empty, so a later non-empty response creates them again. Because addHeaderView
     * appends, a banner created again ends up below an existing category cell.
     */
    private void updateHeaders(CourseListBean courseBean) {
        // 添加header
        if (headerSpacer == null) {
            View paddingView = new View(getContext());
            paddingView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    DensityUtils2.dp2px(16f)));
            paddingView.setBackgroundColor(Color.WHITE);
            headerSpacer = paddingView;
            courseListView.addHeaderView(paddingView);
        }

        if (courseBean != null) {
            // 轮播图
            if (!ListUtils.isNullOrEmpty(courseBean.banners)) {
                if (bannerView == null) {
                    CourseBannerView banner = new CourseBannerView(mActivity);
                    banner.setItemList(courseBean.banners);
                    courseListView.addHeaderView(banner);
                    bannerView = banner;
                } else {
                    bannerView.setItemList(courseBean.banners);
                }
            } else {
                if (bannerView != null) {
                    courseListView.removeHeaderView(bannerView);
                    bannerView = null;
                }
            }

            // 体验课分类
            if (!ListUtils.isNullOrEmpty(courseBean.categorys)) {
                if (testCourseCellView == null) {
                    TestCourseCellView testCourseCellView = new TestCourseCellView(mActivity);
                    testCourseCellView.removeAllViews();
                    testCourseCellView.setData(courseBean.categorys);
                    courseListView.addHeaderView(testCourseCellView);
                    this.testCourseCellView = testCourseCellView;
                } else {
                    testCourseCellView.setData(courseBean.categorys);
                }
            } else {
                if (testCourseCellView != null) {
                    courseListView.removeHeaderView(testCourseCellView);
                    testCourseCellView = null;
                }
            }
        }
    }

    public void setCallback(CourseListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTabReselected() {
        // When the list is empty on page 1, it reloads directly and shows a loading toast.
        // Otherwise it scrolls to the top and starts the refresh layout's auto refresh.
        if (pageNum == 1 && ListUtils.isNullOrEmpty(courseListBean.mListDatas)) {
            super.doRefresh();
            ToastUtils.showLoading(mActivity);
            loadCourseList(pageNum);
        } else {
            courseListView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onTabUnselected() {
    }

    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        // Clears the helper's page state before reloading page 1, with the loading animation
        // restarted.
        pageStateHelper.setState(PageStateHelper.PageState.FINISHED);
        pageNum = 1;
        loadCourseList(pageNum);
    }

    /** 课程标签让本页重新加载第一页 */
    @Override
    public void refresh() {
        // Unlike doRefresh, this changes no animation or page state; it only resets the page and
        // requests it.
        pageNum = 1;
        loadCourseList(pageNum);
    }

    /** 课程标签让本页显示加载中：列表还空着时才显示 */
    @Override
    public void showEmptyHint() {
        // courseListBean is null until initData has run, and the hint is shown in that case too.
        if (courseListBean == null || ListUtils.isNullOrEmpty(courseListBean.mListDatas)) {
            ToastUtils.showLoading(mActivity);
        }
    }

    @Override
    public void onLoadFinished() {
        // Only hides the loading toast; the list and the callbacks are left as they are.
        ToastUtils.hideLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 清除页面上可能存在的引导
        if (listGuide != null) {
            // Releasing here keeps a guide from staying on screen over another page.
            listGuide.release();
            listGuide = null;
        }
    }

    // ================服务器更新 ================ //
    private CompatibilityTipCardView compatibilityTipView;

    private void showCompatibilityTip() {
        // The stub is inflated once and its result cached, because the inflated stub leaves the
        // hierarchy and cannot be found by its id again. The method returns quietly if the stub is
        // absent.
        if (compatibilityTipView == null) {
            ViewStub vs = (ViewStub) findViewById(R.id.vs_compatibility_tip);
            if (vs == null) {
                return;
            }

            compatibilityTipView = (CompatibilityTipCardView) vs.inflate();
        }
        compatibilityTipView.setVisibility(View.VISIBLE);
    }

    private void hideCompatibilityTip() {
        if (compatibilityTipView != null) {
            compatibilityTipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean needEventBus() {
        // Returning true makes the base fragment register this page, so onServerBroken receives
        // posted Message events.
        return true;
    }

    /**
     * Runs on the main thread. Only what 2013 is handled: arg1 1 shows the tip, arg1 0 hides it,
     * and any other arg1 or what is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerBroken(Message msg) {
        if (msg == null) {
            return;
        }

        switch (msg.what) {
            case 2013:
                if (msg.arg1 == 1) {
                    showCompatibilityTip();
                } else if (msg.arg1 == 0) {
                    hideCompatibilityTip();
                }
                break;
        }
    }

    /**
     * 新用户预约引导信息
     */
    public static class GuideCheckInfo implements JsonParsable {

        // 用户昵称
        public String nickName;
        // 1 ：显示引导
        public int status;
        /**
         * Read in handleGuideCheck, where 1 selects the list guide and any other value, including
         * the default 0, selects the button prompt.
         */
        public int payType;

        @Override
        public void parseRes(JSONObject object) throws JSONException {
            // The opt defaults mean missing keys give "", 0 and 0, so a response without "status"
            // shows no guide.
            nickName = object.optString("nickName", "");
            status = object.optInt("status", 0);
            payType = object.optInt("payType", 0);
        }
    }

}

/*
 * Shows the user's lessons as a paged list loaded from the "/Schedule/getMyLessons" endpoint.
 * Pull-to-refresh resets to page 1 and load-more advances the page, and both go through
 * loadCourses. A successful response is parsed by parseCourseList and parseLessons into one flat
 * item list, which renderCourseList either appends to or uses to replace the shared courList, the
 * list the adapter holds. A first page containing only a bespoke placeholder, or a banner plus
 * that placeholder, is shown through lazily inflated stub views instead of the list. A 30-second
 * task re-renders the adapter while the data asks for a countdown, and a remind bar from
 * lookBackTips hides itself after 5 seconds.
 */
package com.gardenor.kid.fragment.course;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gardenor.afast.net.OkGo;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.app.AppConfig;
import com.gardenor.kid.app.BroadcastHelper;
import com.gardenor.kid.activity.HomeActivity;
import com.gardenor.kid.activity.course.CourManaYsActivity;
import com.gardenor.kid.adapter.course.CourseListAdapter;
import com.gardenor.kid.bean.OperationImgBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.bean.schedule.CourseListBean;
import com.gardenor.kid.community.listener.AnimationEndAdapter;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.listener.CourseActionListener;
import com.gardenor.kid.listener.CourseListListener;
import com.gardenor.kid.fragment.course.view.CourseBannerView;
import com.gardenor.kid.network.callback.StringBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.TokenUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.userevent.HuiTaiLogCollect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabCourseListFragment extends AbsNoTitleBaseFragment implements CourseActionListener {

    /**
     * Built on refreshLayout; used to switch to the no-data state and to reach its view, which
     * hideRemindBar also animates.
     */
    PageStateHelper pageStateHelper;

    private LinearLayout remindLayout;
    private TextView remindText;
    private PtrClassicFrameLayout refreshLayout;
    private ListViewFinal remindListView;
    private CourseListAdapter remindAdapter;

    /**
     * Inflated only on first use; the cached fillingBespokeView and bannerView being null is how
     * the code knows a stub is not yet inflated.
     */
    private ViewStub stubBespokeLayout, stubBannerLayout;
    private View fillingBespokeView;
    private TextView textRemaining;
    private Button btnBespoke;

    private CourseBannerView bannerView;

    /**
     * Receives onLoadFinished after every current-page success or error, and onNoEvaluation when
     * page 1 reports Noevaluation "1".
     */
    private CourseListListener listener;
    // 是否是新生用户
    private boolean newClassUser = false;
    //当前页
    private int currentPage = 1;

    /**
     * The same list instance is handed to the adapter and to setData; page 1 replaces its contents
     * in place and later pages append to it, so it is never reassigned.
     */
    private List<ScheduleCourListBean.ScheduleCourBean> courList = new ArrayList<>();

    // 上一项课程的isEnd，用于决定是否插入分割线
    private int prevIsEnd = -1;

    private Handler handler = new Handler();
    /**
     * Re-posts itself every 30 seconds, so once started it keeps calling notifyDataSetChanged
     * until stopCountDown removes the pending post.
     */
    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            remindAdapter.notifyDataSetChanged();
            handler.postDelayed(countDownTask, 30 * 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_list_course);
    }

    @Override
    public void initData() {
        super.initData();
        // A stored value of 1 marks a new-class user, for whom no bespoke placeholder item is ever
        // added.
        newClassUser = SharedPreferenceUtil.getIntValueFromSP("UserInfo", "newClassUser", 0) == 1;
        remindLayout = (LinearLayout) findViewById(R.id.ll_record_remind);
        remindText = (TextView) findViewById(R.id.tv_remind);
        ViewFinder.setLayoutSize(remindLayout, -1, CommonUtil.dp2px(22.5f));
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        refreshLayout.disableWhenHorizontalMove(true);
        pageStateHelper = PageStateHelper.build(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 also makes loadCourses reset prevIsEnd, so divider
                // placement starts fresh.
                currentPage = 1;
                loadCourses(currentPage);
            }
        });
        remindAdapter = new CourseListAdapter(mActivity, courList);
        remindListView = (ListViewFinal) findViewById(R.id.rv_course_list);
        remindListView.setHasLoadMore(true);
        remindListView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // The page is advanced before the request; onErrorBiz moves it back if this page
                // fails, so the next load-more asks for the same page again.
                currentPage++;
                loadCourses(currentPage);
            }
        });
        remindListView.setAdapter(remindAdapter);
        startLoadingAnim();
        loadCourses(currentPage);
    }

    /**
     * 显示填空课view
     */
    private void showBespokeView(ScheduleCourListBean.ScheduleCourBean item) {
        // A ViewStub can be inflated only once, so the inflated view is cached and later calls
        // just make it visible again.
        if (fillingBespokeView == null) {
            stubBespokeLayout = (ViewStub) findViewById(R.id.fragment_course_list_bespoke_layout);
            fillingBespokeView = stubBespokeLayout.inflate();
            textRemaining = (TextView) fillingBespokeView.findViewById(R.id.tv_remaining);
            btnBespoke = (Button) fillingBespokeView.findViewById(R.id.btn_bespoke);
            btnBespoke.setOnClickListener(this);
        }
        fillingBespokeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bespoke:
                // The bespoke button switches the home screen to tab index 1.
                HomeActivity.getInstance().switchTab(1);
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 加载课程列表
     */
    private void loadCourses(final int page) {
        if(!isActivityValid()) {
            return;
        }

        // prevIsEnd carries across pages for divider placement, so a new first page must not
        // inherit the last item of an older list.
        if(page == 1) {
            prevIsEnd = -1;
        }

        String token = TokenUtil.getToken(mActivity);
        // Sends the lastTime saved from an earlier lookBackTip, or "0" when none has been saved
        // yet.
        String lastTime = SharedPreferenceUtil.getStringValueFromSP("UserInfo", "lastTime", "0");
        OkGo.<String>post(ApiConfig.BASE_URL + "/Schedule/getMyLessons").params("userId", AppConfig.userId)
                .params("talk_token", token).params("type", "0")
                .params("page", String.valueOf(page))
                .params("lastTime", lastTime).execute(new StringBizCallback() {

            @Override
            public void onSuccessBiz(String response) {
                if (mActivity == null || mActivity.isFinishing()) {
                    // 当前页面不在前端显示
                    return;
                }
                // Drops stale replies: if a page 3 request returns after a refresh has reset
                // currentPage to 1, it is ignored and touches neither the list nor the loading
                // indicators.
                if (page != currentPage) {
                    return;
                }
                stopLoadingAnim();
                ToastUtil.dismiss();
                refreshLayout.onRefreshComplete();
                remindListView.onLoadMoreComplete();
                if (listener != null) {
                    listener.onLoadFinished();
                }

                // An empty body shows the empty-content hint and leaves courList as it was.
                if (TextUtils.isEmpty(response)) {
                    showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject == null) {
                        showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
                        return;
                    }

                    // 解析课程数据
                    CourseListBean courseListBean = parseCourseList(jsonObject);
                    // 渲染课程列表
                    renderCourseList(courseListBean);
                } catch (JSONException e) {
                    // A parse failure is only logged; the refresh and load-more indicators were
                    // already completed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                refreshLayout.onRefreshComplete();
                remindListView.onLoadMoreComplete();
                // Only a first-page failure replaces the screen with the network error hint;
                // failures on later pages keep the rows already shown.
                if (currentPage == 1) {
                    ToastUtil.dismiss();
                    stopLoadingAnim();
                    showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
                }
                // Example: load-more moved currentPage from 2 to 3 and page 3 fails, so
                // currentPage goes back to 2. The equality check skips the rollback when a refresh
                // has since reset currentPage.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                if (listener != null) {
                    listener.onLoadFinished();
                }

                // 回台日志
                Map<String, String> data = new TreeMap<>();
                data.put("code", "" + code);
                // Error codes go to event 2004, the same event id parseCourseList uses for the
                // server's code on success.
                HuiTaiLogCollect.sendRecordData(2004, data);
            }
        });
    }

    /**
     * 解析课程列表
     */
    private CourseListBean parseCourseList(JSONObject jsonObject) throws JSONException {
        // Reads currentPage and newClassUser, and through parseLessons also updates prevIsEnd; it
        // is called only after onSuccessBiz has confirmed that the reply is for currentPage.
        String code = jsonObject.optString("code");
        // 回台日志
        Map<String, String> data = new TreeMap<>();
        data.put("code", code);
        HuiTaiLogCollect.sendRecordData(2004, data);

        JSONObject resObject = jsonObject.optJSONObject("res");
        CourseListBean clb = new CourseListBean();
        clb.remindMsg = resObject.optString("remindMsg", "");
        List<ScheduleCourListBean.ScheduleCourBean> items = new ArrayList<>();
        // Only page 1 builds header items, in this order: banner, recommended teacher, then either
        // the bespoke placeholder or the lessons.
        if(currentPage == 1) {
            // 显示复上课提醒
            JSONObject tipJSON = resObject.optJSONObject("lookBackTips");
            CourseListBean.LookBackTip lookbackTip = tipJSON == null? null : JSON.parseObject(tipJSON.toString(), CourseListBean.LookBackTip.class);
            clb.lookBackTip = lookbackTip;
            if(lookbackTip != null) {
                // Parsing has side effects here: the tip's lastTime is saved for the next request,
                // and the remind bar is shown at once.
                SharedPreferenceUtil.setStringDataIntoSP("UserInfo", "lastTime", lookbackTip.lastTime);
                showRemindBar(lookbackTip.appointId, lookbackTip.text, lookbackTip.lessonType);
            }

            // 取列表头部=> Banner项
            ScheduleCourListBean.ScheduleCourBean bannerItem = CourseListBean.parseBanner(resObject);
            if(bannerItem != null) {
                // 把Banner放在列表头部
                items.add(bannerItem);
            }

            // 取列表头部 => 推荐老师
            TeacherRecResBean.TeacherRecItem teacherRecItem = CourseListBean.parseRecTeacher(resObject);
            if (teacherRecItem != null) {
                items.add(teacherRecItem);
            }

            JSONObject lessonsJson = resObject.optJSONObject("lessons");
            if(lessonsJson != null) {
                clb.totalPage = lessonsJson.optInt("totalPage");
                JSONArray lessonsArr = lessonsJson.optJSONArray("list");
                int size = lessonsArr == null ? 0 : lessonsArr.length();
                // With no lessons, a bespoke placeholder built from the teacher recommendation
                // takes their place, except for new-class users.
                if(size <= 0) {
                    // 如果没有"上过的课程"，则显示填空课view，排除新生用户
                    if (!newClassUser) {
                        items.add(CourseListBean.buildBespoke(teacherRecItem));
                    }
                } else {
                    // This local courList is separate from the field of the same name; it holds
                    // only this page's parsed lessons.
                    List<ScheduleCourListBean.ScheduleCourBean> courList = parseLessons(lessonsArr, teacherRecItem);
                    items.addAll(courList);
                }
            } else {
                // 如果没有"上过的课程"，则显示填空课view，排除新生用户
                if (!newClassUser) {
                    items.add(CourseListBean.buildBespoke(teacherRecItem));
                }
            }
            clb.Noevaluation = resObject.optString("Noevaluation");
            // 处理运营图片
            JSONObject eventsJson = resObject.optJSONObject("events");
            if (eventsJson != null) {
                clb.events = JSON.parseObject(eventsJson.toString(), OperationImgBean.class);
            }
        } else {
            // Later pages contribute only lessons, with no banner, teacher or tips; parseLessons
            // gets null because it inserts a bespoke item only on page 1.
            JSONObject lessonsJson = resObject.optJSONObject("lessons");
            if(lessonsJson != null) {
                clb.totalPage = lessonsJson.optInt("totalPage");
                JSONArray lessonsArr = lessonsJson.optJSONArray("list");
                List<ScheduleCourListBean.ScheduleCourBean> courList = parseLessons(lessonsArr, null);
                items.addAll(courList);
            }
        }
        clb.list = items;
        return clb;
    }

    /**
     * 解析 "已上过的课程" 列表数据
     * @param bespokeItem 填空课数据（仅首页的原始数据才有作用）
     */
    private List<ScheduleCourListBean.ScheduleCourBean> parseLessons(JSONArray lessonsArr, TeacherRecResBean.TeacherRecItem bespokeItem) {
        List<ScheduleCourListBean.ScheduleCourBean> items = new ArrayList<>();
        int len = lessonsArr == null? 0 : lessonsArr.length();
        for (int i = 0; i < len; i++) {
            JSONObject item = lessonsArr.optJSONObject(i);
            // A missing lessonType reads as -1, and any type checkIfLessonTypeSupport rejects is
            // skipped without touching prevIsEnd.
            int lessonType = item.optInt("lessonType", -1);
            boolean lessonSupport = CourseListBean.checkIfLessonTypeSupport(lessonType);
            // 过滤不支持的课程类型
            if(!lessonSupport) {
                continue;
            }
            ScheduleCourListBean.ScheduleCourBean courItem = CourseListBean.CourseItemBean.parse(item);

            // The check uses the raw index, so if the first raw entry was filtered out, no bespoke
            // item is inserted even when the first kept lesson has ended.
            if(currentPage == 1 && i == 0 && courItem.isEnd == 1 && !newClassUser) {
                // 结束课放在第一个，且非新用户，才显示填空课
                items.add(CourseListBean.buildBespoke(bespokeItem));
                // 分割线
                items.add(CourseListBean.buildDivider());
            } else if(prevIsEnd == 0 && courItem.isEnd == 1) {
                // 结束课前面一个非结束课，则显示分割线
                items.add(CourseListBean.buildDivider());
            }

            // 保存结束课那一项，以便标识下一项
            prevIsEnd = courItem.isEnd;

            items.add(courItem);
        }
        return items;
    }

    /**
     * 渲染已上过的课程列表
     */
    private void renderCourseList(CourseListBean clb) throws JSONException {
        // Load-more stays on while pages remain; for example, with totalPage 3 it turns off once
        // page 3 is rendered.
        remindListView.setHasLoadMore(currentPage < clb.totalPage);

        // 显示列表数据
        List<ScheduleCourListBean.ScheduleCourBean> list = clb.list;
        int size = list == null ? 0 : list.size();
        if (currentPage == 1) {
            if (TextUtils.equals(clb.Noevaluation, "1")) {
                if (listener != null) {
                    listener.onNoEvaluation();
                }
            }
            // 显示列表
            if (clb == null || size <= 0) {
                courList.clear();
                pageStateHelper.setState(PageStateHelper.PageState.NO_DATA);
                pageStateHelper.setNoDataStateData(R.drawable.icon_empty_content, "这里还没有内容");
                pageStateHelper.getNoDataView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doRefresh();
                    }
                });
                return;
            }
            // showCourseList decides between the stub views and the list; after a stub-only
            // return, setData below still runs with the previous courList.
            showCourseList(list);
        }
        else {
            // An empty later page changes nothing, including the countdown state.
            if (size <= 0) {
                return;
            }
            courList.addAll(list);
        }

        // Passes the same field list the adapter already holds, after it was filled above.
        remindAdapter.setData(courList);

        // 启动或关闭Adapter末页倒计时
        boolean everyCountDown = clb.enableCountDown();
        if(everyCountDown) {
            startCountDown();
        } else {
            stopCountDown();
        }

        // 处理运营图片
        if (clb.events != null) {
            // Operation images are broadcast only when the first-page response included an events
            // object.
            BroadcastHelper.send("opertion_url","img_url", clb.events);
        }
    }

    /**
     * 显示课程列表，需要考虑用case来显示不同的view
     */
    private void showCourseList(List<ScheduleCourListBean.ScheduleCourBean> items) {
        int itemSize = items == null ? 0 : items.size();
        // An item with lessonType -1 is treated as the bespoke placeholder; if it is the only
        // item, the placeholder view replaces the list.
        if (itemSize == 1) {
            ScheduleCourListBean.ScheduleCourBean item = items.get(0);
            if (item.lessonType == -1) {
                // 只有填空课，显示填空课
                showBespokeView(item);
                // Hiding the refresh layout too means pull-to-refresh is unavailable in this
                // state; scrollToTopOrRefresh or the bespoke button are the ways out.
                remindListView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                return;
            }
        } else if (itemSize == 2) {
            ScheduleCourListBean.ScheduleCourBean item1 = items.get(0);
            ScheduleCourListBean.ScheduleCourBean item2 = items.get(1);
            // A first item with lessonType 9 is treated as the banner here; any other pair falls
            // through to the normal list.
            if (item1.lessonType == 9 && item2.lessonType == -1) {
                // banner + 填空课，显示banner + 填空课
                showBannerView(item1);
                showBespokeView(item2);
                remindListView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                return;
            }
        }

        // 其他显示列表
        if(bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        if(fillingBespokeView != null) {
            fillingBespokeView.setVisibility(View.GONE);
        }
        refreshLayout.setVisibility(View.VISIBLE);
        remindListView.setVisibility(View.VISIBLE);
        // Cleared and refilled rather than replaced, so the adapter keeps working on the same list
        // instance.
        courList.clear();
        courList.addAll(items);
    }

    /**
     * 显示Banner
     */
    private void showBannerView(ScheduleCourListBean.ScheduleCourBean item) {
        if(bannerView == null) {
            stubBannerLayout = (ViewStub) findViewById(R.id.view_course_banner);
            bannerView = (CourseBannerView) stubBannerLayout.inflate();
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setItemData(item);
    }

    public void setListener(CourseListListener listener) {
        this.listener = listener;
    }

    @Override
    public void scrollToTopOrRefresh() {
        // An empty first page gets a full reload with a loading toast; otherwise the list scrolls
        // to the top and autoRefresh fires onRefreshBegin, which reloads page 1.
        if (currentPage == 1 && courList.size() <= 0) {
            super.doRefresh();
            ToastUtil.show(mActivity);
            loadCourses(currentPage);
        } else {
            remindListView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPageIdle() {

    }

    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        // Setting FINISHED moves the page state out of no-data before page 1 is requested again.
        pageStateHelper.setState(PageStateHelper.PageState.FINISHED);
        currentPage = 1;
        loadCourses(currentPage);
    }

    @Override
    public void refresh() {
        super.refresh();

    }

    /**
     *  显示复课提醒，5秒后自动关闭
     */
    private void showRemindBar(final String appointId, String remindText, final int lessonType) {
        // An empty appointId hides the bar and sets no timer or click handler.
        if (TextUtils.isEmpty(appointId)) {
            remindLayout.setVisibility(View.GONE);
        } else {
            remindLayout.setVisibility(View.VISIBLE);
            this.remindText.setText(remindText);
            // Every call posts its own 5-second hide; hideRemindBar acts only if the bar is still
            // visible.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideRemindBar();
                }
            }, 5 * 1000);

            remindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opened screen receives a bean carrying only appointId and lessonType,
                    // under the "course_pdf_url" extra.
                    Intent intent = new Intent(getActivity(), CourManaYsActivity.class);
                    ScheduleCourListBean.ScheduleCourBean bean = new ScheduleCourListBean.ScheduleCourBean();
                    bean.appointId = appointId;
                    bean.lessonType = lessonType;
                    intent.putExtra("course_pdf_url", bean);
                    startActivity(intent);
                    remindLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 向上隐藏消息提醒
     */
    private void hideRemindBar() {
        // 隐藏提醒栏
        if (remindLayout.getVisibility() == View.VISIBLE) {
            // The bar slides up by its full height while the no-data view, if any, slides by half
            // that height, both over 500 ms.
            int height = remindLayout.getHeight();
            ObjectAnimator animRemindHide = ObjectAnimator.ofFloat(remindLayout, "translationY", 0, -height);
            animRemindHide.setDuration(500);
            animRemindHide.start();

            final View noDataView = pageStateHelper.getNoDataView();
            if (noDataView != null) {
                ObjectAnimator animNoData = ObjectAnimator.ofFloat(noDataView, "translationY", 0, -height / 2);
                animNoData.setDuration(500);
                animNoData.start();
            }

            // When the slide ends, translations are reset to 0 so the bar and no-data view start
            // from their resting positions next time; without a no-data view, refreshLayout's
            // translation is reset instead.
            animRemindHide.addListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    remindLayout.setVisibility(View.GONE);
                    remindLayout.setTranslationY(0);
                    if (noDataView != null) {
                        noDataView.setTranslationY(0);
                    } else {
                        refreshLayout.setTranslationY(0);
                    }
                }
            });
        }
    }

    private void startCountDown() {
        // Removing any pending post first keeps repeated starts from running more than one
        // 30-second chain.
        handler.removeCallbacks(countDownTask);
        handler.postDelayed(countDownTask, 30 * 1000);
    }

    private void stopCountDown() {
        handler.removeCallbacks(countDownTask);
    }

    @Override
    public void onDestroy() {
        // Removes the countdown before teardown so it no longer notifies the adapter after the
        // fragment is destroyed.
        stopCountDown();
        super.onDestroy();
    }

    private CourseListBean.LookBackTip buildLookBackTip() {
        CourseListBean.LookBackTip item = new CourseListBean.LookBackTip();
        item.appointId = "119324963";
        item.text = "新的课程回放已生成";
        item.lessonType = 1;
        return item;
    }
}

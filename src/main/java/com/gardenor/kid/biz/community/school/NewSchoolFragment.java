/*
 * Main class tab: shows a paged list of open classes fetched from the /Bbs/schoolIndex endpoint. A
 * sticky header holds the filter button and, for free users, a link to appointed classes. Every
 * load goes through loadOpenClasses, whose load type decides the requested page, the feedback on
 * errors, and whether results replace or extend the shared classes list read by SchoolAdapter.
 * Filter choices from OpenClassFilterView are kept and merged into each request. Appointment taps
 * from the adapter go through RunningAppointListFragment, whose result comes back with request
 * code 2000.
 */
package com.gardenor.kid.biz.community.school;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.baseclass.bean.OpenClassListItemBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.kid.biz.community.adapter.SchoolAdapter;
import com.gardenor.openclass.util.UserVisitHistory;
import com.gardenor.kid.biz.community.data.SchoolBean;
import com.gardenor.kid.biz.community.school.view.OpenClassFilterView;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter;
import com.gardenor.kid.biz.course.schedule.ui.RunningAppointListFragment;
import com.gardenor.kid.biz.webview.GuideACACtivity;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.gardenor.openclass.school.OpenClassAppointedActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.classroom.AppState;

/**
 * 【上课 首页】
 */
public class NewSchoolFragment extends AbsNoTitleBaseFragment implements
        OpenClassFilterView.FilterChangeListener, BespokeAdapter.BespokeAdapterListener,
        BaseAsyncTask.TaskCallback {
    private PtrClassicFrameLayout refreshLayout;
    private RecyclerViewFinal openClassList;
    private SchoolAdapter adapter;

    private View headerView;
    private TextView filterButton;
    private View emptyView;

    /**
     * Backing list shared with SchoolAdapter; renderResult fills it in place and then notifies the
     * adapter.
     */
    private List<OpenClassBean> classes = new ArrayList<>();
    private int offset = 0;
    /**
     * Last page that loaded successfully; it changes only when a reply has code 1.
     */
    private int page = 1;
    /**
     * Null until the filter view first reports; an empty map means no filter.
     */
    private Map<String, String> filterParams;    // 筛选参数
    private OpenClassFilterView filterView;
    /**
     * Class whose appointment is in progress, read when the result for request code 2000 arrives.
     */
    private OpenClassBean selectedClass;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_tab_new_school);
    }

    @Override
    public void init() {
        super.init();

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        openClassList = (RecyclerViewFinal) findViewById(R.id.rv_openclass);

        openClassList.setLayoutManager(new LinearLayoutManager(mActivity));

        initStickyHeader();

        adapter = new SchoolAdapter(mActivity, classes);
        adapter.setListener(this);
        openClassList.setAdapter(adapter);

        // Load-more asks for page + 1, and pull-to-refresh asks for page 1 without the full-screen
        // loading animation.
        openClassList.setHasLoadMore(true);
        openClassList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadOpenClasses(2);
            }
        });

        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOpenClasses(1);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        loadOpenClasses(0);
    }

    @Override
    protected void refresh() {
        loadOpenClasses(0);
    }

    /**
     * 筛选变化的回调
     */
    @Override
    public void onFilterChanged(Map<String, String> filter) {
        this.filterParams = filter;

        // A non-null, non-empty filter highlights the button and any other filter resets it.
        if ((filter != null && !filter.isEmpty())) {
            updateFilterButton(true);
        } else {
            updateFilterButton(false);
        }

        // 筛选后默认拉取首页数据
        loadOpenClasses(1);
    }

    private void updateFilterButton(boolean screened) {
        // The button only exists once the sticky header is built, so calls made before that change
        // nothing.
        if (null != filterButton) {
            filterButton.setTextColor(screened ? 0xFFFFA300 : 0xFF1E1E1E);
            filterButton.setCompoundDrawablesWithIntrinsicBounds(screened ? R.drawable
                    .icon_screened : R.drawable.icon_screen, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_huibei:
                // The view's tag holds the target URL; with no URL the tap does nothing.
                String url = (String) v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    GuideACACtivity.Params params = new GuideACACtivity.Params();
                    params.url = url;
                    params.addShareParamOnEntry = true;
                    UserUtils.openGuidePage(getContext(), params);
                    // 友盟统计
                    MobclickAgent.onEvent(MainApplication.inst(), "Schooltab", "绘本课");
                }
                break;
            case R.id.btn_filter_openclass:
                // The filter view is created on first use and reused afterwards, so its selections
                // persist between openings.
                if (filterView == null) {
                    filterView = new OpenClassFilterView(mActivity, this);
                }
                filterView.show((ViewGroup) mActivity.getWindow().getDecorView());
                break;
            case R.id.tv_appointed:
                Intent intent = new Intent(mActivity, OpenClassAppointedActivity.class);
                startActivity(intent);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The global flag asks for a reload after changes made elsewhere. When views are missing
        // or a refresh is running, the flag stays set, so a later resume tries again.
        if (AppConfig.needRefreshSchool && null != refreshLayout && !refreshLayout.isRefreshing()) {
            loadOpenClasses(1);
            AppConfig.needRefreshSchool = false;
        }

        DataCollect.onPvEvent(getActivity(), "PG_school");
    }

    /**
     * 返回时是否要收起下拉菜单
     *
     * @return true 表示已收起，false 表示未展开菜单直接返回
     */
    public boolean dismissFilter() {
        boolean isFilterShowing = filterView != null && filterView.attached;
        if (isFilterShowing) {
            filterView.dismiss();
        }
        return isFilterShowing;
    }

    private void initStickyHeader() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        headerView = inflater.inflate(R.layout.layout_openclass_sticky_header, openClassList,
                false);
        openClassList.addHeaderView(headerView);
        filterButton = (TextView) headerView.findViewById(R.id.btn_filter_openclass);
        TextView appointedView = (TextView) headerView.findViewById(R.id.tv_appointed);
        View divider = headerView.findViewById(R.id.divider_2);

        // The appointed-classes entry and its divider are made visible, and take taps, only for
        // "free" users.
        if (TextUtils.equals("free", AppState.userType)) {
            appointedView.setOnClickListener(this);
            appointedView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        filterButton.setOnClickListener(this);
    }

    /**
     * @param loadType 0 首次加载，1 刷新，2 加载更多
     */
    private void loadOpenClasses(final int loadType) {
        if (loadType == 0) {
            startLoadingAnim();
        }
        // For example, with page 3 a load-more asks for page 4, while a first load or a refresh
        // asks for page 1.
        final int requestPage = (loadType == 2) ? page + 1 : 1;

        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("page", String.valueOf(requestPage));
        // 筛选
        if (filterParams != null && !filterParams.isEmpty()) {
            // Filter keys are added after userId and page, so a filter key with the same name
            // replaces that value.
            params.putAll(filterParams);
        }
        // 加载更多不要参数
        if (loadType != 2) {
            // An empty history string leaves the modules key out of the request.
            String modules = buildModulesParam();
            if (!TextUtils.isEmpty(modules)) {
                params.put("modules", modules);
            }
        }

        FormRequest request = HttpClient.post(ApiConfig.baseUrl + "/Bbs/schoolIndex").params(params);
        request
                .execute(new BizCallback<ApiResponse<SchoolBean.ResourceModel>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<SchoolBean.ResourceModel> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        // An error on a first load replaces the screen with the error hint;
                        // refresh and load-more errors only show a toast, so the listed classes
                        // stay.
                        if (isActivityValid()) {
                            stopLoadingAnim();
                            refreshLayout.onRefreshComplete();
                            openClassList.onLoadMoreComplete();
                            if (loadType == 0) {
                                showDefaultErrorHint();
                            } else {
                                ToastUtils.showToast(mActivity, "网络已断开，请重新连接后刷新");
                            }
                            Map<String, String> map = new TreeMap<>();
                            map.put("code", "" + code);
                            HuiTaiLogCollect.sendRecordData(2005,
                                    map);
                        }
                    }

                    public void handleResult(ApiResponse<SchoolBean.ResourceModel> response) {
                        if (isActivityValid()) {
                            stopLoadingAnim();
                            refreshLayout.onRefreshComplete();
                            openClassList.onLoadMoreComplete();
                            // Only code 1 commits requestPage and renders. Other codes stop the
                            // spinners and keep the list and page, so a failed load-more asks for
                            // the same page next time.
                            if (response.code == 1) {
                                SchoolBean.ResourceModel data = response.data;
                                page = requestPage;
                                renderResult(data, loadType == 2);
                            }
                            Map<String, String> map = new TreeMap<>();
                            map.put("code", "" + response.code);
                            HuiTaiLogCollect.sendRecordData(2005, map);
                        }
                    }
                });
    }

    /**
     * 构造刷新参数
     *
     * @return 格式：板块ID:位置，多项之间以分号分隔，如 53:0;7:1
     */
    private String buildModulesParam() {
        StringBuilder builder = new StringBuilder();

        // For example, ids "53" and "7", with a stored value "3" for "53" and none for "7", give
        // "53:3;7:0". A null or empty history gives "".
        List<String> moduleIds = UserVisitHistory.getInstance().getRecentCategoryIds();
        if (null != moduleIds && moduleIds.size() > 0) {
            for (int i = 0; i < moduleIds.size(); i++) {
                String id = moduleIds.get(i);
                builder.append(id).append(":");

                String position = UserVisitHistory.getInstance().getVisitTime(id);
                if (!TextUtils.isEmpty(position)) {
                    builder.append(position);
                } else {
                    builder.append("0");
                }

                if (i != moduleIds.size() - 1) {
                    builder.append(";");
                }
            }
        }

        return builder.toString();
    }

    private void renderResult(SchoolBean.ResourceModel data, boolean append) {
        OpenClassListItemBean item = data.openClass;

        // A missing class list shows the default error hint even during load-more, hiding what was
        // already listed.
        if (null == item || null == item.list || !isActivityValid()) {
            showDefaultErrorHint();
            return;
        }

        // 保存最后一次查看时间
        SpUtils.putString("school", AppState.userId + "school_lastTime",
                data.lastTime);
        showContent();
        if (!append) {
            classes.clear();
        }
        classes.addAll(item.list);

        openClassList.setNoLoadMoreHideView(classes.isEmpty());
        // For example, page 2 of 5 keeps load-more on, and page 5 of 5 turns it off.
        openClassList.setHasLoadMore(page < item.totalPage);

        updateEmptyView(classes.isEmpty());

        adapter.notifyDataSetChanged();
    }

    private void updateEmptyView(boolean empty) {
        if (empty) {
            // The empty view is inflated once with a fixed 300dp height and reused afterwards.
            if (null == emptyView) {
                emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_error,
                        openClassList, false);
                ImageView hint = (ImageView) emptyView.findViewById(R.id.error_hint_img);
                TextView hintText = (TextView) emptyView.findViewById(R.id.error_hint);
                hint.setImageResource(R.drawable.icon_empty_content);
                hintText.setText("这里还没有内容");

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) emptyView
                        .getLayoutParams();
                params.height = DensityUtils2.dp2px(300.0f);
                emptyView.requestLayout();
            }
            // Removing it before adding it again keeps repeated empty results from adding the same
            // header twice.
            openClassList.removeHeaderView(emptyView);
            openClassList.addHeaderView(emptyView);
        } else {
            if (null != emptyView) {
                openClassList.removeHeaderView(emptyView);
            }
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        switch (requestCode) {
            case 2000:
                // Only a successful appointment raises the count by one, for example "12" to "13",
                // and marks the class as appointed; if the count cannot be parsed it starts from
                // 0.
                if (RunningAppointListFragment.handleAppointResult(result, selectedClass,
                        getActivity())) {
                    if (selectedClass != null) {
                        int count = ParseUtils.parseIntOr(selectedClass.appointNum, 0);
                        selectedClass.appointNum = "" + (++count);
                        selectedClass.appointFlag = 1;

                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAppointClick(OpenClassBean danmuBean, int position) {
        // The class is stored before the checks, so the result for request code 2000 updates the
        // right item.
        selectedClass = danmuBean;
        // The class time comes in seconds and is converted to milliseconds; a missing or
        // unreadable time becomes 0.
        long classTime = ParseUtils.parseLongOr(danmuBean.time, 0L) * 1000L;
        if (!RunningAppointListFragment.isClassAvailable(danmuBean, mActivity)) {
            return;
        }
        long curTime = System.currentTimeMillis();
        int hourTime = 1000 * 60 * 60;
        // Type 3 classes more than an hour away are booked at once, and nearer ones first show a
        // confirmation dialog. For example, a class starting in 90 minutes is booked directly.
        if (danmuBean.is_charge == 3) {
            if (classTime > curTime + hourTime) {
                RunningAppointListFragment.appointOpenClass(danmuBean.id, getActivity(), this);
            } else {
                RunningAppointListFragment.showConfirmAppointDialog(danmuBean, getActivity(),
                        this);
            }
        } else if (danmuBean.is_charge == 2) {
            // Type 2 classes with a price other than "0" go to payment when more than an hour away
            // and to the confirmation dialog otherwise. A price of "0" and every other type book
            // at once.
            if (!TextUtils.equals("0", danmuBean.nowPriceNum)) {
                // 距开课是否超过一小时
                if (classTime > curTime + hourTime) {
                    RunningAppointListFragment.openPayPage(danmuBean.id, getActivity());
                } else {
                    RunningAppointListFragment.showConfirmAppointDialog(danmuBean, getActivity(),
                            this);
                }
            } else {
                RunningAppointListFragment.appointOpenClass(danmuBean.id, getActivity(), this);
            }
        } else {
            RunningAppointListFragment.appointOpenClass(danmuBean.id, getActivity(), this);
        }
    }

    @Override
    public void onScheduleClick(ScheduleCourListBean.ScheduleCourBean bean) {
    }
}

/*
 * Shows the school tab's paged list of open classes, loaded from the schoolIndex endpoint, with a
 * list header holding the picture-book entry and a filter button, and a sticky copy of that
 * header. Every load goes through loadSchoolList. Its type (first load, refresh or load more)
 * decides the loading animation, the page requested and whether module filters are sent.
 * bindSchoolData then replaces or appends to schoolList, which the adapter shares, and rebuilds
 * the picture-book entry. Filter changes, pull-to-refresh and the AppConfig.refreshSchool flag in
 * onResume each reload page 1. Appointment clicks go to RunningAppointListFragment helpers, whose
 * result returns through onPostExecute to update the chosen class.
 */
package com.gardenor.kid.community.school;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.afast.net.OkGo;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.GuideACACtivity;
import com.gardenor.kid.adapter.CoursePdfHelper;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.bean.OpenClassListItemBean;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.community.adapter.SchoolModuleAdapter;
import com.gardenor.kid.community.data.ModuleInfoBean;
import com.gardenor.kid.community.data.SchoolBean;
import com.gardenor.kid.community.manager.FilterManager;
import com.gardenor.kid.community.school.view.OpenClassFilterView;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.app.MainApplication;
import com.gardenor.kid.fragment.course.RunningAppointListFragment;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 新开课首页
 */
public class NewSchoolFragment extends AbsNoTitleBaseFragment implements CoursePdfHelper.CourseClickListener, OpenClassFilterView.Callback,
                                                                         BaseAsyncTask.TaskCallback {
    private PtrClassicFrameLayout ptrLayout;
    private RecyclerViewFinal recycler;
    private SchoolModuleAdapter adapter;
    // 列表头部分类导航
    private LinearLayout categoryContainer;
    private View categoryHeader;
    // 吸顶头部分类导航
    private View stickHeader;
    // 筛选按钮
    private TextView headerFilterButton;
    private TextView filterButton;
    private OpenClassFilterView filterView;
    /**
     * Latest selections from the filter view; null or empty means no filter, otherwise its entries
     * are merged into every list request.
     */
    private Map<String, String> filterParams;
    // 空内容时的 header
    private View emptyView;
    /**
     * Backing list handed to the adapter in init; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current data.
     */
    private List<OpenClassBean> schoolList = new ArrayList<>();
    /**
     * Compared with the first visible adapter position in the scroll listener; it stays 0, so only
     * the top position counts as the header still being visible.
     */
    private int headerPosition = 0;
    /**
     * Last page that was bound from a successful reply; load more asks for currPage + 1, while
     * first load and refresh ask for 1.
     */
    private int currPage = 1;
    /**
     * Class whose appoint button was last tapped, read back in onPostExecute when the appointment
     * result arrives.
     */
    private OpenClassBean selectedBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initLayout(R.layout.fragment_tab_new_school);
    }

    @Override
    public void init() {
        super.init();
        ptrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        recycler = (RecyclerViewFinal) findViewById(R.id.rv_openclass);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Needs recycler to exist, because the header is inflated against it and added to it; it
        // also assigns categoryHeader, which the divider lookup below reads.
        initHeader();
        adapter = new SchoolModuleAdapter(mActivity, schoolList);
        adapter.setCourseClickListener(this);
        recycler.setAdapter(adapter);
        recycler.setHasLoadMore(true);
        // The sticky header is a view outside the list that scrollListener shows once the list
        // header has scrolled away; its filter button uses the same click handler as the list
        // header's button.
        stickHeader = findViewById(R.id.stick_header);
        filterButton = (TextView) stickHeader.findViewById(R.id.btn_filter_openclass);
        filterButton.setOnClickListener(this);
        // This appointed entry is looked up in the fragment layout, apart from the one initHeader
        // sets up inside the list header.
        TextView appointedView = (TextView) findViewById(R.id.tv_appointed);
        View appointDivider = categoryHeader.findViewById(R.id.divider_2);
        // 只有免费版本才会显示已预约课程
        if (TextUtils.equals("free", AppConfig.appType)) {
            appointedView.setOnClickListener(this);
            appointedView.setVisibility(View.VISIBLE);
            appointDivider.setVisibility(View.VISIBLE);
        }
        // Load more fetches the next page and appends it; pull-to-refresh fetches page 1 and
        // replaces the list.
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadSchoolList(2);
            }
        });
        ptrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout view) {
                loadSchoolList(1);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Type 0 shows the full-screen loading animation and, if the request fails, the error page
        // instead of a toast.
        loadSchoolList(0);
    }

    @Override
    protected void refresh() {
        // Reloads like a first load, so the loading animation and error page are used again.
        loadSchoolList(0);
    }

    @Override
    public void onFilterChanged(Map<String, String> params) {
        this.filterParams = params;
        if (params != null && !params.isEmpty()) {
            // 选择了城市、老师或者时间
            updateFilterState(true);
        } else {
            updateFilterState(false);
        }
        // 刷新列表
        loadSchoolList(1);
    }

    /**
     * 根据筛选选中情况切换字体和图标颜色
     *
     * @param isFilterSelected 是否被选中
     */
    private void updateFilterState(boolean isFilterSelected) {
        // Both the list header's button and the sticky copy get the same look, so it doesn't
        // matter which one is visible; a null check covers a call made before init.
        if (headerFilterButton != null) {
            headerFilterButton.setTextColor(isFilterSelected ? 0xFFFFA300
                                                             : 0xFF1E1E1E);
            headerFilterButton.setCompoundDrawablesWithIntrinsicBounds(isFilterSelected ? R.drawable.icon_screened : R.drawable.icon_screen, 0, 0, 0);
        }
        if (filterButton != null) {
            filterButton.setTextColor(!isFilterSelected ? 0xFF1E1E1E : 0xFFFFA300);
            filterButton.setCompoundDrawablesWithIntrinsicBounds(!isFilterSelected ? R.drawable.icon_screen : R.drawable.icon_screened, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tag holds the link URL that bindSchoolData stored; an empty tag opens no page
            // and records no event.
            case R.id.id_btn_huibei:
                // 绘本课点击事件
                String url = (String) v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    GuideACACtivity.Params params = new GuideACACtivity.Params();
                    params.url = url;
                    params.addShareParamOnEntry = true;
                    CommonUtil.startGuideActivity(getContext(), params);
                    MobclickAgent.onEvent(MainApplication.getInstance(), "Schooltab", "绘本课");
                }
                break;
            case R.id.btn_filter_openclass:
                // 筛选
                if (filterView == null) {
                    filterView = new OpenClassFilterView(mActivity, this);
                }
                filterView.show();
                break;
            case R.id.tv_appointed:
                // 已预约
                Intent intent = new Intent(mActivity, OpenClassAppointedActivity.class);
                startActivity(intent);
                break;
            // Any other id goes to the base class handler.
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 有刷新标记时重新加载列表
        if (AppConfig.refreshSchool && ptrLayout != null && !ptrLayout.isRefreshing()) {
            loadSchoolList(1);
            AppConfig.refreshSchool = false;
        }
    }


    /**
     * Returns true when an open filter view was dismissed, so a caller can treat the back press as
     * consumed; returns false when nothing was showing.
     */
    public boolean hideFilterView() {
        if (filterView != null && filterView.isShowing) {
            filterView.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 初始化列表头
     */
    private void initHeader() {
        // Inflated with recycler as the parent only for layout params and not attached, because
        // addHeaderView places it in the list.
        categoryHeader = LayoutInflater.from(mActivity).inflate(R.layout.layout_openclass_cateogryview, recycler, false);
        categoryContainer = (LinearLayout) categoryHeader.findViewById(R.id.categoryContainer);
        recycler.addHeaderView(categoryHeader);
        // 筛选按钮
        headerFilterButton = (TextView) categoryHeader.findViewById(R.id.btn_filter_openclass);
        // 已预约按钮
        TextView appointedView = (TextView) categoryHeader.findViewById(R.id.tv_appointed);
        View appointDivider = categoryHeader.findViewById(R.id.divider_2);
        // 只有免费版本才会显示已预约课程
        if (TextUtils.equals("free", AppConfig.appType)) {
            appointedView.setOnClickListener(this);
            appointedView.setVisibility(View.VISIBLE);
            appointDivider.setVisibility(View.VISIBLE);
        }
        headerFilterButton.setOnClickListener(this);
    }

    /**
     * 载入列表数据
     *
     * @param type 0 首次加载，1 刷新，2 加载更多
     */
    private void loadSchoolList(final int type) {
        // Only the first load shows the loading animation; refresh and load more rely on the pull
        // indicator and the footer.
        if (type == 0) {
            startLoadingAnim();
        }
        // The page is kept only when the reply is bound, so a failed request leaves it as it was.
        final int requestPage = (type == 2) ? currPage + 1 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.userId);
        params.put("page", String.valueOf(requestPage));
        // Filter entries are copied after userId and page, so a filter key with either name would
        // replace that value.
        if (filterParams != null && !filterParams.isEmpty()) {
            params.putAll(filterParams);
        }
        // 非加载更多时带上模块数据
        if (type != 2) {
            String modulesStr = buildModulesParam();
            // When no modules are known the builder returns an empty string, and the parameter is
            // left out.
            if (!TextUtils.isEmpty(modulesStr)) {
                params.put("modules", modulesStr);
            }
        }
        OkGo.post(ApiConfig.BASE_URL + "/Bbs/schoolIndex")
            .params(params)
            .execute(new JsonBizCallback<BaseResp<SchoolBean.ResourceModel>>() {
                @Override
                public void onSuccessBiz(BaseResp<SchoolBean.ResourceModel> resp) {
                    // Replies that arrive after the screen is gone are ignored; otherwise all
                    // three indicators stop whatever the code, so none is left running.
                    if (isActivityValid()) {
                        stopLoadingAnim();
                        ptrLayout.onRefreshComplete();
                        recycler.onLoadMoreComplete();
                        // Any other code leaves both the list and currPage unchanged, and only the
                        // log entry below records it.
                        if (resp.code == 1) {
                            currPage = requestPage;
                            bindSchoolData(resp.res, type == 2);
                        }

                        // The result code is logged under record id 2005 in both this path and the
                        // error path.
                        Map<String, String> fieldMap = new TreeMap<String, String>();
                        fieldMap.put("code", "" + resp.code);
                        HuiTaiLogCollect.sendRecordData(2005, fieldMap);
                    }
                }

                @Override
                public void onErrorBiz(int code, String msg) {
                    if (isActivityValid()) {
                        stopLoadingAnim();
                        ptrLayout.onRefreshComplete();
                        recycler.onLoadMoreComplete();
                        // A failed first load replaces the screen with the error hint; a failed
                        // refresh or load more keeps the current list and only shows a toast.
                        if (type == 0) {
                            showDefaultErrorHint();
                        } else {
                            ToastUtil.showToast(mActivity, "网络已断开，请重新连接后刷新");
                        }

                        Map<String, String> fieldMap = new TreeMap<String, String>();
                        fieldMap.put("code", "" + code);
                        HuiTaiLogCollect.sendRecordData(2005, fieldMap);
                    }
                }
            });
    }

    /**
     * Joins each module with its stored filter as module:filter, writing 0 when no filter is set,
     * and separates entries with semicolons. Example: modules a and b, with only b filtered to x,
     * give a:0;b:x. No modules give an empty string.
     */
    private String buildModulesParam() {
        StringBuilder modulesStrBuilder = new StringBuilder();
        List<String> modulesList = FilterManager.getInstance().getModuleList();
        if (modulesList != null && modulesList.size() > 0) {
            for (int i = 0; i < modulesList.size(); i++) {
                String module = modulesList.get(i);
                modulesStrBuilder.append(module).append(":");
                String filter = FilterManager.getInstance().getFilter(module);
                if (!TextUtils.isEmpty(filter)) {
                    modulesStrBuilder.append(filter);
                } else {
                    modulesStrBuilder.append("0");
                }

                // No separator goes after the last entry.
                if (i != modulesList.size() - 1) {
                    modulesStrBuilder.append(";");
                }
            }
        }
        return modulesStrBuilder.toString();
    }

    /**
     * 设置数据给列表
     *
     * @param model      接口返回的数据
     * @param isLoadMore 是否为加载更多
     */
    private void bindSchoolData(SchoolBean.ResourceModel model, boolean isLoadMore) {
        // 刷新或加载更多的时候openClass都不能为空否则报错
        if (model.openClass == null || model.openClass.list == null || !isActivityValid()) {
            // A reply without a class list, or one that arrives after the screen is gone, shows
            // the error hint even on load more, and nothing below runs.
            showDefaultErrorHint();
            return;
        }
        OpenClassListItemBean data = model.openClass;
        // 保存本次返回的 lastTime
        SharedPreferenceUtil.setStringDataIntoSP("school", AppConfig.userId + "school_lastTime", model.lastTime);
        showContent();
        if (!isLoadMore) {
            // 刷新时清空列表数据
            schoolList.clear();
        }
        schoolList.addAll(data.list);
        // An empty list hides the load-more footer. More pages exist while the bound page is below
        // totalPage, so page 2 of 2 stops further loads.
        recycler.setNoLoadMoreHideView(schoolList.isEmpty());
        recycler.setHasLoadMore(currPage < data.totalPage);
        // The empty-content header sits inside the list, below the category header, so the
        // categories stay visible on an empty result.
        updateEmptyHeader(schoolList.isEmpty());
        adapter.notifyDataSetChanged();

        // 当刷新列表时是刷新列表头的分类 加载更多时分类已经加载过了所以可以不用更新
        if (!isLoadMore) {
            // Old entries are dropped before rebuilding, so repeated refreshes don't stack
            // picture-book images.
            categoryContainer.removeAllViews();
            List<ModuleInfoBean> moduleInfoBeanList = model.modules;
            ModuleInfoBean hbModuleInfo = null;
            int size = moduleInfoBeanList == null ? 0 : moduleInfoBeanList.size();
            // Only the first module of type hb is used; the loop stops there and later modules are
            // ignored.
            for (int i = 0; i < size; i++) {
                ModuleInfoBean mItem = moduleInfoBeanList.get(i);
                if (TextUtils.equals("hb", mItem.type)) {
                    hbModuleInfo = mItem;
                    break;
                }
            }
            if (hbModuleInfo != null) {
                // 绘本课只设置第一个到LinearLayout中
                categoryContainer.setVisibility(View.VISIBLE);
                ImageView imgView = new ImageView(mActivity);
                imgView.setImageResource(R.drawable.btn_bg_huibei);
                imgView.setBackgroundColor(Color.WHITE);
                imgView.setId(R.id.id_btn_huibei);
                // The link URL is carried on the tag for onClick to read.
                imgView.setTag(hbModuleInfo.linkUrl);
                // 左右padding-15dp
                int padding = CommonUtil.dip2px(15f);
                imgView.setPadding(padding, 0, padding, 0);
                // 宽度充满，高度100dp
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(100f));
                categoryContainer.addView(imgView, 0, layoutParams);
                // 有绘本课时根据滚动位置切换吸顶头部
                recycler.addOnScrollListener(scrollListener);
                imgView.setOnClickListener(this);
            } else {
                // Without a picture-book entry the listener is removed and the container hidden,
                // so scrolling no longer toggles the sticky header.
                recycler.removeOnScrollListener(scrollListener);
                categoryContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 更新空列表头部
     *
     * @param isEmptyList 列表是否为空
     */
    private void updateEmptyHeader(boolean isEmptyList) {
        if (isEmptyList) {
            // Built once and reused, with its height fixed at 300dp.
            if (emptyView == null) {
                emptyView = LayoutInflater.from(mActivity).inflate(R.layout.base_link_error, recycler, false);
                ImageView iconImg = (ImageView) emptyView.findViewById(R.id.error_hint_img);
                TextView txtView = (TextView) emptyView.findViewById(R.id.error_hint);
                iconImg.setImageResource(R.drawable.icon_empty_content);
                txtView.setText("这里还没有内容");
                ViewGroup.LayoutParams params = emptyView.getLayoutParams();
                params.height = CommonUtil.dip2px(300f);
                emptyView.requestLayout();
            }
            // Removing it before adding keeps it from being added twice when several empty results
            // come in a row.
            recycler.removeHeaderView(emptyView);
            recycler.addHeaderView(emptyView);
        } else {
            if (emptyView != null) {
                recycler.removeHeaderView(emptyView);
            }
        }
    }

    /**
     * Hides the sticky header while the list header is near the top, meaning its top is within
     * 110dp and the first visible item is at or before headerPosition. Otherwise it shows it.
     * Example: once the header has moved up 120dp, the sticky header appears.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (Math.abs(categoryHeader.getTop()) < CommonUtil.dip2px(110.0f) && manager.findFirstVisibleItemPosition() <= headerPosition) {
                stickHeader.setVisibility(View.GONE);
            } else {
                stickHeader.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };

    @Override
    public void onScheduleClick(ScheduleCourListBean.ScheduleCourBean scheduleCourBean) {

    }

    @Override
    public void onPostExecute(Object obj, int taskId) {
        switch (taskId) {
            case 2000:
                if (RunningAppointListFragment.isAppointSuccess(obj, selectedBean, getActivity())) {
                    // 预约成功
                    if (selectedBean != null) {
                        // 更新预约人数
                        selectedBean.appointNum = (CommonUtil.parseInt(selectedBean.appointNum, 0) + 1) + "";
                        selectedBean.appointFlag = 1;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAppointClick(OpenClassBean bean, int leftTime) {
        selectedBean = bean;
        // bean.time is multiplied by 1000 to compare with currentTimeMillis, so it is read as
        // seconds; an unparsable time gives 0, which is never an hour ahead, so those cases take
        // the dialog path.
        long startTime = CommonUtil.parseLong(bean.time, 0L);
        long startLongTime = startTime * 1000;
        if (RunningAppointListFragment.canAppoint(bean, mActivity)) {
            long currTime = System.currentTimeMillis();
            // For is_charge 3, and for is_charge 2 with nowPriceNum other than "0", a class that
            // starts more than an hour from now is appointed directly and a sooner one goes
            // through showAppointDialog; every other case calls appoint. Example: a start 3600 s
            // from now is exactly 3,600,000 ms ahead, which is not more than the hour, so the
            // dialog is shown.
            if (bean.is_charge == 3) {
                if (startLongTime > currTime + 60 * 60 * 1000) {
                    // 一小时之后开课
                    RunningAppointListFragment.appoint(bean.id, getActivity(), this);
                } else {
                    // 一小时之内开课
                    RunningAppointListFragment.showAppointDialog(bean, getActivity(), this);
                }
            } else if (bean.is_charge == 2) {
                if (!TextUtils.equals("0", bean.nowPriceNum)) {// nowPriceNum 不为 0
                    if (startLongTime > currTime + 60 * 60 * 1000) {
                        // 一小时之后开课
                        RunningAppointListFragment.appointWithPrice(bean.id, getActivity());
                    } else {
                        // 一小时之内开课
                        RunningAppointListFragment.showAppointDialog(bean, getActivity(), this);
                    }
                } else {
                    RunningAppointListFragment.appoint(bean.id, getActivity(), this);
                }
            } else {
                RunningAppointListFragment.appoint(bean.id, getActivity(), this);
            }
        }
    }
}

/*
 * Shows the featured open-class list with a header view, a sticky filter bar, paging and booking.
 * initParam creates the view model and observes three live data streams: top data builds the
 * header and sticky bar, list data fills listData through showList, and the follow result updates
 * the tapped course. Every list load goes through loadPage, which passes the page, the filter map
 * from the filter view and a key:value filter string to the view model. currPage is shared by
 * refresh, load-more, filter changes and onResume, and is stepped back when a later page fails. A
 * tapped course is kept in selectedBean, which the follow observer reads later to raise its
 * booking count.
 */
package com.gardenor.kid.biz.community.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.openclass.viewmodel.OpenClassViewModel;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.util.AppInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.c;
import com.gardenor.basiclib.widget.loadingviewfinal.d;
import com.gardenor.course.bean.OpenClassBean;
import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.util.DeviceChecker;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassFollowBean;
import com.gardenor.kid.bean.OpenClassListItemBean;
import com.gardenor.kid.biz.community.adapter.SchoolAdapter;
import com.gardenor.kid.biz.community.data.OpenClassTopBean;
import com.gardenor.kid.biz.community.data.SchoolBean;
import com.gardenor.kid.biz.community.filter.FilterManager;
import com.gardenor.kid.biz.community.school.view.OpenClassFilterView;
import com.gardenor.kid.biz.community.school.view.OpenClassHeaderView;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.dialog.AppointSuccessDialog;
import com.gardenor.kid.util.AppNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 精选公开课列表Fragment
 *
 */
public class TabSchoolFragment extends AbsLifecycleFragment implements SchoolAdapter.OnItemClickListener, OpenClassFilterView.FilterChangeListener {

    /**
     * Same list instance handed to SchoolAdapter in initView; showList only clears and appends to
     * it.
     */
    private List<OpenClassBean> listData = new ArrayList<>();// 公开课数据(recyclerview展示的)
    @BindView(R.id.ptr_rv_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rv_openclass)
    RecyclerViewFinal mRecycler;
    /**
     * An overlay bar from the layout, outside the list. The scroll listener below toggles it, and
     * its filter and booked buttons are routed to onClick.
     */
    @BindView(R.id.stick_header)
    View mFakeHeader;
    private SchoolAdapter adapter;
    /**
     * The page last requested, starting at 1. Load-more raises it before requesting, and the list
     * observer lowers it again when a later page comes back null.
     */
    private int currPage = 1;// recyclerview 当前展示的页数

    // region 头部视图的条目
    private OpenClassHeaderView headerView;
    // endregion

    private OpenClassFilterView filterView;
    /**
     * Kept so the filter view can be shown inside it.
     */
    private View rootView;

    /**
     * The filter button of the sticky header inside the list. It is null until top data arrives,
     * which updateFilterStyle checks.
     */
    private TextView filterButton;

    // 当前点击的课程
    private OpenClassBean selectedBean;
    /**
     * Empty-state row, inflated on first need and then reused so it can be removed again.
     */
    private View emptyView;
    // 页面ViewModel
    private OpenClassViewModel viewModel = null;
    @Override
    public void initView(View contentView) {
       // Without a content view nothing can be bound, so the page error is shown and the rest of
       // setup is skipped.
       if (contentView == null) {
           showPageErrorDefault();
           return;
       }
        rootView = contentView;
        ButterKnife.bind(this, contentView);
        mPtrLayout.setHorizontalFadingEdgeEnabled(true);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SchoolAdapter(getActivity(), listData);
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);

        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new d() {
            @Override
            public void loadMore() {
                // Advances the page before the request. This path passes an empty filter string;
                // the map in filterParams is still sent.
                currPage += 1;
                loadPage(currPage, "");
            }
        });

        mPtrLayout.setOnRefreshListener(new c() {
            @Override
            public void a(final PtrFrameLayout frame) {
                // Refresh restarts at page 1, so the list observer replaces the rows rather than
                // appending when the result arrives.
                currPage = 1;
                loadPage(currPage, buildFilterParam());
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) return;
                int position = linearLayoutManager.m();
                // The overlay bar is shown for any position above 0 and hidden otherwise. A null
                // layout manager leaves it unchanged.
                if (position > 0) {
                    mFakeHeader.setVisibility(View.VISIBLE);
                } else {
                    mFakeHeader.setVisibility(View.GONE);
                }
            }
        });
        // These buttons share the fragment's onClick with the in-list sticky header, so both open
        // the same filter view and booked list.
        mFakeHeader.findViewById(R.id.btn_filter_openclass).setOnClickListener(this);
        mFakeHeader.findViewById(R.id.tv_appointed).setOnClickListener(this);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // 构建ViewModel
        //获取OpenClassViewModel
        viewModel = createStateful(OpenClassViewModel.class);
        // Top data drives both the header view and the sticky bar. showHeader creates the header
        // only once, while addStickyHeader inflates and adds a bar each time it runs.
        viewModel.topLiveData.observe(this, new Observer<OpenClassTopBean>() {
            @Override
            public void onChanged(OpenClassTopBean topBean) {
                handleTop(topBean);
            }

            public void handleTop(OpenClassTopBean topBean) {
                showHeader(topBean);
                addStickyHeader();
            }
        });

        // 预约回调
        viewModel.followLiveData.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(OpenClassFollowBean bean) {
                handleFollow(bean);
            }

            public void handleFollow(OpenClassFollowBean bean) {
                // handleFollowResult returns true only for code 1 with a course selected, after
                // showing the success dialog. The local count is then raised without reloading the
                // list. Example: appointNum "12" becomes "13", and an unparsable value counts as 0
                // and becomes "1".
                if (handleFollowResult(bean, selectedBean, getActivity())) {
                    if (selectedBean == null) return;
                    String preNums = selectedBean.appointNum;
                    preNums = (ParseUtil.parseInt(preNums, 0)+1) + "";
                    selectedBean.appointNum = preNums;
                    selectedBean.appointFlag = 1;//Agreed to book.
                    adapter.d();
                }
            }
        });

        //列表接口请求回调
        viewModel.listLiveData.observe(this, new Observer<SchoolBean.ResourceModel>() {
            @Override
            public void onChanged(SchoolBean.ResourceModel listBaseModel) {
                handleList(listBaseModel);
            }

            public void handleList(SchoolBean.ResourceModel listBaseModel) {
                // Indicators are stopped before any branch, so they also end on a null result.
                hidePageLoading();
                mPtrLayout.d();
                mRecycler.I();
                // currPage 1 covers first load, refresh, filter change and resume: a null result
                // there is a page error, otherwise the rows are replaced. Later pages append, and
                // a null result shows a toast and steps currPage back so the next load-more asks
                // for the same page again.
                if (currPage == 1) {
                    if (listBaseModel == null) {
                        showPageErrorDefault();
                    } else {
                        showList(listBaseModel, false);
                    }
                } else {
                    if (listBaseModel == null) {
                        PromptManager.showToast("网络已断开，请重新连接后刷新\"");
                        currPage -= 1;
                    } else {
                        showList(listBaseModel, true);
                    }
                }
            }


        });

        // Only the top data is requested here; the list itself is requested through loadData.
        if (viewModel != null) {
            //加载页面顶部的数据
            viewModel.requestTop();
        }
    }



    private void showHeader(OpenClassTopBean topBean) {
        // Created and added to the recycler only on the first top data; later emissions just
        // rebind it.
        if (headerView == null) {
            headerView = new OpenClassHeaderView(getContext());
            mRecycler.q(headerView);
        }

        headerView.setData(topBean);
    }

    @Override
    public void loadData() {
        showPageLoading();
        // Uses whatever currPage holds, 1 on the first load, together with the current filter
        // string.
        loadPage(currPage, buildFilterParam());
    }

    /**
     * Load data for the page
     */
    private void loadPage(int page, String params) {
        // Calls made before initParam has built the view model are dropped.
        if (viewModel != null) {
            viewModel.requestList(page, filterParams, params);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    private void requestLink(String lessonId) {
        // Needs the view model from initParam; the result comes back through followLiveData.
        viewModel.requestFollow(lessonId);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_new_school;
    }

    /**
     * The filter map last reported by the filter view. It is null until the first change and is
     * passed with every list request.
     */
    private Map<String, String> filterParams;

    @Override
    public void onFilterChanged(Map<String, String> filterActivity) {
        this.filterParams = filterActivity;
        // A null or empty map restores the plain button style, and any entry marks it as filtered.
        // In both cases the list restarts at page 1.
        if (filterActivity == null || filterActivity.isEmpty()) {
            updateFilterStyle(false);
        } else {
            updateFilterStyle(true);
        }
        currPage = 1;
        loadPage(currPage, buildFilterParam());
    }

    /**
     * 更新筛选按钮样式
     *
     * @param isFilter 是否选择过筛选条件
     */
    private void updateFilterStyle(boolean isFilter) {
        // Does nothing before the sticky header exists.
        if (filterButton != null) {
            filterButton.setTextColor(isFilter ? 0xFFFFA300 : 0xFF1E1E1E);
            filterButton.setCompoundDrawablesWithIntrinsicBounds(isFilter ? R.drawable.icon_screened : R.drawable.icon_screen, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_filter_openclass:
                //筛选按钮
                if (filterView == null) {
                    // Built once on the first tap and shown again on later taps.
                    filterView = new OpenClassFilterView(v.getContext(), this);
                }
                filterView.show((ViewGroup) rootView);
                break;
            case R.id.tv_appointed:
                Intent appointedIntent = new Intent(getContext(), OpenClassAppointedActivity.class);
                startActivity(appointedIntent);
                break;
            case R.id.id_btn_huibei:
                //绘本课入口，打开网页
                String link = (String) v.getTag();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                PageRouterUtil.openWebPage(getContext(), link,  "");
                MobclickAgent.onEvent(MainApplication.inst(), "Schooltab", "绘本课");
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Fragment重新被展示，需要时重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The refresh flag is global and is cleared only after a reload has started. It stays set
        // while mPtrLayout is missing or the c() check is true, so the next resume tries again.
        if (AppConstants.needRefreshSchool) {
            if (mPtrLayout == null || mPtrLayout.c()) {
                return;
            }
            currPage = 1;
            loadPage(currPage, buildFilterParam());
            AppConstants.needRefreshSchool = false;
        }
    }

    /**
     * Required by the listener; schedule clicks are ignored here.
     */
    @Override
    public void onScheduleCourseClick(ScheduleCourListBean.ScheduleCourBean courBean) {
    }

    /**
     * Close the overlay layer
     *
     * @return close success
     */
    public boolean closeFilter() {
        // Returns true only when an attached filter view was dismissed, so the caller can tell
        // whether anything was closed.
        if (filterView != null && filterView.attached) {
            filterView.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void addStickyHeader() {
        // Inflated against the recycler without attaching, then added through q. The booked button
        // and its divider become visible only when booking is enabled.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_openclass_sticky_header, mRecycler, false);
        mRecycler.q(view);
        filterButton = (TextView) view.findViewById(R.id.btn_filter_openclass);
        View div = view.findViewById(R.id.divider_2);
        if (AppInfo.isAppointEnabled()) {
            TextView appointedBtn = (TextView) view.findViewById(R.id.tv_appointed);
            appointedBtn.setOnClickListener(this);
            appointedBtn.setVisibility(View.VISIBLE);
            div.setVisibility(View.VISIBLE);
        }
        filterButton.setOnClickListener(this);

    }

    /**
     * Build screening parameters
     *
     * @return Returns the organized screening parameter string
     */
    private String buildFilterParam() {
        // Builds key:value pairs joined by ';' in the order FilterManager returns the keys, with 0
        // for a key that has no value. Example: keys a and b with values "3" and none give
        // "a:3;b:0". No keys give an empty string.
        StringBuilder sbFindTime = new StringBuilder();
        List<String> key_list = FilterManager.getInstance().getKeys();

        // 筛选条件
        if (key_list != null && key_list.size() > 0) {
            int total = key_list.size();
            for (int i = 0; i < total; i++) {
                String key = key_list.get(i);
                sbFindTime.append(key).append(":");
                String find_time = FilterManager.getInstance().getValue(key);
                if (!TextUtils.isEmpty(find_time)) {
                    sbFindTime.append(find_time);
                } else {
                    sbFindTime.append("0");// 未选择时传0
                }
                // Places the separator only between pairs, not after the last one.
                if (i != key_list.size() - 1)
                    sbFindTime.append(";");
            }
        }
        return sbFindTime.toString();
    }

    private void showList(SchoolBean.ResourceModel listBaseModel, boolean append) {
        // A missing openClass or list shows the page error even when appending, and leaves the
        // rows and currPage as they were.
        OpenClassListItemBean bean = listBaseModel.openClass;
        if (bean == null || bean.list == null) {
            showPageErrorDefault();
            return;
        }
        //Save the last browsing time
        SpUtil.put("school", AppConstants.userId + "school_lastTime", listBaseModel.lastTime);

        // Page 1 loads replace the rows; later pages append to them.
        if (!append) listData.clear();
        listData.addAll(bean.list);
        // Load-more stays on while currPage is below totalPage. Example: page 2 of 5 keeps it on,
        // and page 5 of 5 turns it off.
        mRecycler.setNoLoadMoreHideView(listData.isEmpty());
        mRecycler.setHasLoadMore(currPage < bean.totalPage);
        // The empty row is added or removed before the adapter is notified.
        updateEmptyView(listData.isEmpty());
        adapter.d();
    }

    /**
     * Update Empty View
     *
     * @param isShow is show or not
     */
    private void updateEmptyView(boolean isShow) {
        if (isShow) {
            if (emptyView == null) {
                // Inflated with the recycler as parent so its layout params are
                // RecyclerView.LayoutParams, which allows the cast and the fixed 300 dp height
                // below.
                emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, mRecycler, false);
                ImageView iv_error = (ImageView) emptyView.findViewById(R.id.error_hint_img);
                TextView tv_error = (TextView) emptyView.findViewById(R.id.error_hint);
                iv_error.setImageResource(R.drawable.icon_empty_content);
                tv_error.setText("这里还没有内容");
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) emptyView.getLayoutParams();
                params.height = DensityUtil.dpToPx(300.0F);
                emptyView.requestLayout();
            }
            // Added each time the list is empty. Removal needs this same instance, which is why it
            // is kept.
            mRecycler.q(emptyView);
        } else {
            if (emptyView != null)
                mRecycler.s(emptyView);
        }
    }


    @Override
    public void onItemClick(OpenClassBean bean, int position) {
        // Stored before any check, so the follow observer updates this course even when the tap
        // ends in a dialog or page jump.
        selectedBean = bean;//update selected data
        // bean.time is read as seconds and converted to milliseconds; an unparsable value becomes
        // 0.
        final long mins1 = ParseUtil.parseLong(bean.time, 0L) * 1000;
        if (!checkNotEnded(bean)) return;
        long currentTimeMillis = System.currentTimeMillis();

        // Courses more than an hour away are handled directly, and within the hour a confirm
        // dialog is shown first. Example: if it is now 10:00 and the time is 10:30, 10:30 is not
        // past 11:00, so the dialog shows.
        if (bean.is_charge == 3) {
            if (mins1 > (currentTimeMillis + 60 * 60 * 1000))
                requestLink(bean.id);
            else
                showAppointDialog(bean);
        } else if (bean.is_charge == 2) {
            // For is_charge 2, a price of exactly "0" is booked directly at any time. Other prices
            // open the charge page when the course is far enough away.
            if (!TextUtils.equals("0", bean.nowPriceNum)) {
                if (mins1 > (currentTimeMillis + 60 * 60 * 1000)) {
                    AppNavigator.openChargeClass(bean.id, getActivity());
                } else {
                    showAppointDialog(bean);
                }

            } else {// 价格为0，直接预约
                requestLink(bean.id);
            }
        } else {
            // Any other is_charge value books directly, with no time check.
            requestLink(bean.id);
        }
    }

    /**
     * Operate the successful return processing after preengaging
     *
     * @param obj          successful return data
     * @param openClassBen course bean
     * @param activity     Incoming activity
     * @return Whether you need to refresh data
     */
    private boolean handleFollowResult(Object obj, OpenClassBean openClassBen, Activity activity) {
        OpenClassFollowBean bean = (OpenClassFollowBean) obj;
        // A null result is handled like an unknown code.
        String code = bean == null ? "" : bean.code;
        if (TextUtils.equals(code, "1")) {
            // Code 1 with no selected course falls through to return false, so no count is
            // changed.
            if (openClassBen != null) {
                AppConstants.appointChanged = true;
                Bundle data = new Bundle();
                data.putString("id", openClassBen.id);
                data.putString("img_url", openClassBen.pic);
                data.putString("open_course_name", openClassBen.title);
                data.putString("teach_name", openClassBen.teaName);
                data.putString("share_url", openClassBen.shareUrl);
                data.putInt("hongbao", openClassBen.hongbao);
                data.putString("hongbaoId", openClassBen.hongbaoId);
                AppointSuccessDialog dialog = new AppointSuccessDialog(activity);
                dialog.setData(data);
                dialog.show();
                return true;
            }
        } else if (TextUtils.equals(code, "101")) {
            // 次卡不足 Insufficient card times
            String msg = (bean == null || TextUtils.isEmpty(bean.remindMsg)) ? "您的次卡已用尽，购买次卡后即可继续预约。" : bean.remindMsg;
            // The repurchase dialog appears only when the buy switch is "y"; otherwise code 101
            // shows nothing.
            if (TextUtils.equals(AppConstants.buyCardSwitch, "y"))
                showRepurchaseDialog(msg);
        } else {
            // Other codes show the server's message, or a generic failure text when there is no
            // result.
            PromptManager.showToast(activity, bean == null ? "操作失败" : bean.remindMsg);
        }
        return false;
    }

    /**
     * Prompt for repurchase dialog after reservation failure
     *
     * @param msg alert message
     */
    private void showRepurchaseDialog(String msg) {
        TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
        // Outside taps do not close it; each button logs an analytics event and dismisses the
        // dialog.
        dialog.withTitle("预约失败").withTitleColor("#020202")
                .withMessage(msg).withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("购买次卡").withButton2Text("暂不预约")
                .setButton1Click(v -> {
                    onBuyClick(dialog, v);
                }).setButton2Click(v -> {
            onLaterClick(dialog, v);
        });
        dialog.show();
    }

    private void onBuyClick(TalkAlertDialog dialog, View v) {
        MobclickAgent.onEvent(getContext(), "Paydialog", "购买");
        // Opens the purchase page; the booking itself is not retried.
        DeviceChecker.openBuyPage(getContext());
        dialog.dismiss();
    }

    private void onLaterClick(TalkAlertDialog dialog, View v) {
        MobclickAgent.onEvent(getContext(), "Paydialog", "稍后");
        dialog.dismiss();
    }

    /**
     * Determine if the course is over
     *
     * @param bean course bean
     * @return true if the course has not ended yet
     */
    private static boolean checkNotEnded(OpenClassBean bean) {
        // 结束时间判断
        final long mins = ParseUtil.parseLong(bean.end_time, 0L) * 1000;
        // 比较结束时间和当前时间的大小
        if (System.currentTimeMillis() > mins) {
            // An end_time that fails to parse becomes 0, which is always in the past, so such a
            // course is reported as ended.
            PromptManager.showToast("课程已结束");
            return false;
        }
        return true;
    }


    /**
     * Pop up the reservation dialog
     *
     * @param openClassBen course bean
     */
    private void showAppointDialog(final OpenClassBean openClassBen) {
        TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
        // Reached only from the within-an-hour branches of onItemClick; outside taps do not close
        // it.
        dialog.withTitle("确认预约").withTitleColor("#020202")
                .withMessage("您预约的1小时以内的课程不能取消，请开始准备上课吧！").withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("确定").withButton2Text("取消")
                .setButton1Click(v -> onConfirmAppoint(openClassBen, dialog, v)).
                setButton2Click(v -> onCancelAppoint(dialog, v));
        dialog.show();

    }

    private void onConfirmAppoint(OpenClassBean openClassBen, TalkAlertDialog dialog, View v) {
        // Charged courses go to the charge page instead of booking here, matching onItemClick's
        // far-away branch.
        if (openClassBen.is_charge != 2) {// 非收费课直接请求预约
            requestLink(openClassBen.id);
        } else {// 收费
            AppNavigator.openChargeClass(openClassBen.id, getActivity());
        }
        MobclickAgent.onEvent(getContext(), "Onehourwanr", "确认预约");
        dialog.dismiss();
    }

    private void onCancelAppoint(TalkAlertDialog dialog, View v) {
        MobclickAgent.onEvent(getContext(), "Onehourwanr", "取消");
        dialog.dismiss();
    }

}

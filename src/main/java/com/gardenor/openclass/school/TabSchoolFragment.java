/*
 * Shows a paged list of open classes under a category tab bar and lets the user book them.
 * Requests go through the view model in queryData, and three LiveData observers handle the
 * results: topResult builds the list header, resourceResult fills or extends the list, and
 * followResult finishes a booking. mCurrentPage, mCurrentCate and mFilterOptions together define
 * the current query. Pull-to-refresh, tab clicks, filter changes, the event bus and onResume reset
 * or keep that state and then query again. signUp decides per charge type whether to book
 * directly, confirm first, or open the order page.
 */
package com.gardenor.openclass.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.appstub.openclass.util.OrderUtil;
import com.gardenor.baseclass.bean.OpenClassListItemBean;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.baseclass.bean.SchoolBean;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.openclass.adapter.CategoryTabAdapter;
import com.gardenor.openclass.adapter.OpenClassAdapter;
import com.gardenor.openclass.bean.RefreshTabSchoolEvent;
import com.gardenor.openclass.school.view.OpenClassFilterView;
import com.gardenor.openclass.school.view.OpenClassHeaderView;
import com.gardenor.openclass.ui.OnekeyAppointActivity;
import com.gardenor.openclass.util.UserVisitHistory;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;

import resources.R;
import app.buildconfig.R2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabSchoolFragment extends AbsLifecycleFragment implements OpenClassAdapter.SignUpListener, OpenClassFilterView.OnFilterBackListener {

    /**
     * Category titles from the latest response; this same list is passed to CategoryTabAdapter, so
     * both title bars are built from it.
     */
    private List<SchoolBean.CateBean> mTitles = new ArrayList<>();
    private CategoryTabAdapter mTitleAdapter;

    @BindView(R2.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.recycler)
    RecyclerViewFinal mRecycler;

    @BindView(R2.id.title_list)
    RecyclerViewFinal mTitleListView;
    @BindView(R2.id.fake_header)
    View mFakeHeader;

    private RecyclerViewFinal mStrikyTitleView;//悬停的标题
    private List<OpenClassBean> mOpenClassList = new ArrayList<>();
    private OpenClassAdapter mAdapter;
    /**
     * 1-based page number; it is reset to 1 for a fresh query and incremented by load-more.
     */
    private int mCurrentPage = 1;
    /**
     * Category sent with every resource request; an empty string means no category has been picked
     * yet.
     */
    private String mCurrentCate = "";
    /**
     * Index of the selected tab, reapplied to mTitleAdapter after each load so the highlight
     * survives a reload.
     */
    private int mCurrentTitleInd = 0;

    private View mEmptyView;

    private OpenClassHeaderView mOpenClassHeaderView;
    private TextView headerFilterOpenClass;
    /**
     * Stays null until the filter view first reports back; queryData passes it along as is.
     */
    private Map<String, String> mFilterOptions;
    private OpenClassFilterView mFilterView;
    private View mLayoutContent;
    private OpenClassViewModel mOpenClassViewModel = null;
    // 临时保存点击预约的课程,待接口调用成功后更新数据
    private OpenClassBean mLastSavedItem;

    public TabSchoolFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_new_school;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {

        mOpenClassViewModel = createStateful(OpenClassViewModel.class);
        // The header view is created lazily on the first top result; later results only update its
        // data.
        mOpenClassViewModel.topResult.observe(this, new Observer<OpenClassTopBean>() {
            @Override
            public void onChanged(OpenClassTopBean data) {
                createHeaderView(data);
            }
        });

        // Runs only when dealFollow reports success, which needs code "1" and a saved item; the
        // visible count is then bumped locally instead of reloading.
        mOpenClassViewModel.followResult.observe(this, followResult -> {
            if (dealFollow(followResult, mLastSavedItem, getActivity())) {
                if (mLastSavedItem == null) {
                    return;
                }
                // An unparseable count counts as 0, so "12" becomes "13" and a bad value becomes
                // "1".
                int number = ParseUtils.parseIntOr(mLastSavedItem.appointNum, 0);
                mLastSavedItem.appointNum = "" + (number + 1);
                mLastSavedItem.appointFlag = 1;
                DataCollect.onClickEvent(getActivity(), "CK_Square_booking");
                mAdapter.notifyDataSetChanged();
            }
        });
        mOpenClassViewModel.resourceResult.observe(this, new Observer<SchoolBean.ResourceModel>() {
            @Override
            public void onChanged(SchoolBean.ResourceModel data) {
                // Every response ends the page loader, the pull-to-refresh spinner and the
                // load-more footer, whether it carries data or not.
                hidePageLoading();
                mPtrLayout.refreshComplete();
                mRecycler.onLoadMoreComplete();
                // A failed first page replaces the screen with the error page; a failed later page
                // only shows a toast and keeps what is already shown.
                if (mCurrentPage == 1) {
                    if (data == null) {
                        showPageErrorDefault();
                    } else {
                        dealOpenList(data, false);
                    }
                } else {
                    if (data == null) {
                        PromptManager.showToast("网络已断开，请重新连接后刷新\"");
                        // Undoes the increment made by the load-more listener, so the next
                        // load-more asks for the same page again.
                        mCurrentPage--;
                    } else {
                        dealOpenList(data, true);
                    }
                }
            }
        });
    }

    @Override
    public void initView(@Nullable View contentView) {
        // Without a content view nothing gets bound, so the method shows the error page and stops
        // before any listener is set.
        if (contentView == null) {
            showPageErrorDefault();
            return;
        }
        mLayoutContent = contentView;
        ButterKnife.bind(this, contentView);

        mPtrLayout.setHorizontalFadingEdgeEnabled(true);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OpenClassAdapter(getActivity(), mOpenClassList);
        mAdapter.setSignUpListener(this);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Unlike a refresh, later pages are requested with an empty module-id string.
                mCurrentPage++;
                queryData(mCurrentPage, "");
            }
        });
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                queryData(mCurrentPage, combineModuleId());
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleP = layoutManager.findFirstVisibleItemPosition();
                // Once the list scrolls past its first position, the fake header takes over as a
                // pinned copy of the title bar; at position 0 it is hidden again.
                if (firstVisibleP > 0) {
                    mFakeHeader.setVisibility(View.VISIBLE);
                } else {
                    mFakeHeader.setVisibility(View.GONE);
                }
            }
        });

        // Both pinned buttons route to this fragment's onClick, the same handler the in-list
        // filter button uses.
        this.mFakeHeader.findViewById(R.id.btn_filter_openclass).setOnClickListener(this);
        this.mFakeHeader.findViewById(R.id.tv_appointed).setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Reuses mCurrentPage as it is; tab clicks set it to 1 before calling here.
        showPageLoading();
        if (mTitleAdapter != null) {
            mTitleAdapter.setSelectedPosition(mCurrentTitleInd);
        }
        queryData(this.mCurrentPage, combineModuleId());
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * Builds "id:time" pairs joined by ';' from the recent category history, with "0" when a visit
     * time is missing. For ids a and b with times "5" and empty, the result is "a:5;b:0"; no
     * history gives "".
     */
    private String combineModuleId() {
        StringBuilder builder = new StringBuilder();
        List<String> cateIds = UserVisitHistory.getInstance().getRecentCategoryIds();
        if (cateIds == null || cateIds.size() <= 0) {
            return builder.toString();
        }
        for (int i = 0; i < cateIds.size(); i++) {
            String id = cateIds.get(i);
            builder.append(id);
            builder.append(":");
            String at = UserVisitHistory.getInstance().getVisitTime(id);
            if (!TextUtils.isEmpty(at)) {
                builder.append(at);
            } else {
                builder.append("0");
            }
            if (i != cateIds.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    private void createHeaderView(OpenClassTopBean item) {
        // The top header is added before the title header that initHeaderView appends, so it stays
        // first in the list.
        if (mOpenClassHeaderView == null) {
            mOpenClassHeaderView = new OpenClassHeaderView(getContext());
            mRecycler.addHeaderView(mOpenClassHeaderView);
            initHeaderView();
        }

        mOpenClassHeaderView.setData(item);
    }

    private void initHeaderView() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_openclass_sticky_header, mRecycler, false);
        mStrikyTitleView = header.findViewById(R.id.titles);

        // One adapter drives both the in-list title bar and mTitleListView, so a selection shows
        // in both.
        mTitleAdapter = new CategoryTabAdapter(this.getContext(), mTitles, (position, item) -> {
            Log.d("xyz", "item:" + item);
            // The category is sent as a string; loadData then requests page 1 with it.
            mCurrentCate = item.value + "";
            mCurrentTitleInd = position;
            mCurrentPage = 1;

            loadData();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // RecyclerView.VERTICAL is 1, so XOR with 1 gives HORIZONTAL; each bar needs its own
        // LayoutManager because one manager cannot be attached to two RecyclerViews.
        manager.setOrientation(RecyclerView.VERTICAL ^ 1);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        linearLayout.setOrientation(RecyclerView.VERTICAL ^ 1);

        mStrikyTitleView.setLayoutManager(manager);
        mStrikyTitleView.setAdapter(mTitleAdapter);

        mTitleListView.setLayoutManager(linearLayout);
        mTitleListView.setAdapter(mTitleAdapter);

        mRecycler.addHeaderView(header);
        // Only this in-list filter button is kept in a field, so changeFilterTextColor recolors
        // this copy alone.
        this.headerFilterOpenClass = (TextView) header.findViewById(R.id.btn_filter_openclass);
        this.headerFilterOpenClass.setOnClickListener(this);
    }

    private void changeFilterTextColor(boolean isDo) {
        if (this.headerFilterOpenClass != null) {
            // Swaps text color and icon between the filtered and unfiltered looks, depending on
            // whether any filter is set.
            this.headerFilterOpenClass.setTextColor(isDo ? -23808 : -14803426);
            this.headerFilterOpenClass.setCompoundDrawablesWithIntrinsicBounds(isDo ? R.drawable.icon_screened : R.drawable.icon_screen, 0, 0, 0);
        }
    }

    /**
     * 查询数据
     */
    private void queryData(int page, String moduleIds) {
        // The page request carries the current filters and category along with the module ids;
        // loadTop is also called on every query, so the header is refreshed with each page.
        if (mOpenClassViewModel != null) {
            mOpenClassViewModel.loadResource(page, mFilterOptions, moduleIds, mCurrentCate);
        }
        if (mOpenClassViewModel != null) {
            mOpenClassViewModel.loadTop();
        }
    }

    /**
     * 处理返回数据
     */
    private void dealOpenList(SchoolBean.ResourceModel data, boolean isLoadMore) {
        OpenClassListItemBean item = data.openClass;
        // A response without a class list shows the error page even during load-more, which leaves
        // the already shown items in place.
        if (item == null || item.list == null) {
            showPageErrorDefault();
            return;
        }
        // Saves the server's lastTime in the "school" preferences under a key prefixed by
        // AppState.timestampPrefix.
        SpUtils.put("school", AppState.timestampPrefix + "school_lastTime", data.lastTime);
        // A first page replaces the list; a later page is appended to it.
        if (!isLoadMore) {
            mOpenClassList.clear();
        }

        mOpenClassList.addAll(item.list);
        mRecycler.setNoLoadMoreHideView(mOpenClassList.isEmpty());
        // Load-more stays on while pages remain: page 2 of 3 keeps it, page 3 of 3 turns it off.
        mRecycler.setHasLoadMore(this.mCurrentPage < item.totalPage);
        showEmptyView(mOpenClassList.isEmpty());
        mAdapter.notifyDataSetChanged();

        // The titles are replaced on every response, load-more included, before the saved tab
        // index is reapplied.
        mTitles.clear();
        mTitles.addAll(data.cateList);

        if (mTitleAdapter != null) {
            mTitleAdapter.setSelectedPosition(mCurrentTitleInd);
        }
    }

    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            if (mEmptyView == null) {
                // Inflated only once and then reused; its height is fixed at 300dp so the hint has
                // room inside the list.
                mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, mRecycler, false);
                ImageView imgHint = mEmptyView.findViewById(R.id.error_hint_img);
                TextView textHint = mEmptyView.findViewById(R.id.error_hint);
                imgHint.setImageResource(R.drawable.icon_empty_content);
                textHint.setText("购买课程套餐后就可以查看内容啦");
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mEmptyView.getLayoutParams();
                lp.height = DensityUtils2.dp2px(300.0F);
                mEmptyView.requestLayout();
            }
            mRecycler.addHeaderView(mEmptyView);
        } else {
            if (mEmptyView != null) {
                mRecycler.removeHeaderView(mEmptyView);
            }
        }

    }

    @Override
    public void signUp(OpenClassBean item, int position) {
        // Saved before any check, so a later followResult updates this item.
        mLastSavedItem = item;
        // The server time is in seconds, so it is scaled to milliseconds; "90" becomes 90000, and
        // an unparseable value becomes 0.
        long startTime = ParseUtils.parseLongOr(item.time, 0L) * 1000;
        // 检查是不是已经结束
        if (!validateCourseTime(item)) {
            return;
        }
        boolean courseInOneHour;
        // 60 * 60 * 1000 = 3,600,000 ms. The flag is true when the start lies more than one hour
        // ahead.
        if (startTime > System.currentTimeMillis() + 60 * 60 * 1000) {
            courseInOneHour = true;
        } else {
            courseInOneHour = false;
        }

        // Charge type 3 always asks for confirmation, and the message names the price only when
        // the start is more than an hour away.
        if (item.is_charge == 3) {
            String tip = "课前1小时内的课程无法取消，确认预约？";
            if (courseInOneHour) {
                String priceTip = "预约此课程需要消耗" + item.nowPriceNum + item.nowPriceUnit;
                tip = priceTip + "，确认预约？";
            }
            showConfirmDialog(item, tip);
        } else if (item.is_charge == 2) {
            if (TextUtils.equals("0", item.nowPriceNum)) {
                requestFollow(item.id);
            } else {
                if (courseInOneHour) {
                    OrderUtil.goToOrderPage(item.id, getActivity());
                } else {
                    String tip = "课前1小时内的课程无法取消，确认预约？";
                    showConfirmDialog(item, tip);
                }
            }
        } else {
            requestFollow(item.id);
        }
    }

    private static boolean validateCourseTime(OpenClassBean item) {
        boolean ret = true;
        // An unparseable end time becomes 0, which is always in the past, so the course is
        // reported as ended.
        long endTime = ParseUtils.parseLongOr(item.end_time, 0L) * 1000;
        if (System.currentTimeMillis() > endTime) {
            PromptManager.showToast("课程已结束");
            ret = false;
        }

        return ret;
    }

    private void requestFollow(String classId) {
        // No result comes back here; it arrives through the followResult observer set up in
        // initParam.
        mOpenClassViewModel.followClass(classId);
    }

    /**
     * Code "1" with a non-null item opens the one-key appointment page and returns true. Code
     * "101" shows the pay dialog only when AppState.isAllowBuy is "y". Any other code, including a null
     * entity (code ""), shows a toast.
     */
    private boolean dealFollow(Object object, OpenClassBean item, Activity context) {
        OpenClassFollowBean entity = (OpenClassFollowBean) object;

        // A missing entity becomes the empty code, which falls through to the failure toast.
        String code = entity == null ? "" : entity.code;

        if (TextUtils.equals(code, "1")) {
            if (item != null) {
                jump2OnekeyAppoint(item);
                return true;
            }
        } else if (TextUtils.equals(code, "101")) {
            String tip = "您的次卡已用尽，购买次卡后即可继续预约。";
            if (entity != null && !TextUtils.isEmpty(entity.remindMsg)) {
                tip = entity.remindMsg;
            }

            // When buying is not allowed, code 101 ends silently with no dialog or toast.
            if (TextUtils.equals(AppState.isAllowBuy, "y"))
                showPayDialog(tip);
        } else {
            String tip = "操作失败";
            if (entity != null) {
                tip = entity.remindMsg;
            }
            PromptManager.showToast(context, tip);
        }

        return false;
    }

    private void showConfirmDialog(OpenClassBean item, String tip) {
        final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);

        dialog.withTitle("确认预约").withTitleColor("#020202")
                .withMessage(tip)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("确定").withButton2Text("取消")
                .setButton1Click(v -> {
                    // Confirming books directly for every charge type except 2, which goes to the
                    // order page instead.
                    if (item.is_charge != 2) {
                        requestFollow(item.id);
                    } else {
                        OrderUtil.goToOrderPage(item.id, getActivity());
                    }
                    // Both buttons log their choice under the same event id before closing the
                    // dialog.
                    MobclickAgent.onEvent(getContext(), "Onehourwanr", "确认预约");

                    dialog.dismiss();
                })
                .setButton2Click(v -> {
                    MobclickAgent.onEvent(getContext(), "Onehourwanr", "取消");
                    dialog.dismiss();
                });
        dialog.show();
    }

    /*预约课程时，显示支付对话框*/
    private void showPayDialog(String tip) {
        final TalkAlertDialog dialog = new TalkAlertDialog(getActivity(), R.style.dialog_untran);

        dialog.withTitle("预约失败").withTitleColor("#020202")
                .withMessage(tip)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("购买次卡").withButton2Text("暂不预约")
                .setButton1Click(v -> {
                    MobclickAgent.onEvent(getContext(), "Paydialog", "购买");

                    // The purchase page is chosen by the bespoke service based on the user type.
                    PageRouterUtil.getBespokeService().goPurchaseByUserType(getContext());
                    dialog.dismiss();
                })
                .setButton2Click(v -> {
                    MobclickAgent.onEvent(getContext(), "Paydialog", "稍后");
                    dialog.dismiss();
                });
        dialog.show();
    }

    private void jump2OnekeyAppoint(OpenClassBean item) {
        Intent intent = new Intent(getActivity(), OnekeyAppointActivity.class);
        // The target activity receives the category, class, teacher and book ids of the booked
        // item.
        intent.putExtra("cCateId2", item.cCateId2);
        intent.putExtra("classId", item.id);
        intent.putExtra("teaId", item.teaId);
        intent.putExtra("bookId", item.bookId);
        startActivity(intent);
    }

    @Override
    public void recommentOrder(ScheduleCourListBean.ScheduleCourBean item) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_filter_openclass) {
            // The filter view is created once and reused, and it is shown over the fragment's root
            // content view.
            if (mFilterView == null) {
                mFilterView = new OpenClassFilterView(view.getContext(), this);
            }
            mFilterView.show((ViewGroup) mLayoutContent);
        } else if (id == R.id.tv_appointed) {
            //做跳转
            startActivity(new Intent(getContext(), OpenClassAppointedActivity.class));
        } else if (id == R.id.id_btn_huibei) {
            // The target URL travels in the view's tag; an empty or missing tag does nothing.
            String url = (String) view.getTag();

            if (TextUtils.isEmpty(url)) {
                return;
            }

            PageRouterUtil.openWebPage(getContext(), url, "");

            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "Schooltab", "绘本课");
        } else {
            // Any other id is passed to the base class handler.
            super.onClick(view);
        }
    }

    /**
     * Returns true only when a filter view was showing and has now been dismissed.
     */
    public boolean closeFilterView() {
        if (mFilterView != null) {
            if (mFilterView.isShowing) {
                mFilterView.dismiss();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFilterBack(Map<String, String> filterForm) {
        mFilterOptions = filterForm;
        // An empty or null form restores the unfiltered look of the filter button.
        if (filterForm != null && !filterForm.isEmpty()) {
            changeFilterTextColor(true);
        } else {
            changeFilterTextColor(false);
        }

        mCurrentPage = 1;
        // A category chosen in the filter overrides the tab category for the next query.
        if (mFilterOptions.containsKey("c_cate_id1")) {
            mCurrentCate = mFilterOptions.get("c_cate_id1");
        }
        int checkedP = 0;
        if (this.mTitles != null && mTitles.size() > 0) {
            if (mCurrentCate != null && !TextUtils.isEmpty(mCurrentCate)) {
                // The last title whose value matches wins; with no match the first tab (index 0)
                // is highlighted.
                for (int i = 0; i < this.mTitles.size(); i++) {
                    if (mCurrentCate.equals("" + this.mTitles.get(i).value)) {
                        checkedP = i;
                    }
                }
                this.mTitleAdapter.setSelectedPosition(checkedP);
            }
        }
        queryData(mCurrentPage, combineModuleId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(RefreshTabSchoolEvent event) {
        // An outside refresh event always restarts from page 1 with the current filters and
        // category.
        mCurrentPage = 1;
        queryData(mCurrentPage, combineModuleId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a pull-to-refresh is running or before the views are bound; the global
        // flag is cleared only after a query has been started.
        if (AppState.needRefresh && mPtrLayout != null && !mPtrLayout.isRefreshing()) {
            mCurrentPage = 1;
            queryData(mCurrentPage, combineModuleId());
            AppState.needRefresh = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

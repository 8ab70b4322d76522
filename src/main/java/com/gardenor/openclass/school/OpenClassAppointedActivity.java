/*
 * Shows a paged list of open classes the current user has booked, requested from the server with
 * the user id, a page number and an appointment flag of 1. The first load, pull-to-refresh and
 * load-more all go through one request method, told apart by a load type of 0, 1 or 2. The shared
 * currPage is reset to 1 for the first two types and moved forward for load-more. The response is
 * then cleared into or appended onto the list the adapter shows. The request callbacks use the
 * views and adapter set up in init, so init must run before any request.
 */
package com.gardenor.openclass.school;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.openclass.bean.OpenClassAppointRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import openclass.adapter.OpenClassAdapter;
import com.gardenor.basiclib.network.callback.BizCallback2;
import app.buildconfig.R2;
import com.gardenor.basiclib.network.resp.BizResponse;
import app.classroom.AppState;

/**
 * 已预约的公开课列表
 */
public class OpenClassAppointedActivity extends AbsBaseActivity {
    private PtrClassicFrameLayout mPtrLayout;
    private RecyclerViewFinal mRecycler;
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OpenClassBean> mListData = new ArrayList<>();
    private OpenClassAdapter mAdapter;
    /**
     * The 1-based number of the last page requested.
     */
    private int currPage = 1;

    @Override
    public void setLayout() {
        setContentView(initLayout(R2.layout.activity_open_class_appointed));
    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "已预约");

        mPtrLayout = (PtrClassicFrameLayout) findViewById(R2.id.ptr_rv_layout);
        mRecycler = (RecyclerViewFinal) findViewById(R2.id.rv_openclass);
        mRecycler.setNoLoadMoreHideView(true);

        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always goes back to page 1, dropping any pages added by load-more.
                requestPublicCourseList(1);
            }
        });

        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // currPage is increased inside the request, not here.
                requestPublicCourseList(2);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OpenClassAdapter(mListData);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestPublicCourseList(0);
    }

    /**
     * @param loadType 0 首次加载，1 下拉刷新，2 加载更多
     */
    private void requestPublicCourseList(final int loadType) {
        // Only the first load shows the full-screen loading animation; refresh and load-more have
        // their own indicators.
        if (loadType == 0) {
            startLoadingAnim();
        }

        // With pages 1 and 2 loaded, currPage is 2 and load-more asks for 3; if that fails, it
        // drops back to 2 so the next load-more asks for 3 again.
        if (loadType == 2) {
            currPage++;
        } else {
            currPage = 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("page", String.valueOf(currPage));
        params.put("appointment", "1");

        ((FormRequest) HttpClient.newRequest(ApiConfig.baseUrl + "/Bbs/schoolIndex")
                .params(params))
                .execute(new BizCallback2<BizResponse<OpenClassAppointRes>>() {
                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassAppointRes> response) {
                        // A code other than 1 leaves the shown list as it is; only the page number
                        // is rolled back for load-more.
                        if (response.code == 1) {
                            dealOpenList(response.data, loadType);
                        } else if (loadType == 2) {
                            currPage--;
                        }

                        // All three indicators are stopped whatever the load type, so whichever
                        // one was running is cleared.
                        stopLoadingAnim();
                        mPtrLayout.refreshComplete();
                        mRecycler.onLoadMoreComplete();
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        if (loadType == 2) {
                            currPage--;
                        }
                        stopLoadingAnim();
                        mPtrLayout.refreshComplete();
                        mRecycler.onLoadMoreComplete();
                        // On a failed first load nothing is on screen yet, so a full error view is
                        // shown; later failures keep the list and show a toast.
                        if (loadType == 0) {
                            showDefaultErrorHint();
                        } else {
                            PromptManager.showToast(OpenClassAppointedActivity.this, "网络已断开，请重新连接后刷新");
                        }
                    }
                });
    }

    private void dealOpenList(OpenClassAppointRes openClassAppointRes, int loadType) {
        // A null body shows the error view and returns before the load-more state is updated.
        if (openClassAppointRes == null) {
            showDefaultErrorHint();
            return;
        }

        List<OpenClassBean> openClass = openClassAppointRes.list;
        int totalPage = openClassAppointRes.totalPage;

        // The first load and refresh replace the list, while load-more appends to it.
        if (loadType != 2) {
            mListData.clear();
        }
        mListData.addAll(openClass);
        mAdapter.notifyDataSetChanged();

        // With totalPage 3, load-more stays on after pages 1 and 2 and is turned off once currPage
        // reaches 3; a totalPage of 0 turns it off at once.
        if (currPage >= totalPage) {
            mRecycler.setHasLoadMore(false);
        } else {
            mRecycler.setHasLoadMore(true);
        }

        // An empty list after a successful response shows the "nothing here yet" view instead of a
        // blank screen.
        if (ListUtils.isNullOrEmpty(mListData)) {
            showErrorHint("这里还没有内容", R2.drawable.icon_empty_content, false);
        }
    }
}

/*
 * Shows the user's booked open classes as a paged list with pull-to-refresh and load-more. Every
 * load goes through requestPublicCourseList, which picks the page number from a page type (0 first
 * load, 1 refresh, 2 load more), posts userId, page and appointment to the school index endpoint,
 * and hands a successful body to dealOpenList. currPage and mListData are shared by these calls. A
 * load-more raises currPage before the request and lowers it again if the request fails or returns
 * a non-success code, so the counter stays advanced only when a page was received.
 */
package com.gardenor.kid.biz.community.school;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ResponseResult;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.c;
import com.gardenor.basiclib.widget.loadingviewfinal.d;
import com.gardenor.course.bean.OpenClassBean;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.data.OpenClassAppointRes;
import com.gardenor.kid.biz.community.school.adapter.OpenClassAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已预约的公开课列表
 */
public class OpenClassAppointedActivity extends AbsBaseActivity {

    /**
     * Passed to OpenClassAdapter once in init and never replaced, only cleared and appended to by
     * dealOpenList.
     */
    private List<OpenClassBean> mListData = new ArrayList<>();
    private PtrClassicFrameLayout mPtrLayout;
    private RecyclerViewFinal mRecycler;
    private OpenClassAdapter mAdapter;
    private int currPage = 1;// recyclerview 当前展示的页数

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_open_class_appointed));
    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "已预约");

        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mRecycler = (RecyclerViewFinal) findViewById(R.id.rv_openclass);
        mRecycler.setNoLoadMoreHideView(true);
        mPtrLayout.setOnRefreshListener(new c() {
            @Override
            public void a(PtrFrameLayout frame) {
                // Refresh passes type 1, which resets currPage to 1 and makes dealOpenList replace
                // the rows rather than append.
                requestPublicCourseList(1); // 下拉刷新
            }
        });
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new d() {
            @Override
            public void loadMore() {
                // Type 2 is the only type that advances the page and appends.
                requestPublicCourseList(2);// 上拉加载
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OpenClassAdapter(mListData);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Type 0 is the only type that starts the loading animation and, on error, shows the
        // full-page error instead of a toast.
        requestPublicCourseList(0);
    }

    /**
     * 获取已预约公开课列表数据
     * 
     * @param pageType 0首次加载，1下拉刷新，2上拉加载
     */
    private void requestPublicCourseList(final int pageType) {
        if (pageType == 0)
            startLoadingAnim();

        // Example: on page 3, load-more requests page 4, while types 0 and 1 always restart at
        // page 1. The increment happens before the request, so both failure paths below undo it
        // for type 2 only.
        if (pageType == 2)
            currPage++;
        else// 刷新
            currPage = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", AppConstants.userId);
        map.put("page", currPage + "");
        map.put("appointment", "1");
        BizCallback callback = new BizCallback() {
            @Override
            public void onSuccessBiz(Object t) {
                handleResponse((ResponseResult<OpenClassAppointRes>) t);
            }

            public void handleResponse(ResponseResult<OpenClassAppointRes> resp) {
                // 公开课列表
                if (resp.code == 1) {
                    // A code of 1 counts as success. Any other code leaves the list untouched and,
                    // for a load-more, rolls back the page advanced above.
                    dealOpenList(resp.data, pageType);
                } else if (pageType == 2) {
                    currPage--;
                }

                // The indicators are stopped on every response, successful or not.
                stopLoadingAnim();
                mPtrLayout.d();
                mRecycler.I();
            }

            @Override
            public void onErrorBiz(int errno, String error) {
                if (pageType == 2)
                    currPage--;
                stopLoadingAnim();
                mPtrLayout.d();
                mRecycler.I();

                // Only the first load has no rows on screen yet, so it gets the page error.
                // Refresh and load-more keep the current rows and show a toast.
                if (pageType == 0) {
                    showDefaultErrorHint();
                } else {
                    PromptManager.showToast(OpenClassAppointedActivity.this, "网络已断开，请重新连接后刷新");
                }
            }

        };

        // The request is asynchronous; the callback runs later and reads the pageType captured
        // here.
        FileDownloader
                .post(ApiConfig.baseUrl + "/Bbs/schoolIndex")
                .params(map, new boolean[0])
                .execute(callback);
    }

    /**
     * 展示已预约公开课列表数据
     * @param appointResp 接口返回的数据
     * @param pageType 0首次加载，1下拉刷新，2上拉加载
     */
    private void dealOpenList(OpenClassAppointRes appointResp, int pageType) {
        // A success code with no body is shown as a page error, even for refresh or load-more.
        if (appointResp == null) {
            showDefaultErrorHint();
            return;
        }

        List<OpenClassBean> list = appointResp.list;

        // Types 0 and 1 replace the rows; type 2 appends the new page after the existing ones.
        if (pageType != 2)
            mListData.clear();

        mListData.addAll(list);
        mAdapter.d();

        int totalPage = appointResp.totalPage;// 总页数
        // Example: with totalPage 3, loading page 3 gives currPage >= 3 and turns load-more off,
        // while page 2 leaves it on. A totalPage of 0 also turns it off.
        if (currPage >= totalPage) {
            mRecycler.setHasLoadMore(false);// 到最后一页了，关闭上拉加载功能
        } else {
            mRecycler.setHasLoadMore(true);
        }

        // Checked after merging, so an empty page appended to existing rows shows nothing extra.
        // Only a fully empty list shows the empty hint.
        if (CollectionUtil.isEmpty(mListData)) {
            showErrorHint("这里还没有内容", R.drawable.icon_empty_content,
                    false);
        }
    }

}

/*
 * Lists the user's appointed open classes, page by page, from the schoolIndex endpoint with
 * appointment set to 1. requestPublicCourseList is the one loader for first load, pull-to-refresh
 * and load more. It moves currPage before sending and steps it back when a load more fails.
 * dealOpenList then replaces or appends to mListData, which the adapter shares, and sets whether
 * more pages exist.
 */
package com.gardenor.kid.community.school;

import android.support.v7.widget.LinearLayoutManager;

import com.gardenor.afast.net.OkGo;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.community.data.OpenClassAppointRes;
import com.gardenor.kid.community.school.adapter.OpenClassListAdapter;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.CollectionUtil;
import com.gardenor.kid.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已预约课程
 */
public class OpenClassAppointedActivity extends AbsBaseActivity {
    private PtrClassicFrameLayout mPtrLayout;
    private RecyclerViewFinal mRecycler;
    private List<OpenClassBean> mListData = new ArrayList<>();
    private int currPage = 1;
    private OpenClassListAdapter mAdapter;

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_open_class_appointed));
    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "已预约");
        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mRecycler = (RecyclerViewFinal) findViewById(R.id.rv_openclass);
        // The load-more footer is hidden once no more pages remain.
        mRecycler.setNoLoadMoreHideView(true);
        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout view) {
                requestPublicCourseList(1);
            }
        });
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                requestPublicCourseList(2);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instance that dealOpenList clears and refills.
        mAdapter = new OpenClassListAdapter(mListData);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Type 0 is the first load with the full-screen animation; 1 is refresh and 2 is load
        // more.
        requestPublicCourseList(0);
    }

    /** 获取已预约列表数据 **/
    private void requestPublicCourseList(final int type) {
        if (type == 0) {
            startLoadingAnim();
        }
        // currPage changes before the request is sent, so a failed load more must undo it.
        // Example: on page 2, load more sends page 3 and drops back to 2 on an error or a code
        // other than 1.
        if (type == 2) {
            currPage++;
        } else {
            currPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.userId);
        map.put("page", String.valueOf(currPage));
        map.put("appointment", "1");
        OkGo.post(ApiConfig.BASE_URL + "/Bbs/schoolIndex")
            .params(map)
            .execute(new JsonBizCallback<BaseResp<OpenClassAppointRes>>() {
                @Override
                public void onSuccessBiz(BaseResp<OpenClassAppointRes> resp) {
                    if (resp.code == 1) {
                        dealOpenList(resp.res, type);
                    } else if (type == 2) {
                        currPage--;
                    }

                    // The indicators stop after binding, both on success and on a code other than
                    // 1.
                    stopLoadingAnim();
                    mPtrLayout.onRefreshComplete();
                    mRecycler.onLoadMoreComplete();
                }

                @Override
                public void onErrorBiz(int code, String msg) {
                    if (type == 2) {
                        currPage--;
                    }
                    stopLoadingAnim();
                    mPtrLayout.onRefreshComplete();
                    mRecycler.onLoadMoreComplete();
                    // Only a failed first load shows the error page; later failures keep the list
                    // and show a toast.
                    if (type == 0) {
                        showDefaultErrorHint();
                    } else {
                        ToastUtil.showToast(OpenClassAppointedActivity.this, "网络已断开，请重新连接后刷新");
                    }
                }
            });
    }

    private void dealOpenList(OpenClassAppointRes array, int type) {
        // A null result shows the error hint without touching the list or the load-more state.
        if (array == null) {
            showDefaultErrorHint();
        } else {
            List<OpenClassBean> list = array.list;
            if (type != 2) {
                mListData.clear();
            }
            mListData.addAll(list);
            mAdapter.notifyDataSetChanged();
            int totalPage = array.totalPage;
            // Example: page 3 of 3 turns load more off; page 2 of 3 keeps it on.
            if (currPage >= totalPage) {
                mRecycler.setHasLoadMore(false);
            } else {
                mRecycler.setHasLoadMore(true);
            }

            // The empty message is shown only when the list is still empty after this reply has
            // been bound.
            if (CollectionUtil.isEmpty(mListData)) {
                showErrorHint("这里还没有内容", R.drawable.icon_empty_content, false);
            }
        }
    }

}

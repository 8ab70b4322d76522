/*
 * Shows a paged list of remarks for AppState.userId, loading one page at a time through a
 * background task that reports to onPostExecute. mCurrentPage is set before each request:
 * pull-to-refresh sets it to 1, which clears the list, and load-more moves it up by one and
 * appends. A failed later page moves the counter back. Opening an unread item marks the list to be
 * reloaded from page 1 when the page resumes.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.account.AccountDao;
import app.classroom.AppState;
import com.gardenor.account.R;
import com.gardenor.account.adapter.RemarkListAdapter;
import com.gardenor.kid.bean.RemarkBean;
import com.gardenor.kid.bean.RemarkListInfoBean;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RemarkListActivity extends AbsBaseActivity implements BaseAsyncTask.Callback2 {

    private List<RemarkBean> mRemarkList = null;
    private RemarkListAdapter mAdapter = null;
    private ListViewFinal lvItems;
    private PtrClassicFrameLayout mPtrLayout;
    private Context mContext = this;
    /**
     * The page most recently asked for, set before the request is made; starts at 1.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, which keeps
     * load-more from asking for anything.
     */
    private int mTotalPage = 0;
    /**
     * Skips the reload on the first onResume, because initData has already started loading.
     */
    private boolean mIsFistOpen = true;
    /**
     * Set when an unread item is opened; the next onResume then reloads so the item's state is
     * refreshed.
     */
    private boolean mIsRemarkBack = false;

    private void getRemarkList() {
        // Request code 1001 comes back in onPostExecute, which does not check it.
        new RemarkListLoadTask(this, mCurrentPage, this, 1001).execute();
    }

    @Override
    public void init() {
        super.init();
        initTitle("评语");
        mPtrLayout = (PtrClassicFrameLayout) this.findViewById(R.id.ptr_rv_layout);
        lvItems = (ListViewFinal) findViewById(R.id.listView_remark);
        mRemarkList = new ArrayList<>();
        // The adapter is created here over the same list, so results later only need
        // notifyDataSetChanged.
        initListViewData();
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        getRemarkList();
        DataCollect.onPvEvent(this, "PG_ACCOUNT_COMMENT");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(RemarkListActivity.class.getName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onPostExecute(Object result, int reqCode) {
        // No UI work once the page is closing.
        if (isFinishing()) {
            return;
        }
        // Both spinners are stopped whatever started the request.
        mPtrLayout.refreshComplete();
        lvItems.loadMoreComplete();

        stopLoadingAnim();
        RemarkListInfoBean remarkListInfo = (RemarkListInfoBean) result;
        // Null means the request threw. A failed later page keeps the loaded list; otherwise the
        // empty hint is shown.
        if (remarkListInfo == null) {
            if (mCurrentPage > 1) {
                mCurrentPage--;
                return;
            }
            showErrorHint("这里还没有内容", R.drawable.icon_empty_content, false);
            return;
        }
        // Page 1 replaces the list; later pages append to it.
        if (mCurrentPage == 1) {
            mRemarkList.clear();
        }

        mTotalPage = remarkListInfo.getTotalPageNum();
        if (remarkListInfo.getRemarkBeanList() != null) {
            mRemarkList.addAll(remarkListInfo.getRemarkBeanList());
        }

        if (mRemarkList.size() == 0) {
            showErrorHint("这里还没有内容", R.drawable.icon_empty_content, false);
            return;
        }

        // Example: total 3 and current 3 turns load-more off; current 2 leaves it on.
        if (mCurrentPage >= mTotalPage) {
            lvItems.setHasLoadMore(false);
        } else {
            lvItems.setHasLoadMore(true);
        }

        if (mAdapter == null) {
            mAdapter = new RemarkListAdapter(mContext, mRemarkList);
            lvItems.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFistOpen) {
            mIsFistOpen = !mIsFistOpen;
        } else {
            if (mIsRemarkBack) {
                mIsRemarkBack = !mIsRemarkBack;
                // Reloads from page 1 so an item that has now been read shows its new state.
                mCurrentPage = 1;
                initData();
            }
        }
        DataCollect.onPvEvent(this, "PG_lesson_memo_list");
        MobclickAgent.onPageStart(RemarkListActivity.class.getName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void refresh() {

        initData();
    }

    @Override
    public void setEventListener() {
        super.setEventListener();
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no network the spinner stops and no request is sent.
                if (getWifi() || getNetWork() == true) {
                    load(1);
                } else {
                    mPtrLayout.refreshComplete();
                }
            }
        });

        lvItems.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Does nothing on the last page, or before any page count is known.
                if (mCurrentPage < mTotalPage) {
                    load(mCurrentPage + 1);
                }
            }
        });

        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against positions outside the list before reading the item.
                if (position >= 0 && position < mRemarkList.size()) {
                    MobclickAgent.onEvent(mContext, "TeacherEvaluationList");
                    final RemarkBean item = mRemarkList.get(position);

                    PageRouterUtil.openRemarkListActivity(RemarkListActivity.this, item.getAppointId(), String.valueOf(item.getTeaId()), String.valueOf(item.getCourseId()), item.getIsSal());

                    // Only unread items mark the list to be reloaded on return.
                    if (item.getCourseDescState().equals("未读")) {
                        mIsRemarkBack = true;
                    }
                }

            }

        });
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_remarklist));
    }

    /**
     * lv加载下一页的监听
     *
     * @param index
     */
    private void load(int index) {
        LogUtils.info("dg", "课程列表当前请求的Index >>> " + index);
        // Set before the request, so onPostExecute treats the result as this page.
        this.mCurrentPage = index;
        getRemarkList();
    }

    /**
     * 初始化初始化列表
     */
    private void initListViewData() {
        mAdapter = new RemarkListAdapter(mContext, mRemarkList);
        lvItems.setAdapter(mAdapter);
    }

    private static class RemarkListLoadTask extends BaseAsyncTask<Void, Void, RemarkListInfoBean> {
        private int page;

        public RemarkListLoadTask(Activity context, int page, Callback2 cb, int reqCode) {
            super(context, cb, reqCode);
            this.page = page;
        }

        @Override
        protected RemarkListInfoBean doInBackground(Void... params) {
            RemarkListInfoBean remarkListInfo = null;
            try {
                // Any exception makes the result null, which onPostExecute treats as a failed
                // page.
                remarkListInfo = AccountDao.getCourseComments(AppState.userId, mAppContext, page);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return remarkListInfo;
        }

    }
}

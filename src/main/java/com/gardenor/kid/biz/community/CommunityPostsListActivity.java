/*
 * Lists the posts of one forum module in pages, taking the module id, title and analytics action
 * from the launching intent. Pull-to-refresh resets to page 1, and load-more increments the page.
 * Each request runs a CommunityInfoTask in the background, and its result comes back to
 * onPostExecute under task id 1001. A successful page-1 response clears the list, records the
 * total page count and saves the visit time, which later requests send as lastTime. Later pages
 * append, load-more turns off on the last page, and a failed request rolls the page counter back.
 * Tapping a post opens its detail screen and clears its new flag locally.
 */
package com.gardenor.kid.biz.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.community.PostDetailActivity;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.adapter.CommunityPostAdapter;
import com.gardenor.kid.biz.community.data.CommunityBean;
import com.gardenor.kid.biz.community.data.CommunityInfoBean;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.openclass.util.UserVisitHistory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 帖子列表
 */
public class CommunityPostsListActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener, BaseAsyncTask.TaskCallback {

    /**
     * Intent extra names read in initData.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    /**
     * Selects which analytics event names are sent on resume and on post clicks.
     */
    public static final String UMENG_JISUAN_ACTION = "umeng_jisuan_action";
    public static final String DATA = "data";
    private ListViewFinal mPullRefreshView;
    private CommunityPostAdapter mAdapter;
    private String mModuleId;
    private String mModuleName;
    private String mUmengAction;
    /**
     * 1-based page of the latest request. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Set only from page-1 responses and compared with currentPage to decide whether more pages
     * exist.
     */
    private int totalPageNum = 1;
    /**
     * All posts loaded so far across pages, in server order.
     */
    private List<CommunityBean> mData = new ArrayList<>();
    private List<ModuleInfoBean> mModuleInfoBean;
    private PtrClassicFrameLayout mPtrLayout;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_community_posts_list));
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "返回");
    }

    @Override
    public void init() {
        super.init();
        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mPullRefreshView = (ListViewFinal) findViewById(R.id.lv_posts_list);
        mAdapter = new CommunityPostAdapter(this);
        mPullRefreshView.setAdapter(mAdapter);
        mPullRefreshView.setOnItemClickListener(this);

        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "下拉刷新");
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                currentPage = 1;
                queryCommunityList(currentPage);
            }
        });
        mPullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "上拉加载更多");
                // The page is raised before the request. onPostExecute undoes this if the result
                // is null.
                currentPage++;
                queryCommunityList(currentPage);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mModuleId = intent.getStringExtra(ID);
            mModuleName = intent.getStringExtra(TITLE);
            mUmengAction = intent.getStringExtra(UMENG_JISUAN_ACTION);
        }
        // A missing title becomes an empty string so the title bar gets a non-null value.
        if (TextUtils.isEmpty(mModuleName)) {
            mModuleName = "";
        }
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), mModuleName);
        startLoadingAnim();
        queryCommunityList(currentPage);
    }

    private void queryCommunityList(int pageNum) {
        // Id 1001 comes back as taskType in onPostExecute and selects the list branch.
        CommunityInfoTask task = new CommunityInfoTask(this, this, 1001);
        task.moduleId = mModuleId;
        task.page = pageNum;
        // Sends the time saved from the last page-1 response for this module, or the current time
        // in milliseconds if none is stored. It uses the same key that recordVisitTime writes.
        task.lastTime = SpUtils.getString("school", ApiConfig.baseUrl + "school_lastTime" + mModuleId, String.valueOf(System.currentTimeMillis()));
        task.execute(new Void[0]);
    }

    @Override
    public void onPostExecute(Object result, int taskType) {
        if (!isFinishing()) {
            // A null result means the request or JSON parsing failed. Example: a failed load of
            // page 3 puts currentPage back to 2, so the next load-more asks for page 3 again.
            if (result == null) {
                ToastUtils.showToast(getApplicationContext(), "网络连接断开了");
                if (taskType == 1001) {
                    stopLoadingAnim();
                    mPtrLayout.onRefreshComplete();
                    mPullRefreshView.onLoadMoreComplete();
                    // Page 1 is never lowered, so the counter stays at 1 or above.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
                return;
            }
            switch (taskType) {
                case 1001:
                    stopLoadingAnim();
                    // Both the refresh and load-more indicators are completed whichever gesture
                    // started the request.
                    mPtrLayout.onRefreshComplete();
                    mPullRefreshView.onLoadMoreComplete();
                    CommunityInfoBean bean = (CommunityInfoBean) result;
                    // Code "1" marks success. Any other code falls to the else branch.
                    if (TextUtils.equals(bean.code, "1")) {
                        if (bean != null) {
                            mModuleInfoBean = bean.moduleInfoBean;
                        }
                        // A non-empty module title from the server replaces the title from the
                        // intent.
                        if (mModuleInfoBean != null && mModuleInfoBean.size() > 0) {
                            String name = mModuleInfoBean.get(0).title;
                            initTitle(getResources().getDrawable(R.drawable.ic_back_black), TextUtils.isEmpty(name) ? mModuleName : name);
                        }
                        // The reset happens only when page 1 carries a list, so a page 1 without a
                        // list keeps the old posts and page count.
                        if (currentPage == 1 && bean != null && bean.dataList != null) {
                            totalPageNum = bean.totalPageNum;
                            mData.clear();
                            // Only page-1 responses update the stored visit time.
                            recordVisitTime(String.valueOf(bean.lastTime));
                        }
                        List<CommunityBean> resultList = bean.dataList;
                        if (resultList != null) {
                            // An empty first page with nothing already shown hides the list and
                            // shows the server's hint or a default. It returns before the
                            // load-more state is set.
                            if (resultList.size() <= 0 && currentPage == 1 && mData != null && mData.size() <= 0) {
                                mPullRefreshView.setVisibility(View.GONE);
                                showErrorHint(TextUtils.isEmpty(bean.remindMsg) ? "板块中没有帖子" : bean.remindMsg, R.drawable.icon_empty_content, true);
                                return;
                            }
                            mData.addAll(bean.dataList);
                            mAdapter.setData(mData);
                            mPullRefreshView.setVisibility(View.VISIBLE);
                            // Example: with totalPageNum 3, reaching page 3 turns load-more off,
                            // and page 2 keeps it on.
                            if (currentPage >= totalPageNum) {
                                mPullRefreshView.setHasLoadMore(false);
                            } else {
                                mPullRefreshView.setHasLoadMore(true);
                            }
                        }
                    } else {
                        // On a non-success code, the empty hint appears only if nothing is shown
                        // yet. Otherwise the current list stays.
                        if (mData == null || mData.size() <= 0) {
                            mPullRefreshView.setVisibility(View.GONE);
                            showErrorHint("板块中没有帖子", R.drawable.icon_empty_content, true);
                            return;
                        }
                    }

                    break;
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        // Reloads the current page number. Only a page-1 response clears mData, so any other page
        // is appended.
        queryCommunityList(currentPage);
    }

    public static class CommunityInfoTask extends BaseAsyncTask {

        /**
         * Request parameters that must be set before execute. doInBackground reads them.
         */
        public String moduleId;
        public int page;
        public String lastTime;

        public CommunityInfoTask(Activity context, TaskCallback callback, int taskId) {
            super(context, callback, taskId);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadCommunityInfo();
        }

        protected CommunityInfoBean loadCommunityInfo(Void... params) {
            CommunityInfoBean result = null;
            try {
                result = com.gardenor.kid.biz.community.api.CommunityApi.getCommunityInfo(mAppContext, moduleId, page, lastTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * 记录访问时间
     */
    private void recordVisitTime(String time) {
        // Saves the time both to the visit history and to the shared preference that
        // queryCommunityList reads as lastTime.
        UserVisitHistory.getInstance().saveVisitTime(mModuleId, time);
        SpUtils.putString("school", ApiConfig.baseUrl + "school_lastTime" + mModuleId, time);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The range check keeps positions outside the loaded posts from reaching mData.get.
        if (position >= 0 && position < mData.size()) {
            MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "点击帖子");
            // Each entry action maps to its own click event. Other values send only the generic
            // event.
            if ("Clickforuma".equals(mUmengAction)) {
                MobclickAgent.onEvent(this, "Clickpostsa");
            } else if ("Clickforumb".equals(mUmengAction)) {
                MobclickAgent.onEvent(this, "Clickpostsb");
            } else if ("Clickforumc".equals(mUmengAction)) {
                MobclickAgent.onEvent(this, "Clickpostsc");
            }


            CommunityBean tempBean = mData.get(position);
            // A null entry shows an error toast and opens nothing.
            if(tempBean==null){
                ToastUtils.showToast(getApplicationContext(),"帖子数据异常，请稍后再试");
                return;
            }
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("post_id", mData.get(position).id);
            startActivity(intent);
            // Clears the new flag only on the local copy and redraws, so the marker disappears
            // without reloading.
            if (tempBean.isNew == 1) {
                tempBean.isNew = 0;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event only for the three known entry actions.
        if ("Clickforuma".equals(mUmengAction)) {
            DataCollect.onPvEvent(this, "PG_community_list1");
        } else if ("Clickforumb".equals(mUmengAction)) {
            DataCollect.onPvEvent(this, "PG_community_list2");
        } else if ("Clickforumc".equals(mUmengAction)) {
            DataCollect.onPvEvent(this, "PG_community_list3");
        }
    }
}

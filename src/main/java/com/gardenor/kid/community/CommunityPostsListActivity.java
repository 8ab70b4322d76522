/*
 * Lists the posts of one community module in pages, with pull-to-refresh and load-more. The module
 * id, title and an analytics tag come from the Intent. Every load goes through queryCommunityList,
 * which runs CommunityListTask with the page and a last-visit time kept in shared preferences, and
 * onPostExecute merges the result into mData and the adapter. currentPage is moved before each
 * request and moved back when a load-more fails, and totalPageNum, taken from the first page,
 * decides whether more can be loaded. A first-page reply also saves the server's lastTime, which
 * later requests send back.
 */
package com.gardenor.kid.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.community.adapter.PostsAdapter;
import com.gardenor.kid.community.api.CommunityApi;
import com.gardenor.kid.biz.community.data.CommunityBean;
import com.gardenor.kid.biz.community.data.CommunityInfoBean;
import com.gardenor.kid.community.data.ModuleInfoBean;
import com.gardenor.kid.community.manager.FilterManager;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CommunityPostsListActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener,
        BaseAsyncTask.TaskCallback {
    /**
     * ID, TITLE and UMENG_JISUAN_ACTION are the extra keys read in initData.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DATA = "data";
    public static final String UMENG_JISUAN_ACTION = "umeng_jisuan_action"; // umeng
                                                                            // 统计

    private ListViewFinal mPullRefreshView;
    private PostsAdapter mAdapter;
    private PtrClassicFrameLayout mPtrLayout;

    private String mModuleId; // 模块的id
    private String mModuleName; // 模块的title
    private String mUmengAction; // umeng 统计
    /**
     * One-based; pull-to-refresh resets it to 1 and load-more advances it before asking.
     */
    private int currentPage = 1; // 当前页,默认显示1
    /**
     * Updated only from a first-page reply.
     */
    private int totalPageNum = 1; // 总共的页数
    /**
     * All posts loaded so far, in page order; a first-page reply that carries a list clears it
     * before appending.
     */
    private List<CommunityBean> mData = new ArrayList<CommunityBean>();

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
        mAdapter = new PostsAdapter(this);
        mPullRefreshView.setAdapter(mAdapter);
        mPullRefreshView.setOnItemClickListener(this);

        // 设置下拉刷新
        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "下拉刷新");
                // Page 1 makes onPostExecute clear mData and read the page count again.
                currentPage = 1;
                queryCommunityList(currentPage);
            }
        });
        // 设置上拉加载更多
        mPullRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {

            public void loadMore() {
                MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "上拉加载更多");
                // Advanced before the request; onPostExecute steps it back if the reply is null.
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
            // 获取社区模块的id
            mModuleId = intent.getStringExtra(ID);
            // 社区模块的名字
            mModuleName = intent.getStringExtra(TITLE);
            // umeng 统计
            mUmengAction = intent.getStringExtra(UMENG_JISUAN_ACTION);
        }

        // 模块名称容错处理
        if (TextUtils.isEmpty(mModuleName))
            mModuleName = "";
        // An absent or empty extra becomes an empty title, which a title from the server can
        // replace after a load.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), mModuleName);

        startLoadingAnim();
        queryCommunityList(currentPage);
    }

    /**
     * 网络的请求获取到数据
     * 
     * @param page 页码
     */
    private void queryCommunityList(int page) {
        // The request code ties the reply to the branch in onPostExecute that handles this list.
        CommunityListTask task = new CommunityListTask(this, this, 0x03E9);
        task.moduleId = mModuleId;
        task.page = page;
        // 获取上一次请求的时间
        task.lastTime = SharedPreferenceUtil.getStringValueFromSP("school", AppConfig.userId
                + "school_lastTime" + mModuleId, String.valueOf(System.currentTimeMillis()));
        // The lastTime key joins the user id, a fixed tag and the module id in the school
        // preference file, the same key recordVisitTime writes; with nothing stored yet, the
        // current time is sent.
        task.execute();
    }

    /**
     * Its inputs are public fields that queryCommunityList fills before execute; doInBackground
     * returns the CommunityInfoBean or null.
     */
    public static class CommunityListTask extends BaseAsyncTask {
        public String moduleId;
        public int page;
        public String lastTime;

        @Override
        protected Object doInBackground(Object[] params) {
            return loadList();
        }

        public CommunityListTask(Activity context, TaskCallback callback, int type) {
            super(context, callback, type);
        }

        protected CommunityInfoBean loadList(Void... params) {
            CommunityInfoBean res = null;
            try {
                res = CommunityApi.queryCommunityInfo(mAppContext, moduleId, page, lastTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // A reply that arrives after the activity has started finishing is dropped, so no views
        // are touched.
        if (isFinishing())
            return;
        // Null, which includes loadList's result after a JSONException, shows a toast and ends the
        // indicators; a failed load-more page is asked for again next time.
        if (result == null) {
            ToastUtil.showToast(getApplicationContext(), "网络连接断开了");
            if (requestCode == 0x03E9) {
                stopLoadingAnim();
                mPtrLayout.onRefreshComplete();
                mPullRefreshView.onLoadMoreComplete();
                // Page 1 is never stepped below 1, so a failed first load or refresh keeps asking
                // for page 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
            return;
        }

        switch (requestCode) {
        case 0x03E9:
            stopLoadingAnim();
            mPtrLayout.onRefreshComplete();
            mPullRefreshView.onLoadMoreComplete();
            CommunityInfoBean bean = (CommunityInfoBean) result;
            // A code other than "1" shows the empty hint only when nothing has been loaded yet;
            // otherwise the current list stays as it is.
            if (TextUtils.equals(bean.code, "1")) {
                if (bean != null) {
                    mModuleInfoBean = bean.moduleInfoBean;
                }
                // 后台返回的标题不为空时优先使用
                if (mModuleInfoBean != null && mModuleInfoBean.size() > 0) {
                    String title = mModuleInfoBean.get(0).title;
                    initTitle(getResources().getDrawable(R.drawable.ic_back_black), TextUtils.isEmpty(title) ? mModuleName
                            : title);
                }
                // Clearing inside the reply that brings the new first page keeps the old posts on
                // screen until fresh ones arrive.
                if (currentPage == 1 && bean != null && bean.dataList != null) {
                    // 只有加载第一页的时候才需要记录总的页数
                    totalPageNum = bean.totalPageNum;
                    // 这个集合需要清除
                    mData.clear();
                    // 记录最新的记录时间
                    recordVisitTime(String.valueOf(bean.lastTime));
                }
                List<CommunityBean> dataList = bean.dataList;
                if (dataList != null) {
                    // Right after a page-1 clear mData is empty, so an empty first page fails
                    // every test and shows the no-posts hint, while any later page, even an empty
                    // one, is appended. For example, page 1 with 0 posts shows the hint, but page
                    // 3 with 0 posts keeps the list and only updates load-more.
                    if (dataList.size() > 0 || currentPage != 1 || (mData == null || mData.size() > 0)) {
                        mData.addAll(bean.dataList);
                        mAdapter.setData(mData);
                        mPullRefreshView.setVisibility(View.VISIBLE);
                        // For example, with totalPageNum 4, pages 1 to 3 keep load-more on and
                        // page 4 turns it off.
                        if (currentPage >= totalPageNum) {
                            mPullRefreshView.setHasLoadMore(false);
                        } else {
                            mPullRefreshView.setHasLoadMore(true);
                        }
                    } else {
                        mPullRefreshView.setVisibility(View.GONE);
                        // The server's remindMsg takes the place of the default text when present.
                        showErrorHint(TextUtils.isEmpty(bean.remindMsg) ? "板块中没有帖子"
                                : bean.remindMsg, R.drawable.icon_empty_content, true);
                    }
                }
            } else if (mData == null || mData.size() <= 0) {
                mPullRefreshView.setVisibility(View.GONE);
                showErrorHint("板块中没有帖子", R.drawable.icon_empty_content, true);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Retries with the current page instead of resetting to 1, so only a page-1 retry clears
     * mData.
     */
    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        queryCommunityList(currentPage);
    }

    /**
     * 记录访问的时间
     */
    private void recordVisitTime(String lastTime) {
        // Stores the time both in FilterManager and under the preference key that
        // queryCommunityList reads, so the next request for this module sends it.
        FilterManager.getInstance().saveLastTime(mModuleId, lastTime);
        SharedPreferenceUtil.setStringDataIntoSP("school", AppConfig.userId + "school_lastTime"
                + mModuleId, lastTime);
    }

    /**
     * 条目的点击事件
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside mData are ignored, which covers clicks that do not map to a loaded
        // post.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        // Every valid click logs the generic event; the caller's analytics tag then picks one of
        // three extra events, and any other tag adds none.
        MobclickAgent.onEvent(getApplicationContext(), "Forumlist", "点击帖子");
        // umeng 统计
        if (TextUtils.equals("Clickforuma", mUmengAction)) {
            MobclickAgent.onEvent(this, "Clickpostsa");
        } else if (TextUtils.equals("Clickforumb", mUmengAction)) {
            MobclickAgent.onEvent(this, "Clickpostsb");
        } else if (TextUtils.equals("Clickforumc", mUmengAction)) {
            MobclickAgent.onEvent(this, "Clickpostsc");
        }
        CommunityBean data = mData.get(position);
        if (data == null) {
            ToastUtil.showToast(getApplicationContext(), "帖子数据异常，请稍后再试");
            return;
        }
        Intent intent = new Intent(this, PostDetailActivity.class);
        intent.putExtra("post_id", mData.get(position).id);
        startActivity(intent);

        // 修正帖子的标志
        if (data.isNew == 1) {
            // Clears the new flag locally and redraws, so the marker disappears without a reload;
            // this happens after the detail screen has been started.
            data.isNew = 0;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same analytics tag selects the page-view event, and other values log none.
        if (TextUtils.equals("Clickforuma", mUmengAction)) {
            DataCollect.onPvEvent(this, "PG_community_list1");
        } else if (TextUtils.equals("Clickforumb", mUmengAction)) {
            DataCollect.onPvEvent(this, "PG_community_list2");
        } else if (TextUtils.equals("Clickforumc", mUmengAction)) {
            DataCollect.onPvEvent(this, "PG_community_list3");
        }
    }

    /** 模块头部信息 bean */
    private List<ModuleInfoBean> mModuleInfoBean;
}

/*
 * Shows a paged list of words the user has marked as remembered, with pull-to-refresh reloading
 * page 1 and load-more asking for the next page. Both word-list replies and removal replies arrive
 * in onPostExecute, told apart by request code. The adapter's resetWord callback sends a request
 * for one word, and on success the word is removed locally and RESULT_OK is set for the caller. If
 * that leaves the list empty, the whole page is set up again.
 */
package com.gardenor.kid.activity.course;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.adapter.course.RememberWordAdapter;
import com.gardenor.kid.bean.DefaultResBean;
import com.gardenor.kid.bean.RememberWordsBean;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已经背过的单词
 */
public class RememberWordBookActivity extends AbsBaseActivity implements RememberWordAdapter.WordAdapterListener, BaseAsyncTask.TaskCallback {

    /**
     * Request codes that onPostExecute uses to tell the two replies apart.
     */
    private static int GET_WORD_LIST = 1001;
    private static int REMOVE_WORD = 1002;
    /**
     * Page of the last list request; a reply for page 1 replaces the list instead of appending.
     */
    private int mCurrentPage = 1;
    private PtrClassicFrameLayout mPtrLayout;
    private ListViewFinal mListView;

    private RememberWordAdapter mAdapter;
    private List<Word> mWords = new ArrayList<Word>();
    /**
     * Word whose removal is pending; only one is tracked, so a second resetWord before the first
     * reply overwrites it.
     */
    private Word mWord;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_course_rememberbook));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "已记住的单词");
        mPtrLayout = (PtrClassicFrameLayout) ViewFinder.findView(this, R.id.ptr_rv_layout);
        mListView = (ListViewFinal) ViewFinder.findView(this, R.id.lv_words);
        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getWordList(1);
            }
        });

        // 加载更多
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Advances before requesting; getWordList stores the page again.
                mCurrentPage++;
                getWordList(mCurrentPage);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Fresh list for the adapter, cleared and filled by onPostExecute, which notifies the
        // adapter after changes.
        mWords = new ArrayList<Word>();
        mAdapter = new RememberWordAdapter(this, mWords);
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
        startLoadingAnim();
        getWordList(1);
    }

    /**
     * Runs the whole set-up again, which rebuilds the adapter and reloads page 1.
     */
    @Override
    public void refresh() {
        init();
        setEventListener();
        initData();
    }

    private void getWordList(int page) {
        // Stored so the reply knows whether to replace or append.
        mCurrentPage = page;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + mCurrentPage);
        Request.startRequest(this, "/User/getRemeberWord", GET_WORD_LIST,
                RememberWordsBean.class, params);
    }

    @Override
    public void onPostExecute(final Object result, int requestCode) {
        // Replies that arrive after the page starts closing are dropped.
        if (isFinishing())
            return;
        this.stopLoadingAnim();
        if (requestCode == GET_WORD_LIST) {
            mPtrLayout.onRefreshComplete();
            mListView.onLoadMoreComplete();
            // A failed or unexpected reply shows the error page only when nothing is listed;
            // otherwise the current items stay and load-more stops.
            if(result == null || !(result instanceof RememberWordsBean)) {
                if(mWords == null || mWords.size() == 0) {
                    // 没有数据 显示缺省页
                    showDefaultErrorHint();
                    return;
                }
                // 默认设置没有更多数据
                mListView.setHasLoadMore(false);
                return;
            }
            RememberWordsBean listBean = (RememberWordsBean) result;
            // A reply marked invalid shows the error page even if items are already listed.
            if(!listBean.isValidResponse()) {
                // 请求失败
                showDefaultErrorHint();
                return;
            }
            if (mCurrentPage == 1)
               mWords.clear();
            if(listBean.words != null)
                mWords.addAll(listBean.words);
            if (mWords.size() == 0) {
                // 根据数量判断是否有数据
                mStateHelper.setNoDataStateData(R.drawable.icon_empty_content, listBean.remindMsg);
                setPageState(PageStateHelper.PageState.NO_DATA);
                mListView.setHasLoadMore(false);
            } else {
                mAdapter.notifyDataSetChanged();
                // On page 2 of totalPageNum 3 more can load; on page 3 load-more turns off.
                mListView.setHasLoadMore(mCurrentPage >= listBean.totalPageNum ? false : true);
            }

        } else if (requestCode == REMOVE_WORD) {
            // 移除单词
            ToastUtil.dismissLoading();
            if (result == null || !(result instanceof DefaultResBean)) {
                // 网络异常
                ToastUtil.showToast("网络异常");
                return;
            }
            DefaultResBean resBean = (DefaultResBean) result;
            // On success the pending word is dropped from the adapter, and the result code tells
            // the caller the remembered list changed.
            if (resBean.isValidResponse()) {
                // 移除成功
                mAdapter.removeWord(mWord);
                setResult(RESULT_OK);
                if (mAdapter.getCount() == 0) {
                    // 避免无数据需重新拉去取数据
                    refresh();
                }
            } else {
                ToastUtil.showToast(resBean.msg);
            }
        }
    }

    @Override
    public void resetWord(Word word) {
        // A null word is ignored, with no request and no loading indicator.
        if (word != null) {
            mWord = word;
            ToastUtil.showLoading(this);
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", word.id);
            Request.startRequest(this, "/User/updateMyNewWordTime",
                    REMOVE_WORD, DefaultResBean.class, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here pairs with the page end in onPause for the analytics SDK.
        MobclickAgent.onPageStart(RememberWordBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Wordbook_remembered");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(RememberWordBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }
}

/*
 * Shows the user's remembered words as a paged list with pull-to-refresh and load-more, and lets
 * the user reset a word. Both requests go through Request.startRequest with a task id, and
 * onPostExecute tells the two replies apart by that id. getWordList records the requested page in
 * mCurrentPage: page 1 replaces the list and later pages append to it. A successful reset removes
 * the word from the adapter, sets RESULT_OK for the caller and reloads the whole screen once the
 * list is empty.
 */
package com.gardenor.kid.biz.account.user;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.common.utils.ViewUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.DefaultResBean;
import com.gardenor.kid.bean.RememberWordsBean;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.kid.biz.account.adapter.RememberWordAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已记住单词
 */
public class RememberWordBookActivity extends AbsBaseActivity implements
        RememberWordAdapter.OnResetWordListener, BaseAsyncTask.TaskCallback {

    private ListViewFinal mListView;
    private RememberWordAdapter mAdapter;
    /**
     * Backing list for the adapter. initData replaces the list and the adapter together, so the
     * two stay linked.
     */
    private List<Word> mWords = new ArrayList<Word>();
    private PtrClassicFrameLayout mPtrLayout;
    /**
     * Page last requested, 1-based. onPostExecute reads it to choose between clearing and
     * appending and to decide whether more pages exist.
     */
    private int mCurrentPage = 1;
    /**
     * Task ids that route replies in onPostExecute.
     */
    private static int GET_WORD_LIST = 1001;// 已记住单词列表
    private static int REMOVE_WORD = 1002;// 更新已复习单词

    /**
     * The word from the latest resetWord call; the REMOVE_WORD reply removes this word.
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
        mPtrLayout = (PtrClassicFrameLayout) ViewUtil.findViewById(this,
                R.id.ptr_rv_layout);
        mListView = (ListViewFinal) ViewUtil.findViewById(this, R.id.lv_words);
        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always restarts at page 1, so the list is cleared when the reply
                // arrives.
                getWordList(1);
            }

        });
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Advances before the request; if the reply fails, the counter stays advanced
                // until the next page-1 request resets it.
                mCurrentPage++;
                getWordList(mCurrentPage);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mWords = new ArrayList<Word>();
        mAdapter = new RememberWordAdapter(this, mWords);
        mAdapter.setOnResetWordListener(this);
        mListView.setAdapter(mAdapter);
        startLoadingAnim();
        getWordList(1);
    }

    @Override
    public void refresh() {
        // Reruns setup in full: listeners are registered again, and initData builds a new list and
        // adapter and then loads page 1.
        init();
        setEventListener();
        initData();
    }

    private void getWordList(int page) {
        mCurrentPage = page;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + mCurrentPage);
        Request.startRequest(this, "/User/getRemeberWord", GET_WORD_LIST,
                RememberWordsBean.class, params);
    }

    @Override
    public void onPostExecute(Object data, int taskId) {
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (taskId == GET_WORD_LIST) {
            // Both the refresh header and the load-more footer are completed on every word-list
            // reply, whichever of them started the request.
            mPtrLayout.onRefreshComplete();
            mListView.onLoadMoreComplete();
            if (data != null && data instanceof RememberWordsBean) {
                RememberWordsBean wordBean = (RememberWordsBean) data;
                if (!wordBean.isValidResponse()) {
                    showDefaultErrorHint();
                } else {
                    if (mCurrentPage == 1) {
                        mWords.clear();
                    }
                    if (wordBean.words != null) {
                        mWords.addAll(wordBean.words);
                    }
                    // A list that is still empty after merging means there are no words at all, so
                    // the no-data page shows the server's remindMsg and load-more is turned off.
                    if (mWords.size() == 0) {
                        this.mStateHelper.setNoDataStateData(
                                R.drawable.icon_empty_content, wordBean.remindMsg);
                        this.setPageState(PageStateHelper.PageState.NO_DATA);
                        mListView.setHasLoadMore(false);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        // Load-more stays on while the page is below totalPageNum: page 2 of 3
                        // keeps it on, and page 3 of 3 turns it off.
                        mListView.setHasLoadMore(mCurrentPage >= wordBean.totalPageNum ? false
                                : true);
                    }
                }
            } else {
                // A missing or wrongly typed reply shows the error page only when nothing is
                // listed yet; otherwise the loaded words stay and load-more stops.
                if (mWords == null || mWords.size() == 0) {
                    showDefaultErrorHint();
                } else {
                    mListView.setHasLoadMore(false);
                }
            }
        } else if (taskId == REMOVE_WORD) {
            // Closes the loading indicator opened in resetWord.
            ToastUtils.dismissLoading();
            if (data != null && data instanceof DefaultResBean) {
                DefaultResBean defaultBean = (DefaultResBean) data;
                if (defaultBean.isValidResponse()) {
                    // 更新mWords
                    mAdapter.removeWord(mWord);
                    // 通知上一页面单词有变动
                    setResult(RESULT_OK);
                    // After the last word is removed, refresh reloads page 1, so the empty state
                    // comes from the server's reply.
                    if(mAdapter.getCount() == 0){
                        refresh();
                    }
                } else {
                    ToastUtils.showToast(defaultBean.msg);
                }
            } else {
                ToastUtils.showToast("网络异常");
            }
        }
    }

    @Override
    public void resetWord(Word word) {
        // A null word is ignored, with no loading indicator and no request.
        if(word != null){
            mWord = word;
            ToastUtils.showLoading(this);
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", word.id);
            Request.startRequest(this, "/User/updateMyNewWordTime", REMOVE_WORD, DefaultResBean.class, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause in onPause, so each visible period is counted once.
        MobclickAgent.onPageStart(RememberWordBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        //已记住的单词PV
        DataCollect.onPvEvent(this, "PG_Wordbook_remembered");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(RememberWordBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }
    
}

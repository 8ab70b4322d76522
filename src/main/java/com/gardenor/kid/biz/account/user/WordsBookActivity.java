/*
 * Shows the user's word book as a list with pull-to-refresh and paged load-more, each page fetched
 * from /User/readWords through Request.startRequest. Every reply comes back in onPostExecute,
 * tagged with a task id: page 1 replaces the list, later pages append to it, and mLoadingMore
 * drops a load-more reply that a refresh has overtaken. Marking a word as remembered posts to
 * /User/updateMyNewWordTime and removes that word from the adapter. Returning RESULT_OK from the
 * remembered-words screen reloads everything.
 */
package com.gardenor.kid.biz.account.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.common.utils.ViewUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.DefaultResBean;
import com.gardenor.kid.bean.WordListBean;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.kid.biz.account.adapter.WordListAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.PlaybackManager;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.http.support.ResourceCleaner;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 单词本界面
 */
public class WordsBookActivity extends AbsBaseActivity implements WordListAdapter.OnWordRememberListener, BaseAsyncTask.TaskCallback {

    private PtrClassicFrameLayout mPtrLayout;
    private ListViewFinal mListView;
    private WordListAdapter mAdapter;
    /**
     * initData replaces this list with a new ArrayList and hands it to the adapter; onPostExecute
     * clears or extends it before calling notifyDataSetChanged.
     */
    private List<Word> mWords = new LinkedList<>();

    /**
     * Word whose remember request is in flight; a later call overwrites it.
     */
    private Word mRememberWord;

    /**
     * These ids are matched in onPostExecute to tell the requests apart.
     */
    private static int GET_WORD_LIST = 1001;
    private static int REMEMBER_WORD = 1002;
    private static int GET_MORE_WORD_LIST = 1003;

    /**
     * Page most recently requested, compared with totalPageNum to decide whether more pages exist.
     */
    private int mCurrentPage = 1;
    /**
     * True while a page above 1 is the latest request; a page-1 request resets it, so a late
     * load-more reply is discarded.
     */
    private boolean mLoadingMore;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_course_wordsbook_main));
    }

    @Override
    public void init() {
        super.init();
        // The right-hand title action opens the remembered-words screen.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "单词本", "已记住单词");

        mPtrLayout = (PtrClassicFrameLayout) ViewUtil.findView(this, R.id.ptr_rv_layout);
        mListView = (ListViewFinal) ViewUtil.findView(this, R.id.lv_items);

        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh collapses back to the first row and reloads page 1.
                mAdapter.setExpandedPosition(0);
                getWordList(1);
            }
        });

        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // The counter is incremented here, and getWordList stores the same value again.
                mCurrentPage ++;
                getWordList(mCurrentPage);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setExpandedPosition(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        setPageState(PageStateHelper.PageState.LOADING);

        // Every refresh builds a new list and a new adapter, so earlier contents and the expanded
        // state are discarded.
        mWords = new ArrayList<>();
        mAdapter = new WordListAdapter(this, 0, mWords);
        mAdapter.setOnWordRememberListener(this);
        mListView.setAdapter(mAdapter);
        getWordList(1);
    }

    @Override
    public void refresh() {
        initData();
    }

    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Vocab", "返回");
        onBackPressed();
    }

    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Vocab", "已记住的单词");
        // onActivityResult ignores this request code and reloads on any OK result.
        startActivityForResult(new Intent(this, RememberWordBookActivity.class), 100);

    }

    private void getWordList(int page) {
        // Page 1 uses GET_WORD_LIST and replaces the list; later pages use GET_MORE_WORD_LIST and
        // append to it.
        mCurrentPage = page;
        // For page 3, mLoadingMore becomes true and the request uses GET_MORE_WORD_LIST; page 1
        // sets it false and uses GET_WORD_LIST.
        mLoadingMore = page > 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", mCurrentPage + "");
        Request.startRequest(this, "/User/readWords", page == 1 ? GET_WORD_LIST : GET_MORE_WORD_LIST, WordListBean.class, params);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void rememberWord(Word word) {
        // A null word is ignored; the loading toast shown here is dismissed when REMEMBER_WORD
        // returns.
        if (word != null) {
        	mRememberWord = word;
            Map<String, String> params = new HashMap<>();
            params.put("id", word.id);
            ToastUtils.showLoading(this);
            Request.startRequest(this, "/User/updateMyNewWordTime", REMEMBER_WORD, DefaultResBean.class, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Wordbook");
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if(!isFinishing()) {
        	stopLoadingAnim();
            if (taskId == GET_WORD_LIST || taskId == GET_MORE_WORD_LIST) {
                if (taskId == GET_MORE_WORD_LIST) {
                    if (!mLoadingMore) {
                        // A refresh was started after this page was requested.
                        return;
                    }
                    mLoadingMore = false;
                }
            	// Both the refresh and load-more indicators are stopped whatever the reply type.
            	mPtrLayout.onRefreshComplete();
            	mListView.onLoadMoreComplete();
            	setPageState(PageStateHelper.PageState.FINISHED);
                if (result != null && result instanceof WordListBean) {
                    final WordListBean resp = (WordListBean) result;
                    // An invalid response shows the network error page, even during load-more.
                    if (!resp.isValidResponse()) {
                        showDefaultNoDataView(true, "");
                    } else {
                        if (taskId == GET_WORD_LIST) {
                            mWords.clear();
                        }
                        
                        if (resp.words != null) {
                            mWords.addAll(resp.words);
                        }

                        // An empty list after merging shows the server's remindMsg and turns
                        // load-more off.
                        if (mWords.size() == 0) {
                            showDefaultNoDataView(false, resp.remindMsg); 
                            mListView.setHasLoadMore(false);
                        } else {
                            mAdapter.notifyDataSetChanged();
                            // For example, page 2 of totalPageNum 2 stops load-more, while page 1
                            // of 2 keeps it on.
                            mListView.setHasLoadMore(mCurrentPage >= resp.totalPageNum ? false : true);
                        }
                    }
                } else {
                    // A null or wrongly typed reply shows the error page only when nothing is
                    // listed yet; otherwise only paging stops.
                    if (mWords == null || mWords.size() == 0) {
                        showDefaultNoDataView(true, "");
                    } else {
                        mListView.setHasLoadMore(false);
                    }
                }
            } else if (taskId == REMEMBER_WORD) {
                ToastUtils.dismissLoading();
                
                if (result != null && result instanceof DefaultResBean) {
                    DefaultResBean resp = (DefaultResBean) result;
                    if (resp.isValidResponse()) {
                        // When the last visible word is removed, a full refresh fetches whatever
                        // remains on the server.
                        mAdapter.removeWord(mRememberWord);
                        if (mAdapter.getCount() == 0) {
                        	refresh();
                        }
                    } else {
                        ToastUtils.showError(resp.msg);
                    }
                } else {
                    ToastUtils.showError("网络异常");
                }

            }
        }
    }

    /**
     * networkError selects the NET_ERROR state; otherwise the NO_DATA state is shown with the
     * empty icon and the given message.
     */
    private void showDefaultNoDataView(boolean networkError, String msg) {
        if(networkError){
        	setPageState(PageStateHelper.PageState.NET_ERROR);
        }else {
        	mStateHelper.setNoDataStateData(R.drawable.icon_empty_content, msg);
        	setPageState(PageStateHelper.PageState.NO_DATA);
		}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result from a launched screen triggers a full reload.
        if (!isFinishing() && resultCode == RESULT_OK ) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback and shared resources are released once the word book is destroyed.
        PlaybackManager.getInstance().release();
        ResourceCleaner.clear();
    }
}

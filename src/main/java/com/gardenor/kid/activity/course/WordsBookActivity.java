/*
 * Shows the user's word book as a paged list with pull-to-refresh and load-more, fetching pages
 * from "/User/readWords" through Request.startRequest. Every response arrives in onPostExecute,
 * told apart by its request code. Page 1 replaces the list and later pages append, with
 * mCurrentPage and mLoadingMore shared between requests and results. Marking a word remembered
 * posts its id to "/User/updateMyNewWordTime" and removes the word from the adapter on success.
 * The top-right action opens the remembered-words screen, and an OK result reloads the list.
 */
package com.gardenor.kid.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.adapter.course.WordsAdapter;
import com.gardenor.kid.bean.DefaultResBean;
import com.gardenor.kid.bean.WordListBean;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.fragment.course.AudioDownloadJob;
import com.gardenor.kid.network.Request;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ResourceManager;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.kid.util.ViewFinder;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 单词本
 */
public class WordsBookActivity extends AbsBaseActivity implements WordsAdapter.WordActionListener, BaseAsyncTask.TaskCallback {

    private PtrClassicFrameLayout mPtrLayout;
    private ListViewFinal mListView;

    private WordsAdapter mAdapter;
    /**
     * Replaced by a fresh ArrayList in initData before any request and shared with the adapter, so
     * changing it and calling notifyDataSetChanged updates the list.
     */
    private List<Word> mWords = new LinkedList<>();

    /**
     * The 1-based page last requested; it is compared with totalPageNum to decide whether
     * load-more stays enabled.
     */
    private int mCurrentPage = 1;
    /**
     * True only while a page after the first is outstanding; a page-1 request clears it, so late
     * results of an older load-more are dropped.
     */
    private boolean mLoadingMore;

    /**
     * Request codes passed to Request.startRequest and handed back as what in onPostExecute.
     */
    private static int GET_WORD_LIST = 1001;
    private static int REMEMBER_WORD = 1002;
    private static int GET_MORE_WORD_LIST = 1003;
    /**
     * The word whose remember request is outstanding; it is removed from the adapter when the
     * response succeeds.
     */
    private Word mRememberWord;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_course_wordsbook_main));

    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "单词本", "已记住单词");
        mPtrLayout = (PtrClassicFrameLayout)ViewFinder.find(this,R.id.ptr_rv_layout);
        mListView = (ListViewFinal)ViewFinder.find(this,R.id.lv_items);

        mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Selection returns to the first row before page 1 is reloaded.
                mAdapter.selectPosition(0);
                getWordList(1);
            }

        });

        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // getWordList sets mCurrentPage again from its argument, so the two stay in step.
                mCurrentPage++;
                getWordList(mCurrentPage);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.selectPosition(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // refresh also calls this, so each reload shows the loading state and builds a new list
        // and adapter before requesting page 1.
        setPageState(PageStateHelper.PageState.LOADING);
        mWords = new ArrayList<>();
        mAdapter = new WordsAdapter(this,0,mWords);
        mAdapter.setWordActionListener(this);
        mListView.setAdapter(mAdapter);

        getWordList(1);
    }

    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(getApplicationContext(),"Vocab","返回");
        onBackPressed();
    }

    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(getApplicationContext(),"Vocab","已记住的单词");
        Intent remWords = new Intent(this,RememberWordBookActivity.class);
        // Request code 100 is not checked in onActivityResult.
        startActivityForResult(remWords, 100);
    }

    @Override
    public void refresh() {
        initData();
    }

    /**
     * 获取单词本
     */
    private void getWordList(int page) {
        // Page 1 uses GET_WORD_LIST and replaces the list; later pages use GET_MORE_WORD_LIST and
        // append to it.
        mCurrentPage = page;
        mLoadingMore = page > 1;
        Map<String,String> params = new HashMap<>();
        params.put("page",mCurrentPage+"");

        Request.startRequest(this,"/User/readWords",page == 1 ? GET_WORD_LIST : GET_MORE_WORD_LIST, WordListBean.class,params);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void rememberWord(Word word) {
        if(word!=null){
            mRememberWord = word;
            Map<String,String> params = new HashMap<>();
            params.put("id",word.id);
            ToastUtil.showLoading(this);
            Request.startRequest(this,"/User/updateMyNewWordTime",REMEMBER_WORD, DefaultResBean.class,params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this,"PG_Wordbook");
    }

    @Override
    public void onPostExecute(Object resData, int what) {
        // Results that arrive after the activity starts finishing are ignored.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (what == GET_WORD_LIST || what == GET_MORE_WORD_LIST) {
            if (what == GET_MORE_WORD_LIST) {
                if (!mLoadingMore) {
                    // A refresh was started after this page was requested.
                    return;
                }
                mLoadingMore = false;
            }
            // Both the pull-to-refresh and the load-more indicators end for either list request.
            mPtrLayout.onRefreshComplete();
            mListView.onLoadMoreComplete();
            setPageState(PageStateHelper.PageState.FINISHED);
            // A missing or wrong-typed result shows the network-error page when nothing is listed
            // yet; otherwise the loaded words stay and load-more is turned off.
            if (resData == null || !(resData instanceof WordListBean)) {
                // 返回数据为空
                if (mWords == null || mWords.size() == 0) {
                    showDefaultNoDataView(true , "");
                } else {
                    mListView.setHasLoadMore(false);
                }
            } else {
                WordListBean wordListBean = (WordListBean) resData;
                if (wordListBean.isValidResponse()) {
                    if (what == GET_WORD_LIST) {
                        // Only a page-1 result clears the old words before the new ones are added.
                        mWords.clear();
                    }

                    if (wordListBean.words != null) {
                        mWords.addAll(wordListBean.words);
                    }

                    // An empty list shows the no-data page with the server's remindMsg.
                    if (mWords.size() == 0) {
                        showDefaultNoDataView(false , wordListBean.remindMsg);
                        mListView.setHasLoadMore(false);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        // Example: page 2 with totalPageNum 3 keeps load-more on; page 3 of 3
                        // turns it off.
                        mListView.setHasLoadMore((mCurrentPage < wordListBean.totalPageNum));
                    }
                } else {
                    // A response flagged invalid shows the network-error page even if words are
                    // already listed.
                    showDefaultNoDataView(true , "");
                }
            }
        } else if (what == REMEMBER_WORD) {
            ToastUtil.dismissLoading();
            if(resData!=null&&resData instanceof DefaultResBean){
                DefaultResBean remWord = (DefaultResBean)resData;
                if(remWord.isValidResponse()){
                    // When the last shown word is removed, refresh reloads from page 1.
                    mAdapter.removeWord(mRememberWord);
                    if(mAdapter.getCount()==0){
                        refresh();
                    }
                }else{
                    ToastUtil.showToast(remWord.msg);
                }
            }else{
                ToastUtil.showToast("网络异常");
            }
        }
    }

    private void showDefaultNoDataView(boolean isNetError , String msg) {
        if (isNetError) {
            setPageState(PageStateHelper.PageState.NET_ERROR);
        } else {
            mStateHelper.setNoDataStateData(R.drawable.icon_empty_content,msg);
            setPageState(PageStateHelper.PageState.NO_DATA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from any started activity triggers a
        // reload.
        if(!isFinishing()&&resultCode== Activity.RESULT_OK){
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ResourceManager's shared instance and cancels all pending audio download jobs
        // when this screen is destroyed.
        ResourceManager.getInstance().release();
        AudioDownloadJob.cancelAll();
    }
}

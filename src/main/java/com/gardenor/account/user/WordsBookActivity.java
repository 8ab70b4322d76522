/*
 * Shows a paged word list from /User/readWords with pull-to-refresh and load-more, and lets the
 * user mark a word as remembered through /User/updateMyNewWordTime, which removes it from the
 * adapter on success. mCurrentPage holds the last requested page. Page 1 replaces the list, later
 * pages append to it, and load-more stays on while the current page is below totalPageNum. The
 * title's right button opens RememberWordBookActivity. A RESULT_OK return from it, or an emptied
 * adapter, calls refresh, which reruns initData.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.WordListAdapter;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.kid.bean.WordListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.hybird.util.AudioPlayer;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback3;

/**
 * 词语本
 */
public class WordsBookActivity extends AbsBaseActivity implements WordListAdapter.RememberWordListener {
    private PtrClassicFrameLayout mPtrLayout;
    private ListViewFinal mListView;
    private WordListAdapter mAdapter;
    /**
     * Replaced by a new ArrayList in initData, which is the list passed to the adapter. It is
     * changed in place and followed by notifyDataSetChanged.
     */
    private List<Word> mWords = new LinkedList<Word>();


    /**
     * The last requested page. getWordList sets it and onErrorBiz may step it back.
     */
    private int mCurrentPage = 1;
    /**
     * Held so the success callback knows which word to remove.
     */
    private Word mRememberWord;// 记住的单词

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R2.layout.activity_course_wordsbook_main));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "词语本", "已记住词语");
        mPtrLayout = (PtrClassicFrameLayout) ViewUtils.findActivityView(this, R2.id.ptr_rv_layout);
        mListView = (ListViewFinal) ViewUtils.findActivityView(this, R2.id.lv_items);

        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh resets the adapter's current row and reloads from page 1.
                mAdapter.setCurrentPosition(0);
                getWordList(1);
            }
        });

        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Incremented before the request; a failure steps it back in onErrorBiz.
                mCurrentPage++;
                getWordList(mCurrentPage);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap marks the row as current in the adapter.
                mAdapter.setCurrentPosition(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        startLoadingAnim();
        // A new list and adapter on every call, so refresh starts from an empty list, not the old
        // one.
        mWords = new ArrayList<Word>();
        mAdapter = new WordListAdapter(this, 0, mWords);
        mAdapter.setRememberWordListener(this);
        mListView.setAdapter(mAdapter);
        getWordList(1);
        DataCollect.onPvEvent(this, "PG_ACCOUNT_WORDBOOK");
    }

    /**
     * 获取单词列表
     */
    private void getWordList(final int full) {
        // full is the page number to request; page 1 also clears the list on success.
        mCurrentPage = full;

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + mCurrentPage);

        String url = ApiConfig.baseUrl + "/User/readWords";
        postRequest(url, params, new BizCallback3() {

            @Override
            public void onSuccessBiz(String response) {
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();
                stopLoadingAnim();
                WordListBean bean = WordListBean.parse(response);
                // An unparsable response shows the error view only when nothing is listed yet;
                // otherwise it just turns load-more off.
                if (bean == null) {
                    if (mWords == null || mWords.size() == 0) {
                        showDefaultNoDataView(true, "");
                    } else {
                        mListView.setHasLoadMore(false);
                    }
                    return;
                }
                // Any code other than 1 shows the error view, even when words are already listed.
                if (bean.code != 1) {

                    showDefaultNoDataView(true, "");// 如果接口返回异常
                    return;
                }

                // Clearing happens only after a good response, so a failed refresh keeps the old
                // words.
                if (full == 1) {
                    mWords.clear();
                }
                if ((bean.words != null)) {
                    mWords.addAll(bean.words);
                }
                // An empty list after merging shows the empty-content hint and turns load-more
                // off.
                if (mWords.size() == 0) {
                    mAdapter.notifyDataSetChanged();
                    showDefaultNoDataView(false, bean.remindMsg);
                    mListView.setHasLoadMore(false);
                    return;
                }

                mAdapter.notifyDataSetChanged();
                // For example, page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
                mListView.setHasLoadMore(mCurrentPage < bean.totalPageNum);
            }

            @Override
            public void onErrorBiz(int statusCode, String msg) {
                // A failed request leaves the list as it was, steps back a failed later page and
                // stops the indicators.
                if (full > 1 && mCurrentPage == full) {
                    mCurrentPage = full - 1;
                }
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();
                stopLoadingAnim();
            }
        });
    }

    private void showDefaultNoDataView(boolean isNetError, String remind) {
        // true gives the default error hint; false gives the empty-content message with its icon.
        if (isNetError) {
            showDefaultErrorHint();
        } else {
            showErrorHint("这里还没有内容", R2.drawable.icon_empty_content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player and clears expired downloaded audio when the screen is
        // destroyed.
        AudioPlayer.getInstance().releasePlayer();
        AudioDownloadTask.clearExpiredAudio();
    }

    /**
     * 记住单词后回调
     *
     * @param word
     */
    @Override
    public void rememberWord(Word word) {
        // A null word is ignored. The progress dialog opened below is closed in both callbacks.
        if (word == null) {
            return;
        }
        mRememberWord = word;

        String url = ApiConfig.baseUrl + "/User/updateMyNewWordTime";
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", word.id);

        PromptManager.showProgressDialog(this);

        postRequest(url, param, new BizCallback3() {

            @Override
            public void onSuccessBiz(String response) {
                PromptManager.closeProgressDialog();
                JSONObject obj = JSON.parseObject(response);
                if (obj == null) {
                    PromptManager.showToast("网络异常");
                    return;
                }
                int code = obj.getIntValue("code");
                String remindMsg = obj.getString("remindMsg");
                if (code == 1) {
                    // 记住单词成功
                    mAdapter.removeWord(mRememberWord);
                    // Once the last visible word is removed, refresh reloads from page 1 so later
                    // pages or the empty view appear.
                    if (mAdapter.getCount() == 0) {
                        refresh();
                    }
                } else {
                    //异常情况
                    PromptManager.showToast(remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int statusCode, String message) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast("网络错误");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng page tracking started here ends in onPause.
        MobclickAgent.onPageStart(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Wordbook");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WordsBookActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Vocab", "返回");
        onBackPressed();
    }

    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Vocab", "已记住的词语");
        // The result is routed by resultCode only; the request code 100 is not checked.
        startActivityForResult(new Intent(this, RememberWordBookActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No reload once the activity is finishing. Only RESULT_OK triggers one.
        if (isFinishing()) {
            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                refresh();
                break;
        }
    }

    @Override
    public void refresh() {
        // A full reload: the loading animation restarts, a new adapter is built, page 1 is
        // requested and the page-view event is sent again.
        initData();
    }

}

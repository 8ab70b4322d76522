/*
 * Shows the user's remembered words as a paged list fetched from the server, and lets each word be
 * reset. initData builds the shared list and adapter and asks for page 1; pull-to-refresh asks for
 * page 1 again, and load-more asks for the next page. Each reply is checked against mCurrentPage
 * so that replies for pages no longer wanted are dropped. resetWord posts the word id; on success
 * it removes the row, sets RESULT_OK, and rebuilds the screen through refresh once the list is
 * empty.
 */
package com.gardenor.account.user;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.RememberWordAdapter;
import com.gardenor.kid.bean.RememberWordsBean;
import com.gardenor.kid.bean.bean.Word;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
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
import java.util.List;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback3;

/**
 * 已记住的单词本
 *
 */
public class RememberWordBookActivity extends AbsBaseActivity implements RememberWordAdapter.ResetWordListener {

	private PtrClassicFrameLayout mPtrLayout;
	private ListViewFinal mListView;
	private RememberWordAdapter mAdapter;
	/**
	 * The adapter is built over this same list instance in initData, so the callbacks change it in
	 * place and then notify the adapter.
	 */
	private List<Word> mWords = new ArrayList<Word>();

	/**
	 * 1-based page of the latest request; getWordList writes it before posting and its callbacks
	 * compare against it.
	 */
	private int mCurrentPage = 1;
	/**
	 * Word whose reset is pending, read by the success callback; a second resetWord before the
	 * reply replaces it.
	 */
	private Word mWord;
	
	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R2.layout.activity_course_rememberbook));
	}
	
	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "已记住的词语");
		mPtrLayout = (PtrClassicFrameLayout) ViewUtils.findActivityView(this, R2.id.ptr_rv_layout);
		mListView = (ListViewFinal) ViewUtils.findActivityView(this, R2.id.lv_words);
		// Going back to page 1 also sets mCurrentPage to 1, so any load-more reply still in flight
		// is ignored when it arrives.
		mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getWordList(1);
			}
		});
		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			
			@Override
			public void loadMore() {
				// The page is advanced before the request; onErrorBiz steps it back, so a failed
				// page 3 leaves the counter at 2 and the next scroll retries page 3.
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
		mAdapter.setResetWordListener(this);
		mListView.setAdapter(mAdapter);
		startLoadingAnim();
		getWordList(1);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(RememberWordBookActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(RememberWordBookActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		DataCollect.onPvEvent(this, "PG_Wordbook_remembered");
	}
	
	@Override
	public void refresh() {
		// Re-running init, setEventListener and initData gives a new list and adapter and fetches
		// page 1 again.
		init();
		setEventListener();
		initData();
	}
	
	/**
	 * 获取单词本列表.
	 * @param pageNum
	 */
	private void getWordList(final int pageNum){
		mCurrentPage = pageNum;
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(mCurrentPage));
		postRequest(ApiConfig.baseUrl + "/User/getRemeberWord", map, new BizCallback3() {
			
			@Override
			public void onSuccessBiz(String json) {
				// Stale reply: if load-more asked for page 3 and a refresh then asked for page 1,
				// the page-3 reply sees mCurrentPage 1 and returns here.
				if (pageNum != mCurrentPage) {
					return;
				}
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.onLoadMoreComplete();
				RememberWordsBean rb = RememberWordsBean.parse(json);
				// An unparsable reply shows the error hint only when nothing is listed; otherwise
				// the rows stay and further loading stops.
				if (rb == null) {
					if (mWords == null || mWords.size() == 0) {
						showDefaultErrorHint();
					} else {
						mListView.setHasLoadMore(false);
					}
					return;
				}
				// Page 1 replaces the contents, while later pages append to them.
				if (mCurrentPage == 1) {
					mWords.clear();
				}
				if (rb.words != null) {
					mWords.addAll(rb.words);
				}
				if (mWords.size() == 0) {
					showErrorHint("这里还没有内容", R2.drawable.icon_empty_content);
					mListView.setHasLoadMore(false);
				} else {
					mAdapter.notifyDataSetChanged();
					// With totalPageNum 3, page 2 keeps load-more on and page 3 turns it off.
					mListView.setHasLoadMore(mCurrentPage < rb.totalPageNum);
				}
			}
			
			@Override
			public void onErrorBiz(int errCode, String msg) {
				if (pageNum != mCurrentPage) {
					return;
				}
				// Undoes the increment from loadMore; page 1 has nothing to undo.
				if (pageNum > 1) {
					mCurrentPage = pageNum - 1;
				}
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.onLoadMoreComplete();
				showDefaultErrorHint();
			}
		});
	}
	
	/**
	 * 重置单词
	 */
	@Override
	public void resetWord(Word word) {
		if (word == null)
			return;
		mWord = word;
		PromptManager.showProgressDialog(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", word.id);
		postRequest(ApiConfig.baseUrl + "/User/updateMyNewWordTime", params, new BizCallback3() {
			
			@Override
			public void onSuccessBiz(String json) {
				PromptManager.cancelDialog();
				JSONObject obj = JSON.parseObject(json);
				if (obj == null) {
					PromptManager.showToast("网络异常");
				} else {
					int code = obj.getIntValue("code");
					// Only code 1 counts as success; any other code or a body that does not parse
					// shows the same toast.
					if (code == 1) {
						mAdapter.removeWord(mWord);
						setResult(Activity.RESULT_OK);
						// After the last row is removed, refresh reloads page 1, which either
						// shows the empty hint or brings in words from later pages.
						if (mAdapter.getCount() == 0) {
							RememberWordBookActivity.this.refresh();
						}
					} else {
						PromptManager.showToast("网络异常");
					}
				}
			}
			
			@Override
			public void onErrorBiz(int errCode, String msg) {
				PromptManager.cancelDialog();
				PromptManager.showToast("网络异常");
			}
		});

		// The click event is logged as soon as the request is posted, whatever its outcome.
		Map<String, String> premap = new HashMap<String, String>(1);
		premap.put("wordid", word.id);
		DataCollect.onClickEvent(this, "PG_ACCOUNT_WORD_RESUME", premap);

	}
}

/*
 * Shows the history of one task, chosen by a type number passed in the launching Intent, as a
 * paged list. onCreate maps the type to a header thumbnail. Loading starts in initData only when
 * the activity is resumed and online; otherwise deferStartLoadingAnim starts it later. Each page
 * is fetched by a QueryTask on its own thread, which replies with a Message to handleMsg through a
 * WeakHandler. The first result decides between the list-with-header layout and the empty layout.
 * Later pages replace mData, whose index field is the cursor for the next request.
 */
package com.gardenor.kid.biz.account.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.DailyTaskInfoBean;
import com.gardenor.kid.biz.account.adapter.TaskAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.task.QueryTask;
import com.gardenor.kid.util.ToastUtils;

/**
 * @desc:new-task detail(page)
 */
public class TaskDetailActivity extends AbsBaseActivity implements WeakHandler.HandlerCallback {
	/**
	 * Intent extra keys; only KEY_TASK_TYPE is read in this class.
	 */
	public static final String KEY_TASK_IMG = "task_img";
	public static final String KEY_TASK_TYPE = "task_type";
	private LinearLayout mRoot;
	private View mHeader;
	private View mEmptyText;
	private View mEmptyImg;
	private ListViewFinal mListView;
	private TaskAdapter mAdapter;
	/**
	 * Latest page from the server. It stays null until the first result arrives, which is how
	 * handleMsg tells the first load from later pages and how getStartIndex returns "0".
	 */
	private DailyTaskInfoBean.Task mData;
	private int mType;// 任务类型
	private int mThumbnail;
	private int mHeaderBg;
	
	private WeakHandler mHandler;

	@Override
	public void handleMsg(Message msg) {
		if (msg == null || isFinishing()) {
			return;
		}
		// Every message ends a fetch, so the animation stops whatever the outcome. For the same
		// reason, load-more completion is signalled at the end for each message.
		stopLoadingAnim();
		if (msg.what == 1003) {
			ToastUtils.showNoNetwork(this);
		} else if (msg.what == 1002) {
			ToastUtils.showToast(this, R.string.please_try_again);
		} else if (msg.what == 1001) {
			DailyTaskInfoBean.Task data = (DailyTaskInfoBean.Task) msg.obj;
			if (data != null) {
				// Only the first result builds the layout via refreshView. Later results just swap
				// the page data and update whether more can load.
				if (mData == null) {
					mData = data;
					refreshView();
				} else {
					mData = data;
					// An index of "-1" marks the last page, which turns load-more off.
					if (TextUtils.equals(mData.index, "-1")) {
						mListView.setHasLoadMore(false);
					} else {
						mListView.setHasLoadMore(true);
					}
					mAdapter.setData(mData);
				}
			}
		}
		mListView.onLoadMoreComplete();
	}

	private void refreshView() {
		if (mData.records != null && mData.records.size() > 0) {
			showDetail();
		} else {
			showEmptyHistory();
		}
	}

	private void showDetail() {
		mListView.setVisibility(View.VISIBLE);
		// The header from the root layout is removed and a fresh one is inflated as a list header,
		// so it scrolls with the rows.
		mRoot.removeView(mHeader);
		mHeader = LayoutInflater.from(this).inflate(R.layout.task_detail_header, mListView, false);
		initHeaderView(mHeader, false);
		mHeader.setVisibility(View.VISIBLE);
		mListView.addHeaderView(mHeader);
		if (mAdapter == null) {
			mAdapter = new TaskAdapter(this);
		}
		mAdapter.setData(mData);
		mListView.setAdapter(mAdapter);
		if (TextUtils.equals(mData.index, "-1")) {
			mListView.setHasLoadMore(false);
		} else {
			mListView.setHasLoadMore(true);
		}
	}

	private void initHeaderView(View header, boolean noData) {
		// A thumbnail of 0 means onCreate matched no type, so the layout's own image is kept.
		if (mThumbnail != 0) {
			((ImageView) mHeader.findViewById(R.id.thumbnail)).setImageResource(mThumbnail);
		}
		if (mData != null) {
			((TextView) mHeader.findViewById(R.id.title)).setText((mData.done.equals("n") ? "" : "完成") + mData.name);
			((TextView) mHeader.findViewById(R.id.credit_name)).setText((mType == 21 ? "学豆惩罚:" : "奖励学豆:")
					+ mData.missonCredit);
			((TextView) mHeader.findViewById(R.id.mission_name)).setText((mType == 21 ? "惩罚规则:" : "完成任务:") + mData.missonDescription);
		}
	}

	private void showEmptyHistory() {
		// In the empty case the header stays in the root layout and the list is hidden.
		initHeaderView(mHeader, true);
		mHeader.setVisibility(View.VISIBLE);
		mEmptyImg.setVisibility(View.VISIBLE);
		mEmptyText.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	private void initViews(View view) {
		mHeader = view.findViewById(R.id.header);
		mEmptyText = view.findViewById(R.id.empty_txt);
		mEmptyImg = view.findViewById(R.id.empty_img);
		mListView = (ListViewFinal) view.findViewById(R.id.listview);
		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMore() {
				// With no network, a 1003 message is sent so that handleMsg shows the no-network
				// toast and finishes load-more as for any reply.
				if (getNetWork() || getWifi()) {
					doQuery(mHandler, getStartIndex(), mType + "", TaskDetailActivity.this);
				} else {
					mHandler.sendEmptyMessage(1003);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to 0 when the extra is absent. Type 0 falls to the default branch, which
			// sets no thumbnail.
			mType = intent.getIntExtra(KEY_TASK_TYPE, 0);
			switch (mType) {
			case 2:
				mHeaderBg = 0xFFFF8200;
				mThumbnail = R.drawable.task_detail_have_class;
				break;
			case 3:
				mThumbnail = R.drawable.task_detail_share;
				mHeaderBg = 0xFF09BF00;
				break;
			case 4:
				mThumbnail = R.drawable.task_continue_pay;
				mHeaderBg = 0xFFFF8200;
				break;
			case 5:
				mThumbnail = R.drawable.task_detail_recommend;
				mHeaderBg = 0xFF01AEF0;
				break;
			case 6:
				mThumbnail = R.drawable.task_detail_first_pay;
				mHeaderBg = 0xFF09BF00;
				break;
			case 7:
				mThumbnail = R.drawable.tea_score_detail;
				mHeaderBg = 0xFFFFB400;
				break;
			case 12:
				mThumbnail = R.drawable.detail_jinghua;
				mHeaderBg = 0xFFFF8200;
				break;
			case 21:
				mThumbnail = R.drawable.detail_punishment;
				mHeaderBg = 0xFFB5B5B5;
				break;
			default:
				mThumbnail = 0;
				break;
			}
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();
		mRoot = (LinearLayout) initLayout(R.layout.task_detail_activity);
		initViews(mRoot);
		setContentView(mRoot);
	}

	private boolean mDeferLoad = false;

	@Override
	public void initData() {
		super.initData();
		// Loads only when mResumed is set and a network check passes. Otherwise mDeferLoad asks
		// deferStartLoadingAnim to retry.
		if (mResumed && (getNetWork() || getWifi())) {
			load();
		} else {
			mDeferLoad = true;
		}
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.my_task_detail), "");
	}

	private void load() {
		startLoadingAnim();
		// The handler is made once on first load and reused for every later page.
		if (mHandler == null) {
			mHandler = new WeakHandler(this);
		}
		doQuery(mHandler, getStartIndex(), mType + "", this);
	}

	public static void doQuery(Handler handler, String startIndex, String type, Context ctx) {
		// Each query runs on a new thread with page size "10" and posts its result to the given
		// handler.
		new Thread(new QueryTask(handler, AppConfig.serverUrl, type, startIndex, "10", ctx)).start();
	}

	/**
	 * @desc:获取分页开始的index，首次为0
	 * @return
	 */
	private String getStartIndex() {
		return mData == null ? "0" : mData.index;
	}

	@Override
	protected void deferStartLoadingAnim() {
		if (mDeferLoad) {
			if (getNetWork()||getWifi()) {
				// The flag is cleared before loading, so a deferred load runs only once.
				mDeferLoad = false;
				load();
			}
		}
	}
}

/*
 * Shows the record history of one task type, chosen by the type extra in the launching intent.
 * onCreate maps the type to a header thumbnail, setLayout inflates the views and wires load-more,
 * and initData loads at once if the activity is resumed and a network is up; otherwise the load
 * waits for deferStartLoadingAnim. Each query runs TaskDetailTask on a new thread and answers
 * through a WeakHandler into handleMsg. The first data reply builds either the list with its
 * header or the empty view; later replies update the adapter, and an index of "-1" turns load-more
 * off.
 */
package com.gardenor.account.user;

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

import com.gardenor.account.R2;
import com.gardenor.account.adapter.TaskRecordAdapter;
import com.gardenor.account.bean.DailyTaskInfoBean;
import com.gardenor.account.setting.tasks.TaskDetailTask;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;

import java.util.List;

import app.classroom.AppState;

/**
 * 任务完成情况详情界面
 *
 */
public class TaskDetailActivity extends AbsBaseActivity implements WeakHandler.MessageCallback{
	
	public static final String KEY_TASK_IMG = "task_img";
	public static final String KEY_TASK_TYPE = "task_type";
	
	private int mType;
	private int mThumbnail;
	private int mHeaderBg;
	private DailyTaskInfoBean.Task mData;
	private WeakHandler mHandler;
	private TaskRecordAdapter mAdapter;
	
	private LinearLayout mRoot;
	private View mHeader;
	private View mEmptyText;
	private View mEmptyImg;
	private ListViewFinal mListView;
	
	/**
	 * Set when initData could not load, so deferStartLoadingAnim performs the load later.
	 */
	private boolean mDeferLoad = false;

	/**
	 * Starts a new thread for every call, asking for 10 records from the given start index;
	 * results come back as messages on the handler.
	 */
	public static void doQuery(Handler handler, String startIndex, String mType, Context context){
		new Thread(new TaskDetailTask(handler, AppState.userId, mType, startIndex, "10", context)).start();
	}
	
	/**
	 * Before any reply the query starts at "0"; afterwards it uses the index from the last reply,
	 * so each load-more continues where the previous page stopped.
	 */
	private String getStartIndex(){
		if(mData == null)
			return "0";
		return mData.index;
	}
	
	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R2.drawable.ic_back_black),
				getString(R2.string.my_task_detail), "");
	}

	@Override
	public void initData() {
		super.initData();
		// A load needs both a resumed activity and either mobile data or Wi-Fi; otherwise it is
		// deferred.
		if(mResumed && (getNetWork()||getWifi())){
			load();
		}else{
			mDeferLoad = true;
		}
	}
	
	@Override
	protected void deferStartLoadingAnim() {
		// Clearing the flag before loading ensures a deferred load happens only once.
		if(mDeferLoad && (getNetWork()||getWifi())){
			mDeferLoad = false;
			load();
		}
	}
	
	private void load(){
		startLoadingAnim();
		// The handler is created on the first load and reused for every later query.
		if(mHandler == null){
			mHandler = new WeakHandler(this);
		}
		doQuery(mHandler, getStartIndex(), ""+mType, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(intent == null){
			return;
		}
		mType = intent.getIntExtra(KEY_TASK_TYPE, 0);
		// The type picks the header thumbnail; any unlisted type gets 0, and initHeaderView then
		// leaves the image unchanged.
		switch(mType){
			case 7:
				//上课评分
				mThumbnail = R2.drawable.tea_score_detail;
				mHeaderBg = 0xFFFFB400;
				break;
			case 6:
				//首次续费
				mThumbnail = R2.drawable.task_detail_first_pay;
				mHeaderBg = 0xFF09BF00;
				break;
			case 5:
				//我要推荐
				mThumbnail = R2.drawable.task_detail_recommend;
				mHeaderBg = 0xFF01AEF0;
				break;
			case 4:
				//续费
				mThumbnail = R2.drawable.task_continue_pay;
				mHeaderBg = 0xFFFF8200;
				break;
			case 3:
				//晒成长
				mThumbnail = R2.drawable.task_detail_share;
				mHeaderBg = 0xFF09BF00;
				break;
			case 2:
				//完成上课
				mThumbnail = R2.drawable.task_detail_have_class;
				mHeaderBg = 0xFFFF8200;
				break;
			case 12:
				mThumbnail = R2.drawable.detail_jinghua;
				mHeaderBg = 0xFFFF8200;
				break;
			case 21:
				mThumbnail = R2.drawable.detail_punishment;
				mHeaderBg = 0xFFB5B5B5;
				break;
			default:
				mThumbnail = 0;
				break;
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();
		mRoot = (LinearLayout) initLayout(R2.layout.task_detail_activity);
		initViews(mRoot);
		setContentView(mRoot);
	}
	
	private void initViews(View rootView){
		mHeader = rootView.findViewById(R2.id.header);
		mEmptyText = rootView.findViewById(R2.id.empty_txt);
		mEmptyImg = rootView.findViewById(R2.id.empty_img);
		mListView = (ListViewFinal) rootView.findViewById(R2.id.listview);
		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			
			@Override
			public void loadMore() {
				// Without a network, message 1003 goes through the same handler path, so the
				// no-network prompt shows and the load-more spinner stops.
				if (getNetWork() || getWifi()){
					doQuery(mHandler, getStartIndex(), ""+mType, TaskDetailActivity.this);
				}else{
					mHandler.sendEmptyMessage(1003);
				}
			}
		});
	}

	@Override
	public void handleMsg(Message msg) {
		// Replies arriving after the activity starts finishing are dropped.
		if(msg == null || isFinishing())
			return;
		// Every message, success or not, stops the loading animation and the load-more spinner
		// first.
		stopLoadingAnim();
		mListView.onLoadMoreComplete();
		switch(msg.what){
			case 1003:
				PromptManager.showNoNetWork(this);
				break;
			case 1002:
				PromptManager.showToast(this, "网络连接失败");
				break;
			case 1001:
				DailyTaskInfoBean.Task data = (DailyTaskInfoBean.Task) msg.obj;
				if(data == null)
					return;
				// Only the first reply builds the views; later replies replace mData and hand it
				// to the adapter.
				if(mData == null){
					mData = data;
					refreshView();
					return;
				}else{
					mData = data;
					if(TextUtils.equals(data.index, "-1")){
						mListView.setHasLoadMore(false);
					}else{
						mListView.setHasLoadMore(true);
					}
					mAdapter.setTask(data);
				}
				break;
		}
	}
	
	private void refreshView(){
		List<DailyTaskInfoBean.TaskRecord> history = mData.records;
		if(history != null && history.size() > 0){
			showDetail();
		}else{
			showEmptyHistory();
		}
	}
	
	private void showDetail(){
		mListView.setVisibility(View.VISIBLE);
		// The header in the root layout is removed and a fresh one is inflated as a list header,
		// so it scrolls with the records.
		mRoot.removeView(mHeader);
		mHeader = LayoutInflater.from(this).inflate(R2.layout.task_detail_header, mListView, false);
		initHeaderView(mHeader, false);
		mHeader.setVisibility(View.VISIBLE);
		mListView.addHeaderView(mHeader);
		if(mAdapter == null)
			mAdapter = new TaskRecordAdapter(this);
		mAdapter.setTask(mData);
		mListView.setAdapter(mAdapter);
		if(TextUtils.equals(mData.index, "-1")){
			mListView.setHasLoadMore(false);
		}else{
			mListView.setHasLoadMore(true);
		}
	}
	
	/**
	 * The header already in the root layout is reused, the empty image and text are shown, and the
	 * list is hidden.
	 */
	private void showEmptyHistory(){
		initHeaderView(mHeader, true);
		mHeader.setVisibility(View.VISIBLE);
		mEmptyImg.setVisibility(View.VISIBLE);
		mEmptyText.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}
	
	private void initHeaderView(View headerView, boolean empty){
		// The thumbnail is set whenever the type has one, even before any data has arrived.
		if(mThumbnail != 0){
			((ImageView)mHeader.findViewById(R2.id.thumbnail)).setImageResource(mThumbnail);
		}
		// Text fields need data: the title gets the 完成 prefix unless done is "n", and type 21 uses
		// the penalty labels for credits and rules.
		if (mData == null) {
			return;
		}
		((TextView)mHeader.findViewById(R2.id.title)).setText(
				(mData.done.equals("n")?"":"完成")+mData.name);
		((TextView)mHeader.findViewById(R2.id.credit_name)).setText(
				(mType==21?"学豆惩罚":"奖励学豆")+":"+mData.missonCredit);
		((TextView)mHeader.findViewById(R2.id.mission_name)).setText(
				(mType==21?"惩罚规则":"完成任务")+":"+mData.missonDescription);
	}
}

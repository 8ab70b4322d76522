/*
 * Shows the user's collected teachers in a paged pull-to-refresh list and plays a teacher's
 * recording when its row icon is tapped. Each page is fetched by CollectTeacherTask, and the
 * result comes back through onPostExecute under ID 1001. Pull-to-refresh resets mCurrentPage to 1,
 * and load-more advances it while pages remain. onPostExecute clears mList for page 1, appends the
 * rows, switches between the list and the empty notice, and ends both indicators. The play icon's
 * tag carries "position_url"; onClick uses it with AppConfig.playingPosition and
 * AppConfig.audioPaused to pause, resume or replace mMediaPlayer, and onPause clears those shared
 * values.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.BespokeApi;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.CollectTeacherResmsgBean;
import com.gardenor.kid.biz.course.bespoke.adapter.TeaInfoAdapter;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyCollectTeacherActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener, BaseAsyncTask.TaskCallback {
	private static final String TAG = MyCollectTeacherActivity.class.getName();
	private PtrClassicFrameLayout mPtrLayout;
	private ListViewFinal mListView;
	private RelativeLayout rl_collectTeacher_noTeaNoti;// 当用户没有收藏过老师显示此div
	private TeaInfoAdapter mAdapter;
	/**
	 * mList is the same list the adapter is built on in initPullRefreshListView, so results are
	 * cleared or appended in place and shown after notifyDataSetChanged.
	 */
	private List<CollectTeacherBean> mList = new ArrayList<CollectTeacherBean>();
	private int mCurrentPage = 1;
	/**
	 * This stays 0 until a response arrives, so load-more before the first page does nothing:
	 * loadMore checks 1 < 0, which is false.
	 */
	private int mTotalPageNum = 0;
	private int mPageSize = 5;
	private TextView tv_collectTeacher_NotiContent;
	private boolean mFistOpen = true;
	private Context mContext = this;
	/**
	 * This is set false before each prepareAsync and true in onPrepared, so a resume tap cannot
	 * call start on a player that is still preparing.
	 */
	private boolean mAudioPrepared = false;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_collect));
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "收藏的外教", "");
		mPtrLayout = (PtrClassicFrameLayout) this.findViewById(R.id.ptr_rv_layout);
		mPtrLayout.disableWhenHorizontalMove(true);
		mListView = (ListViewFinal) this.findViewById(R.id.lv_collectTeacherList);
		rl_collectTeacher_noTeaNoti = (RelativeLayout) this.findViewById(R.id.rl_collectTeacher_noTeaNoti);
		rl_collectTeacher_noTeaNoti = (RelativeLayout) this.findViewById(R.id.rl_collectTeacher_noTeaNoti);
		tv_collectTeacher_NotiContent = (TextView) this.findViewById(R.id.tv_collectTeacher_NotiContent);
		rl_collectTeacher_noTeaNoti.setVisibility(View.GONE);
		// This creates mAdapter, so it must run before any click or result handler touches the
		// adapter.
		initPullRefreshListView();

	}

	@Override
	public void initData() {
		super.initData();
		// The animation started here is stopped in onPostExecute, whatever the result.
		startLoadingAnim();
		LoadTeacherInfo();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_seateacher_mp3play:
			if (v.getTag() instanceof String) {
				String tag = (String) v.getTag();
				// The tag is split only on its first underscore, so a file name with underscores
				// stays whole: "3_rec_a.mp3" gives position 3 and "rec_a.mp3". The part before the
				// underscore must be a decimal row position for parseInt.
				String[] ss = tag.split("_", 2);
				LogUtil.d(TAG, "获取到的音频信息" + tag);
				int currentPosition = Integer.parseInt(ss[0]);
				String audioUrl = ss[1];
				// 如果当前点击播放状态为正在播放时间
				if (currentPosition == AppConfig.playingPosition) {
					if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
						mMediaPlayer.pause();
						AppConfig.audioPaused = true;
					} else if (mMediaPlayer != null && mAudioPrepared) {
						mMediaPlayer.start();
						AppConfig.audioPaused = false;
					}
					// No player exists, for example because PlayMp3 released it after a load
					// failure, so a new one is created and loaded.
					if (mMediaPlayer == null) {
						mMediaPlayer = new MediaPlayer();
						mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						PlayMp3(audioUrl);
						AppConfig.audioPaused = false;

					}
					// If PlayMp3 failed and cleared mMediaPlayer, this stores -1, so after the
					// redraw no row is marked as playing.
					AppConfig.playingPosition = mMediaPlayer != null ? currentPosition : -1;
					mAdapter.notifyDataSetChanged();
				} else {
					if (mMediaPlayer != null) {
						if (mMediaPlayer.isPlaying()) {
							mMediaPlayer.stop();
						}
						mMediaPlayer.release();
						mMediaPlayer = null;
						AppConfig.audioPaused = false;
					}
					// mMediaPlayer is null here after the block above, so a new player is always
					// created.
					if (mMediaPlayer == null || mMediaPlayer.isPlaying() == false) {
						mMediaPlayer = new MediaPlayer();
						// 播放录音
						PlayMp3(audioUrl);
						AppConfig.audioPaused = false;
					}
					AppConfig.playingPosition = mMediaPlayer != null ? currentPosition : -1;
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 加载用户收藏的老师信息
	 */
	private void LoadTeacherInfo() {

		// The request uses the current page and a page size of 5; the result reaches onPostExecute
		// with ID 1001.
		new CollectTeacherTask(this, mCurrentPage, mPageSize, this, 1001).execute(new Void[0]);

	}

	private void initPullRefreshListView() {
		mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Refresh restarts at page 1, and onPostExecute clears mList only for page 1, so
				// the old rows are replaced.
				mCurrentPage = 1;
				LoadTeacherInfo();
			}
		});

		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// Load-more advances only while pages remain; if the request fails, onPostExecute
				// steps the page back.
				if (mCurrentPage < mTotalPageNum) {
					mCurrentPage++;
					LoadTeacherInfo();
				}
			}
		});

		mAdapter = new TeaInfoAdapter(this, mList, this);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onPostExecute(Object result, int ID) {
		if (this == null || isFinishing()) {
			return;
		}
		stopLoadingAnim();
		if (ID == 1001) {
			CollectTeacherResmsgBean resmsgBean = (CollectTeacherResmsgBean) result;
			if (resmsgBean != null) {
				// A missing or non-numeric totalPage becomes 0, which takes the else branch and
				// shows the server's remindMsg.
				mTotalPageNum = ParseUtils.parseIntOr(resmsgBean.totalPage, 0);
				if (mTotalPageNum != 0 && resmsgBean.TeaList != null) {
					this.mListView.setVisibility(View.VISIBLE);
					this.rl_collectTeacher_noTeaNoti.setVisibility(View.INVISIBLE);
					// Page 1 replaces the list and later pages append to it; with totalPage 3,
					// after page 2 loads the list holds the rows of pages 1 and 2.
					if (1 == mCurrentPage) {
						mList.clear();
					}
					// 解析外教信息
					List<CollectTeacherBean> teaInfoArray = resmsgBean.TeaList;
					int arrayLength = teaInfoArray.size();

					for (int i = 0; i < arrayLength; i++) {
						CollectTeacherBean teacherBean = teaInfoArray.get(i);
						mList.add(teacherBean);
					}
					// 收藏老师列表里面没有信息
					if (mList.size() == 0) {
						this.rl_collectTeacher_noTeaNoti.setVisibility(View.VISIBLE);
						this.mListView.setVisibility(View.GONE);
						mPtrLayout.onRefreshComplete();
						mListView.onLoadMoreComplete();
					} else {
						this.rl_collectTeacher_noTeaNoti.setVisibility(View.GONE);
						this.mListView.setVisibility(View.VISIBLE);
						mAdapter.notifyDataSetChanged();
						mPtrLayout.onRefreshComplete();
						mListView.onLoadMoreComplete();
						// 上啦加载更多
						if (mCurrentPage >= mTotalPageNum) {
							mListView.setHasLoadMore(false);
						} else {
							mListView.setHasLoadMore(true);
						}
					}

				} else {
					this.mListView.setVisibility(View.INVISIBLE);
					this.rl_collectTeacher_noTeaNoti.setVisibility(View.VISIBLE);
					this.tv_collectTeacher_NotiContent.setText(resmsgBean.remindMsg);
					mPtrLayout.onRefreshComplete();
					mListView.onLoadMoreComplete();
				}
			} else {
				// A failed request ends the refresh and load-more indicators and steps back the page
				// that load-more advanced.
				mPtrLayout.onRefreshComplete();
				mListView.onLoadMoreComplete();
				if (mCurrentPage > 1) {
					mCurrentPage--;
				}
			}
		}

	}

	/**
	 * A static nested class holds no implicit reference to the activity; the activity is passed
	 * explicitly to the base constructor.
	 */
	private static class CollectTeacherTask extends BaseAsyncTask {
		private int page;
		private int pageSize;

		/**
		 * page and pageSize are copied when the task is built, so later changes to mCurrentPage do
		 * not affect a request already running.
		 */
		public CollectTeacherTask(Activity act, int page, int pageSize, BaseAsyncTask.TaskCallback callback, int ID) {
			super(act, callback, ID);
			this.page = page;
			this.pageSize = pageSize;
		}

		/**
		 * A JSONException is logged and null is returned. For a null result onPostExecute stops the
		 * loading animation and indicators and steps back an advanced page.
		 */
		protected CollectTeacherResmsgBean loadPage(Void... params) {
			CollectTeacherResmsgBean response = null;
			try {
				response = BespokeApi.getCollectTeachers(mAppContext, AppConfig.userId, page, pageSize);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Delegates to loadPage; onPostExecute receives the bean, or null, and casts it to
			// CollectTeacherResmsgBean.
			return loadPage();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MyCollectTeacherActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
		// Clears the shared playback state, so no row is marked as playing or paused when the list
		// is drawn again.
		AppConfig.playingPosition = -1;
		AppConfig.audioPaused = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this.getApplicationContext(), "Aboutclasstab", "收藏外教");
		MobclickAgent.onPageStart(MyCollectTeacherActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		if (mFistOpen) {
			mFistOpen = !mFistOpen;
		}
		DataCollect.onPvEvent(this, "PG_like_teacher");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
		// Taps outside mList's range are ignored.
		if (position < 0 || position >= mList.size()) {
			return;
		}
		// Opening teacher details needs Wi-Fi or mobile data; without either, a no-network toast
		// is shown instead.
		if (!super.getWifi() && !super.getNetWork()) {
			com.gardenor.kid.util.ToastUtils.showNoNetwork(mContext);
			return;
		}
		MobclickAgent.onEvent(this.getApplicationContext(), "Toteacherdetailstype", "收藏外教");
		CollectTeacherBean tempBean = mList.get(position);
		Intent intent = new Intent(mContext, TeacherDetailActivity.class);
		// The detail screen receives the teacher id under the extra "coll_tea_id".
		intent.putExtra("coll_tea_id", tempBean.teaID);
		mContext.startActivity(intent);

	}

	/**
	 * 播放录音
	 * 
	 * @param audioUrl
	 *            当前录音的URL
	 */
	private void PlayMp3(final String audioUrl) {
		com.gardenor.kid.util.ToastUtils.showToast(mContext, "音频加载中请稍候...");
		// 设置需要播放的音频
		try {
			mAudioPrepared = false;
			// setDataSource and prepareAsync can throw IOException or IllegalStateException. Both
			// are caught below, where the player is released and set to null so onClick stores -1
			// as playingPosition.
			mMediaPlayer.setDataSource(audioUrl);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// 准备完成后开始播放
					if (mMediaPlayer != null) {
						mAudioPrepared = true;
						mMediaPlayer.start();
					}

				}
			});
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			com.gardenor.kid.util.ToastUtils.showToast(mContext, "音频加载失败");
			mMediaPlayer.release();
			mMediaPlayer = null;
		} catch (IOException e1) {
			e1.printStackTrace();
			com.gardenor.kid.util.ToastUtils.showToast(mContext, "音频加载失败");
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches mAdapter from the base activity's lifecycle listeners when the screen is
		// destroyed.
		unregisterLifyCycleListener(mAdapter);
	}

}

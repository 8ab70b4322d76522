/*
 * Shows a paged, pull-to-refresh list of teachers with open class times and lets the user play
 * each teacher's audio clip. Pages are fetched by LoadTeachersTask off the UI thread and delivered
 * to onPostExecute, which appends them to mAllTeachers, the same list object TeacherAdapter reads
 * from. Playback state lives in mLastPlayUrl, mLastView, mPlayPosition and mViewIsShowPause;
 * onClick, playMp3, onCompletion, onRefresh and onPause update it, and getView reads mPlayPosition
 * and mViewIsShowPause to choose each row's play or pause icon. Tapping a row opens the teacher's
 * detail screen.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.bespoke.dao.TeacherDao;
import com.gardenor.bespoke.bean.AllOpenTimesTeacherBean;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.TimeUtils;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 开课老师列表页面
 * @ClassName: TeacherOpenTimesActivity 
 */
public class TeacherOpenTimesActivity extends AbsBaseActivity 
		implements MediaPlayer.OnCompletionListener, View.OnClickListener , AdapterView.OnItemClickListener,
		BaseAsyncTask.TaskCallback, PullRefreshListView.PullRefreshListener {
	
	public static final String TAG = TeacherOpenTimesActivity.class.getSimpleName();
	private PullRefreshListView mLvTeachers;
	private TeacherAdapter mTeaAdapter;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;
	private Context mContext = this;
	/** 当前要请求的页码*/
	private int mPageIndex = 1;
	/**所有开课老师信息集*/
	private List<AllOpenTimesTeacherBean.OpenTimeTeacherBean> mAllTeachers = new ArrayList<AllOpenTimesTeacherBean.OpenTimeTeacherBean>();
	/**
	 * Page count reported by the server for the latest response; it decides whether load-more
	 * stays enabled.
	 */
	private int mTotalPage = 1;
	/**
	 * URL of the clip currently playing or loading; tapping a row whose URL equals it stops
	 * playback instead of restarting it.
	 */
	private String mLastPlayUrl;
	/**
	 * Icon view that currently shows the pause image, so it can be reset to the play image when
	 * another clip starts.
	 */
	private View mLastView;
	/**
	 * Adapter position of the playing row, or -1 when nothing plays; getView compares each
	 * position against it.
	 */
	private int mPlayPosition;
	/**
	 * Whether the row at mPlayPosition should draw the pause icon; playMp3 sets it and stopping a
	 * clip by tapping it again clears it.
	 */
	private boolean mViewIsShowPause = false;
	@Override
	public void setLayout() {
		super.setLayout();
		View layout = initLayout(R.layout.activity_teacher_opentimes);
		setContentView(layout);
	}
	
	@Override
	public void init() {
		super.init();
		// 设置标题
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "外教开课啦", "");
		mLvTeachers = (PullRefreshListView) findViewById(R.id.lv_opentimes);
		mLvTeachers.setOnItemClickListener(this);
		mLvTeachers.setDivider(null);
		
		mLvTeachers.setPullRefreshListener(this);
		// Load-more starts disabled and is switched on in onPostExecute only after a response
		// shows further pages.
		mLvTeachers.setCanLoadMore(false);
		mLvTeachers.setCanRefresh(true);
	}
	
	@Override
	public void initData() {
		super.initData();
		//开始加载动画
		startLoadingAnim();
		// Starts with page 1; onPostExecute stops the loading animation started just before.
		load(1);
	}
	
	/**
	 * 根据指定页码加载数据
	 * @param pageIndex
	 */
	private void load(int pageIndex) {
		// The requested page is stored before the task runs, because onPostExecute uses mPageIndex
		// to tell a first page from an appended one.
		this.mPageIndex = pageIndex;
		new LoadTeachersTask(this, mPageIndex, this, 1001).execute(new Void[0]);
	}
	
	@Override
	public void onPostExecute(Object res, int actionId) {
		if (isFinishing()) return;
		stopLoadingAnim();
		if (actionId == 1001) {
			AllOpenTimesTeacherBean allOpenTime = (AllOpenTimesTeacherBean) res;
			if (allOpenTime != null) {
				mLvTeachers.setVisibility(View.VISIBLE);
				// totalPage arrives as a string and is parsed with 1 as the fallback value.
				mTotalPage = ParseUtils.parseIntOr(allOpenTime.totalPage, 1);
				// 如果后台接口提示无开课要显示空页面
				if (mTotalPage == 0) {
					showErrorHint("暂无外教开课，一会再来看看吧！", R.drawable.icon_empty_content ,false);
					return;
				}
				// Page 1 replaces the list (initial load or refresh); later pages append to it.
				if (mPageIndex == 1) {
					mAllTeachers.clear();
				}
				mAllTeachers.addAll(allOpenTime.allTeaList);
				if (mTeaAdapter == null) {
					mTeaAdapter = new TeacherAdapter(mContext, mAllTeachers);
					mLvTeachers.setAdapter(mTeaAdapter);
				}
				else {
					mTeaAdapter.notifyDataSetChanged();
				}
				// Load-more stays on while pages remain, e.g. page 2 of 3 enables it, page 3 of 3
				// disables it.
				mLvTeachers.setCanLoadMore(mPageIndex >= mTotalPage ? false : true);
				mLvTeachers.onRefreshComplete(null);
				mLvTeachers.onLoadMoreComplete();
			} else if (mPageIndex > 1) {
				// A failed later page rolls the index back so the next load-more asks for the same
				// page again, e.g. a failed page 3 resets to 2 and the retry requests 3.
				mPageIndex--;
				mLvTeachers.onLoadMoreComplete();
				ToastUtils.showToast(mContext, "网络连接失败，请重试");
			} else {
				// Only a failed first page hides the list and shows a full-screen error; a null
				// result also covers the exception path in fetchTeachers.
				mLvTeachers.setVisibility(View.GONE);
				showErrorHint("网络连接失败，请重试", R.drawable.icon_no_internet);
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_opentime_mp3play:
			MobclickAgent.onEvent(MainApplication.inst(), "Openclasslist", "点击老师录音播放");
			// getView stores the clip URL and row position on the icon's tags at each bind, so the
			// values read here belong to the tapped row.
			String mp3url =(String) v.getTag(R.id.tag_first);
			mPlayPosition = (Integer) v.getTag(R.id.tag_secend);
			// Tapping the clip that is already playing acts as stop: the icon returns to play and
			// all tracking fields are cleared.
			if(mp3url.equals(mLastPlayUrl)){
				v.setBackgroundResource(R.drawable.mp3play);
				mLastView = null;
				mLastPlayUrl = null;
				if(mMediaPlayer!=null){
					mMediaPlayer.release();
					mMediaPlayer = null;
					mViewIsShowPause = false;
				}
				return;
			}
			// Switching clips releases the old player and restores the previous row's icon before
			// the new clip starts.
			if(mMediaPlayer!=null){
				if(mLastView!=null){
					mLastView.setBackgroundResource(R.drawable.mp3play);
				}
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			v.setBackgroundResource(R.drawable.mp3pass);
			mLastView = v;
			playMp3(mp3url);
			// Redraws all rows so only the row at mPlayPosition keeps the pause icon, even when
			// rows were recycled.
			mTeaAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		
	}

	@Override
	protected void refresh() {
		super.refresh();
		//开始加载动画
		startLoadingAnim();
		load(1);
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh clears playback tracking and stops the player before page 1 reloads,
		// since row positions may change.
		this.mLastPlayUrl = null;
		this.mLastView = null;
		this.mPlayPosition = -1;
		this.stopMediaPlayer();
		load(1);
		MobclickAgent.onEvent(getApplicationContext(), "Openclasslist", "下拉刷新");

	}

	@Override
	public void onLoadMore() {
		MobclickAgent.onEvent(getApplicationContext(), "Openclasslist", "上拉加载更多");
		this.load(mPageIndex + 1);
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		MobclickAgent.onEvent(getApplicationContext(), "Openclasslist", "点击进入老师详情页");
		MobclickAgent.onEvent(getApplicationContext(), "Toteacherdetailstype", "老师开课列表头像");		
		// The adapter position is offset by one before indexing mAllTeachers, e.g. list position 3
		// opens the teacher at index 2.
		AllOpenTimesTeacherBean.OpenTimeTeacherBean teaBean = mAllTeachers.get(arg2 - 1);
		Intent intent = new Intent(mContext, TeacherDetailActivity.class);
		intent.putExtra("coll_tea_id", teaBean.teaID);
		mContext.startActivity(intent);		
	}
	
	/**
	 * @ClassName: TeacherAdapter 
	 * @Description: 老师开课信息adapter
	 */
	public class TeacherAdapter extends BaseAdapter {
		
		private List<AllOpenTimesTeacherBean.OpenTimeTeacherBean> teachers;
		
		/**
		 * Initializes the activity's image loader and display options, which getView needs; the
		 * list passed in is kept by reference, so appends to mAllTeachers appear after
		 * notifyDataSetChanged.
		 */
		public TeacherAdapter(Context context, List<AllOpenTimesTeacherBean.OpenTimeTeacherBean> allTeachers) {
			mImageLoader = ImageLoader.getInstance();
			mOptions = ToastUtils.getImageOptions(mContext);
			teachers = allTeachers;
		}
		@Override
		public int getCount() {
			return teachers == null ? 0 : teachers.size();
		}

		@Override
		public Object getItem(int position) {
			return teachers == null ? null : teachers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every field, visibility, icon and tag below is set on each
			// bind to clear the previous row's state.
			AllOpenTimesTeacherBean.OpenTimeTeacherBean teaBean = teachers.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.item_tea_opentime, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_opentime_name);
				holder.numView = (TextView) convertView.findViewById(R.id.tv_opentime_num);
				holder.scoreView = (TextView) convertView.findViewById(R.id.tv_opentime_score);
				holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
				holder.dividerView = convertView.findViewById(R.id.line);
				holder.europeIcon = (ImageView) convertView.findViewById(R.id.iv_opentime_europe);
				holder.commIcon = (ImageView) convertView.findViewById(R.id.iv_opentime_comm);
				holder.collTagIcon = (ImageView) convertView.findViewById(R.id.iv_opentime_colltag);
				holder.mp3PlayIcon = (ImageView) convertView.findViewById(R.id.iv_opentime_mp3play);
				holder.teacherImage = (ImageView) convertView.findViewById(R.id.iv_opentime_img);
				holder.scoreView = (TextView) convertView.findViewById(R.id.tv_opentime_score);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameView.setText(teaBean.teaName);
			holder.numView.setText(teaBean.classNum);
			holder.scoreView.setText("评分：" + teaBean.score);
			holder.timeView.setText(TimeUtils.formatTime(teaBean.opentime));
			mImageLoader.displayImage(teaBean.teaPic, holder.teacherImage, mOptions);
			// Flags arrive as strings and only "1" shows the badge; any other value, including
			// null, hides it.
			int recommVisablity = "1".equals(teaBean.isRecomm) ? View.VISIBLE : View.GONE;
			holder.commIcon.setVisibility(recommVisablity);
			int europeVisablity = "1".equals(teaBean.isEa) ? View.VISIBLE : View.GONE;
			holder.europeIcon.setVisibility(europeVisablity);
			int collVisablity = "1".equals(teaBean.isCollected) ? View.VISIBLE : View.GONE;
			holder.collTagIcon.setVisibility(collVisablity);
			holder.nameView.setText(teaBean.teaName);			
			if(TextUtils.isEmpty(teaBean.mp3Url)){
				// INVISIBLE instead of GONE keeps the icon's space, so rows without a clip keep
				// the same layout.
				holder.mp3PlayIcon.setVisibility(View.INVISIBLE);
			}else{
				holder.mp3PlayIcon.setVisibility(View.VISIBLE);
			}
			// The pause icon appears only on the row being played while mViewIsShowPause is true;
			// every other row shows play.
			if(position == mPlayPosition){
				if(mViewIsShowPause){
					holder.mp3PlayIcon.setBackgroundResource(R.drawable.mp3pass);
				}else{
					holder.mp3PlayIcon.setBackgroundResource(R.drawable.mp3play);
				}
			}else{
				holder.mp3PlayIcon.setBackgroundResource(R.drawable.mp3play);
			}
			holder.mp3PlayIcon.setOnClickListener(TeacherOpenTimesActivity.this);
			holder.mp3PlayIcon.setTag(R.id.tag_first, teaBean.mp3Url);
			holder.mp3PlayIcon.setTag(R.id.tag_secend, position);
			
			// The last row hides its divider line.
			if (position == teachers.size() - 1) {
				holder.dividerView.setVisibility(View.INVISIBLE);
			} else {
				holder.dividerView.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}
	
	/**
	 * @ClassName: ViewHolder 
	 * @Description: 老师信息adapter的ViewHolder
	 */
	private static class ViewHolder {
		/** 老师头像*/
		ImageView teacherImage;
		/** 老师名字*/
		TextView nameView;
		/** 老师课时数*/
		TextView numView;
		/** 老师评分*/
		TextView scoreView;
		/** 老师开课时间*/
		TextView timeView;
		/** 下划线*/
		View dividerView;
		/** 推荐*/
		ImageView commIcon;
		/** 外教*/
		ImageView europeIcon;
		/** 收藏标志*/
		ImageView collTagIcon;
		/** 播放老师录音*/
		ImageView mp3PlayIcon;
	}
	
	/**
	 * @ClassName: LoadTeachersTask 
	 * @Description: 根据页码在后台加载老师信息列表
	 */
	private static class LoadTeachersTask extends BaseAsyncTask {
		/**
		 * Page number requested by this task; each load creates a new task with its own value.
		 */
		int pageIndex;
		
		public LoadTeachersTask(Activity context, int pageIndex,
				BaseAsyncTask.TaskCallback callback, int actionId) {
			super(context, callback, actionId);
			this.pageIndex = pageIndex;;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// Returns null when the request throws, which onPostExecute handles as a network
			// failure.
			return fetchTeachers();
		}

		protected AllOpenTimesTeacherBean fetchTeachers(Void... params) {
			AllOpenTimesTeacherBean allOpenTimes = null;
			try {
				allOpenTimes = TeacherDao.getAllOpenTimesTeachers(getContext(), AppConfig.userId, pageIndex);
			} catch (Exception e) {
				LogUtil.logError(TAG, "获取红包数据出错的原因为...  " + e.toString());
			}
			return allOpenTimes;
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onEvent(MainApplication.inst(), "Aboutclasstab",
				"外教开课列表");
		// Rebinding on resume redraws the play icons after onPause has cleared mPlayPosition.
		if (this.mTeaAdapter != null) {
			this.mTeaAdapter.notifyDataSetChanged();
		}
		
		// 数据统计—PV
		DataCollect.onPvEvent(this, "PG_Teacher_open_slot");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the row-tracking fields so that on return no row shows the pause icon.
		this.mLastPlayUrl = null;
		this.mLastView = null;
		this.mPlayPosition = -1;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// When a clip ends, the player is released and tracking is reset to -1, so the redraw puts
		// the play icon back on every row.
		mMediaPlayer.release();
		mMediaPlayer = null;
		mLastView = null;
		mLastPlayUrl = null;
		mPlayPosition = -1;
		mTeaAdapter.notifyDataSetChanged();
	}

	private void playMp3(String mp3Path) {
		
		ToastUtils.showToast(mContext, "音频加载中请稍候...");
		// The URL and pause flag are set before preparation, so a tap during loading counts as a
		// second tap on the same clip.
		mViewIsShowPause = true;
		mLastPlayUrl = mp3Path;
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}
		try {
			mMediaPlayer.setDataSource(mp3Path);
			// Preparation runs asynchronously; playback starts only in onPrepared, so the clip
			// plays only once loading has finished.
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mMediaPlayer.start();
					
				}
			});
			mMediaPlayer.setOnCompletionListener(TeacherOpenTimesActivity.this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Runs a one-to-one classroom screen that tracks the student's star count and animates each newly
 * earned star. AppointStarTask fetches the count when data is initialised and again whenever a
 * socket message of type 4 arrives, and the result returns to onPostExecute under code 1006. The
 * first result is shown directly; later positive results play a Lottie animation and the star
 * sound, then fly the star icon toward its slot. The steps are chained through mUIHandler messages
 * MSG_MOVE_ANI and MSG_STAR, and a back press may open an exit dialog showing the current count.
 */
package com.gardenor.ac.newclassrooms;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ac.dialog.YouthExitDialog;
import com.gardenor.ac.dialog.YouthExitDialog.ExitDialogListener;
import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.LogUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.socket.SockMagicResponse;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.StarView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 青少年类型1v1课堂
 */
public class YouthClassActivity extends ClassStatusViewActivity implements ExitDialogListener{

	private static final int MSG_STAR = 3001; // 展示一颗星星
	private static final int MSG_MOVE_ANI = 3002; // 移动的动画
	/**
	 * Delay in milliseconds: MSG_MOVE_ANI is sent this long after the 800 ms wait in startStarAni,
	 * and MSG_STAR is sent half of it (500 ms) after the flight starts.
	 */
	private static final long MOVE_STAR_TiME = 1000;
	private StarView mStarView; // 动态效果View
	/**
	 * Latest star count from the server, set on every task result before any animation, so
	 * startToTop aims at the slot for the new count.
	 */
	private int mNum = 0;

	/** 提示音 */
	private SoundPool mSoundPool;
	/** 消息铃声音频ID */
	private int mSoundDingId;
	/** 获得星星提示音ID */
	private int mSoundStarId;
	/** 第一次调用获取星星结果接口 */
	private boolean mFirstLoad = true;
	/** 展示动画 */
	private LottieAnimationView aniStar;
	/**
	 * Views of the flying-star overlay, looked up lazily in initStarView when the first star is
	 * animated.
	 */
	private ImageView mIvStar;
	private FrameLayout flStar;
	private View mRatingView;
	/**
	 * Shown while the Lottie animation plays and hidden when it ends.
	 */
	private View vCover;
	/**
	 * Views for the single-icon count display, which is visible only in mode 2.
	 */
	private FrameLayout flFullStar;
	private ImageView ivFullStar;
	private TextView tvFullStarNum;
	private RelativeLayout rlNormalStar;
	/** 青少年类退出教室的弹窗 */
	private YouthExitDialog mYouthDialog;
	
	@Override
	public void initViews() {
		super.initViews();
		// Only looked up while unset, so a value assigned earlier is kept.
		if (mRatingView == null) {
			mRatingView = findViewById(R.id.rl_star);
		}
		mStarView = (StarView) mRatingView.findViewById(R.id.view_star);
		
		vCover = (View) findViewById(R.id.v_cover);
		flFullStar = (FrameLayout) findViewById(R.id.fl_full_star);
		ivFullStar = (ImageView) findViewById(R.id.iv_full_star);
		tvFullStarNum = (TextView) findViewById(R.id.tv_full_star_num);
		rlNormalStar = (RelativeLayout) findViewById(R.id.rl_normal_star);
		// Runs before any count is loaded, so with mNum still 0 mode 2 shows the empty-star icon
		// with the number hidden.
		setFullStar(mCurMode);
	}
	
	@Override
	public void initData() {
		super.initData();
		// 声音
		buildSoundPool();
		// The sound pool is built before the first fetch, so the star sound can play on a later
		// result; the first result only sets the count.
		getAppointStar(AppConfig.appointId);
	}
	
	@Override
	protected void showControlButtons(boolean show) {
		super.showControlButtons(show);
	}
	
	/**
	 * 获取到新的事件时,进行更新
	 * 
	 * */
	@Override
	public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
		super.onMagicMsgArrived(bean);
		// Type 4 triggers a fresh fetch whose result animates in onPostExecute, type 5 plays the
		// bell, and other types are left to the superclass.
		int type = bean.type;
		switch (type) {
		// 获得star
		case 4:
			LogUtils.log("onMagicMsgArrived TYPE_STAR");
			// 重新获取星星
			getAppointStar(AppConfig.appointId);
			break;
		case 5:
			LogUtils.log("onMagicMsgArrived TYPE_DING");
			// 铃铛音效
			mSoundPool.play(mSoundDingId, 1.0f, 1.0f, 0, 0, 1.0f);
			break;
		}
	}
	
	
	/**
	 * 构建音效池
	 * @return SoundPool
	 */
	private SoundPool buildSoundPool() {
		// Guarded so repeated calls reuse one pool and load each clip only once.
		if (null == mSoundPool) {
			// API 21 and above use the builder with media attributes, while older levels use the
			// stream-type constructor; both allow two simultaneous sounds.
			if (UserUtils.isApiAtLeast(21)) {
				AudioAttributes audioAttributes = new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_MEDIA)
						.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
						.build();
				// 指定可以播放的最大声音流数量
				mSoundPool = new SoundPool.Builder()
						.setAudioAttributes(audioAttributes)
						.setMaxStreams(2).build();
			} else {
				// 第一个参数maxStreams指定可以播放的最大音频流数量
				// 第二个参数streamType指定声音的类型
				// 第三个参数srcQuality指定音频文件的质量
				mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			}
			// 加载音频资源，并设置ID
			mSoundDingId = mSoundPool.load(this, R.raw.ding, 1);
			mSoundStarId = mSoundPool.load(this, R.raw.star, 1);
		}
		return mSoundPool;
	}
	
	 /** 获取某个的星星数 */
    private void getAppointStar(String type) {
    	// The result comes back to onPostExecute with code 1006; the argument is sent as
    	// appointType and the user ID as appointKey.
    	AppointStarTask task = new AppointStarTask(this, this, 1006);
    	task.appointType = type;
    	task.appointKey = AppConfig.userId;
    	task.execute(new Void[0]);
    }
    
	/** 关闭退出弹窗Dialog */
	private void closeYouthExitDlg() {
		if (mYouthDialog != null) {
			// 弹窗展示时正好退出教室，会抛异常：View not attached to window manager。
			try {
				mYouthDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The page-view event name is Class_1v1_kids_ followed by the appointment ID.
		DataCollect.onPvEvent(this,
				"Class_1v1_kids_" + AppConfig.appointId);
	}

	/**
	 * <p>Description: 显示退出弹窗</p>
	 * <p>param: starNum : 星星数
	 */
	private void showYouthExitDlg(int starNum) {
		// Nothing is shown unless the activity is resumed; the dialog is created once and reused,
		// with the star count refreshed on every show.
		if (mResumed) {
			if (mYouthDialog == null) {
				mYouthDialog = new YouthExitDialog(this, this);
			}

			mYouthDialog.setStarNum(starNum);
			mYouthDialog.show();
		}
	}
	
	/**
	 * 退出弹窗回调接口
	 * 
	 * @param index 0：关闭弹窗 ; 1：退出教室
	 */
	@Override
	public void onClickEvent(int index) {
		switch (index) {
		case 0: {
			closeYouthExitDlg();
		}
			break;
		case 1: {
			onExitClass();
		}
			break;
		}
	}
	
	@Override
	protected void onExitClass() {
		super.onExitClass();
		// After the superclass exit handling, a Message with what 2012 is posted on the default
		// EventBus.
		Message msg = Message.obtain();
		msg.what = 2012;
		EventBus.getDefault().post(msg);
	}
	
	@Override
	public void onBackPressed() {
		MobclickAgent.onEvent(this, "Juniorclassroom", "返回");
		 // The dialog replaces leaving only when at least one star has been counted and the config
		 // flag is on; otherwise normal back handling runs.
		 if (mNum != 0 && UserUtils.isConfigEnabled(AppConfig.youthExitDlgConfig)) {
			 MobclickAgent.onEvent(this, "Juniorclassroom", "出现展示获得星星数的退出弹窗");
			 showYouthExitDlg(mNum);
		 } else {
			  super.onBackPressed();
		 }
		 
	}
	
	  @Override
    public void onPostExecute(Object content, int what) {
       
        // Results that arrive while finishing are dropped, so no views are touched.
        if (isFinishing()) {
            return;
        }
        
        switch (what) {
        case 1006:
        	if (content != null) {
                // mNum is updated before the branch, so the animation and MSG_STAR both use the
                // new count.
                int num =  (int) content;
                LogUtils.log("当前星星数 ： " + num);
               mNum = num;
               if (mFirstLoad) { // 直接展示实际星星数
            	    mStarView.setCurrentStar(num);
    			   mFirstLoad = false;
    			   setFullStar(mCurMode);
    		    } else {
	    		   if (num > 0) { // 展示获得一颗星星的动画效果,最终一起展示所有星星
	    			   // 先展示新增一颗星星的View
	    			   initStarView();
	    			   //开始播放动画
	    			   startStarAni();
	    			   // The star sound starts together with the Lottie animation, not after the
	    			   // flight.
	    			   mSoundPool.play(mSoundStarId, 1.0f, 1.0f, 0, 0, 1.0f);
	    		   }
    		   }
             }
        	break;
        default:
            super.onPostExecute(content, what);
        }
    
    }
	
	private void initStarView() {
		// Views are looked up once, and flStar being non-null marks that this has been done.
		if (flStar == null) {
			flStar = (FrameLayout) findViewById(R.id.fl_star_ani);
			mIvStar = (ImageView) findViewById(R.id.iv_star);
			aniStar = (LottieAnimationView) findViewById(R.id.ani_star);
		}
		flStar.setVisibility(View.VISIBLE);
	}

	@Override
	public void handleMsg(Message msg) {
		if (msg == null || isFinishing()) {
			return;
		}

		switch (msg.what) {
		case MSG_STAR: // 展示出一颗星星
			// Any other pending MSG_STAR is removed, so overlapping flights settle only once.
			mUIHandler.removeMessages(MSG_STAR);
			mStarView.setCurrentStar(mNum);
			flStar.setVisibility(View.GONE);
			// 展示全屏星星数量
			setFullStar(mCurMode);
			break;
		case MSG_MOVE_ANI:
			// The static star was hidden during the Lottie animation and becomes visible only now,
			// right before it flies.
			mIvStar.setVisibility(View.VISIBLE);
			startToTop();
			break;
		default:
			super.handleMsg(msg);
			break;
		}
	}
	
	/** 开始动画 */
	private void startToTop() {
		showControlButtons(true);
		int w, h;// 动画效果
		int[] location = new int[2];
		// 获取动画原始位置
		mIvStar.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		// 获取目标位置
		int[] starLoaction = new int[2];
		mStarView.getLocationOnScreen(starLoaction);
		int[] pos = {0,0};
		// Fills pos with the offset of slot number mNum inside the StarView; in mode 1 this is
		// added to the StarView's screen position.
		mStarView.getStarLocation(mNum, pos);
		int starX = 0;
		int starY = 0;
		// Mode 1 aims at that slot; any other mode aims at the top-left corner of the full-star
		// icon.
		if (mCurMode==1) {
			// 目标星星显示位置
			starX = (starLoaction[0] + pos[0]);
			starY = (starLoaction[1] + pos[1]);
		}else {
			int[] fullStarLoaction = new int[2];
			ivFullStar.getLocationOnScreen(fullStarLoaction);
			starX =  fullStarLoaction[0];
			starY = fullStarLoaction[1];
		}
		// Offsets are start minus target because startToTopAni subtracts them. For example, an
		// icon at x=600 and a target at x=100 give w=500, which moves the view 500 px left by the
		// end.
		w = x - starX;
		h = y - starY;

		// The 500 ms flight and the MSG_STAR sent after MOVE_STAR_TiME / 2 (500 ms) end together,
		// so the overlay is hidden as the star lands.
		startToTopAni(mIvStar, w, h);
		// 消息通知：隐藏动画并展示真实的星星数
		mUIHandler.sendEmptyMessageDelayed(MSG_STAR,MOVE_STAR_TiME / 2);

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the loaded sounds; nothing rebuilds the pool afterwards.
		if (mSoundPool != null) {
			mSoundPool.release();
		}
	}

	/**
	 * 获取1v1 的星星数
	 */
	public static class AppointStarTask extends BaseAsyncTask {
		/**
		 * Set by the caller before execute(), then read in the background by fetchStarCount.
		 */
		public String appointType, appointKey;

		public AppointStarTask(Activity a, BaseAsyncTask.TaskCallback cb, int what) {
			super(a, cb, what);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchStarCount();
		}

		/**
		 * 小星星总数
		 */
		protected Integer fetchStarCount(Void... unused) {
			// A JSONException leaves count at 0, and that 0 is returned like any other count.
			int count = 0;
			try {
				count = ScheduleApi.getStarCount(mAppContext, appointType,
						appointKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return Integer.valueOf(count);
		}

	}
	
    private void startStarAni(){
    	// A running animation is cancelled first, so a repeated star restarts from the beginning.
    	if (aniStar.isAnimating()) {
    		aniStar.cancelAnimation();
    	}
    	mIvStar.setVisibility(View.INVISIBLE);
    	flStar.setVisibility(View.VISIBLE);
    	aniStar.setVisibility(View.VISIBLE);
    	vCover.setVisibility(View.VISIBLE);
    	// Listeners are cleared before one is added, so repeated stars do not stack callbacks.
    	aniStar.removeAllAnimatorListeners();
    	aniStar.addAnimatorListener(new Animator.AnimatorListener() {
    		
    		@Override
    		public void onAnimationStart(Animator animation) {
    			
    		}
    		
    		@Override
    		public void onAnimationEnd(Animator animation) {
    			vCover.setVisibility(View.GONE);
    		}
    		
    		@Override
    		public void onAnimationCancel(Animator animation) {
    		}
    		
    		@Override
    		public void onAnimationRepeat(Animator animation) {
    			
    		}
    	});
    	aniStar.playAnimation();
    	aniStar.getDuration();
    	// 0.8s后再延时发送飞动画消息
    	mUIHandler.postDelayed(new Runnable() {
    		
    		@Override
    		public void run() {
    			// The flight starts about 1800 ms after playback begins: the 800 ms wait plus
    			// MOVE_STAR_TiME.
    			Message msg2 = Message.obtain();
    			msg2.what = MSG_MOVE_ANI;
    			mUIHandler.sendMessageDelayed(msg2, MOVE_STAR_TiME);
    		}
    	}, 800);
    }
	
	@Override
	protected void onModeChange(int mode) {
		super.onModeChange(mode);
		// Mode 1 shows the row of stars on a filled background, and mode 2 shows the single icon
		// over a transparent one; setFullStar ignores any other mode.
		if (mode==1) {
			flFullStar.setVisibility(View.GONE);
			mRatingView.setBackgroundColor(getResources().getColor(R.color.color_FFF5D7));
			rlNormalStar.setVisibility(View.VISIBLE);
		} else if (mode==2) {
			flFullStar.setVisibility(View.VISIBLE);
			mRatingView.setBackgroundColor(getResources().getColor(R.color.transparent));
			rlNormalStar.setVisibility(View.GONE);
		}
		setFullStar(mode);
	}
	
	private void setFullStar(int mode) {
		if (mode==1) {
			flFullStar.setVisibility(View.GONE);
		} else if (mode==2) {
			flFullStar.setVisibility(View.VISIBLE);
			// In mode 2, a zero count shows the empty icon with the number hidden but still taking
			// its space.
			if (mNum>0) {
				tvFullStarNum.setText(String.valueOf(mNum));
				tvFullStarNum.setVisibility(View.VISIBLE);
				ivFullStar.setImageResource(R.drawable.icon_youth_star);
			} else {
				ivFullStar.setImageResource(R.drawable.icon_youth_unstar);
				tvFullStarNum.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 飞入效果
	 */
	private void startToTopAni(final View view, final int width, final int height) {
		// A zero horizontal or vertical offset skips the flight, and the star stays put until
		// MSG_STAR hides the overlay.
		if (view == null || Math.abs(width) == 0 || Math.abs(height) == 0) {
			return;
		}
		// Start position and size are captured once, so each frame is computed from the originals
		// rather than from the previous frame.
		final int left = view.getLeft();
		final int top = (int) view.getY();
		final int viewWidth = view.getWidth();
		final int viewHeight = view.getHeight();
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
		animator.setDuration(500);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = (Float) animation.getAnimatedValue();
				// Scale falls linearly from 1 to 0.3. For example, at f=0.5 the view is at 65%
				// size, shifted by half of width and height, and rotated 180 degrees.
				float scale = (float) (1 - f * 0.7);
				FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) view
						.getLayoutParams();
				l.width = (int) (viewWidth * scale);
				l.height = (int) (viewHeight * scale);
				int left1 = (int) (left - (width * f));
				int top1 = (int) (top - (height * f));
				view.setX(left1);
				view.setY(top1);
				view.setLayoutParams(l);
				// 设置旋转一圈
				float ro = (float) (f * 360);
				view.setRotation(ro);
				// 设置旋转中心为view的中心
				view.setPivotX(viewWidth * scale / 2);
				view.setPivotY(viewHeight * scale / 2);
			}
		});
		animator.start();
	}

}

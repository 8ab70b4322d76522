/*
 * Runs an older, deprecated one-to-one classroom screen that shows the student's star count in a
 * StarView inflated from a stub and animates each new star. AppointStarAdultTask fetches the count
 * at start and on socket message type 4. onPostExecute applies the first result directly; for
 * later positive results it inflates an overlay and plays four view animations plus the star
 * sound. When the star fade ends, startToTop translates the star toward its slot and sends
 * MSG_STAR, which sets the count and hides the overlay. A back press may open an exit dialog
 * showing the count.
 */
package com.gardenor.ac.newclassrooms;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.ac.dialog.YouthExitDialog;
import com.gardenor.ac.dialog.YouthExitDialog.ExitDialogListener;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

@Deprecated
public class YouthClassAdultActivity extends Class1V1NewActivity implements ExitDialogListener{

	private static final int MSG_STAR = 3001; // 展示一颗星星

	/** 动画 */
	private View mLayoutPdfXing;
	/** 布局动画-长光亮 */
	private ImageView mIvLongLight;
	/** 布局动画-外圈 */
	private ImageView mIvOuterCircle;
	/** 布局动画-内部 */
	private ImageView mIvInnerCircle;
	/** 布局动画-星星 */
	private ImageView mIvStar;
	/** 动画 */
	private Animation mLineLightAnim, mOuterCircleAnim, mInnerCircleAnim,
			mStarFadeAnim;
	
	/** 提示音 */
	private SoundPool mSoundPool;
	/** 消息铃声音频ID */
	private int mSoundDingId;
	/** 获得星星提示音ID */
	private int mSoundStarId;

	/**
	 * Latest fetched count; it stays unchanged when the task returns null.
	 */
	private int mNum = 0;
	/**
	 * Stub for the star overlay, inflated when the first star is animated.
	 */
	private ViewStub mViewPdfXing;
	private StarView mStarView; // 动态效果View
	private boolean mFirstLoad = true;
	private boolean showStarAnimView = true;
	
	/** 青少年类退出教室的弹窗 */
	private YouthExitDialog mYouthDialog;
	private ViewStub mRatingStub;
	private View mRatingView;
	
	@Override
	protected void initViews() {
		super.initViews();
		// The rating stub is inflated only while mRatingView is unset, since a ViewStub can be
		// inflated only once.
		mRatingStub = (ViewStub) mLayoutLayer
				.findViewById(R.id.youth_ratingbar_stub);
		if (mRatingView == null) {
			mRatingView = mRatingStub.inflate();
		}
		mStarView = (StarView) mRatingView.findViewById(R.id.view_star);
		// Adds 20 dp of padding on every side of the StarView.
		int padding = DensityUtil.dp2px(20);
		mStarView.setPadding(padding, padding, padding, padding);
		mViewPdfXing = (ViewStub) findViewById(R.id.mupdf_youth_xing);
		
		// The lesson name is positioned to the left of the view with the rating stub's ID.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLessonName.getLayoutParams();
		layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.youth_ratingbar_stub);
		mLessonName.setLayoutParams(layoutParams);
	}
	
	@Override
	public void initData() {
		// 声音
		buildSoundPool();
		// Here the pool is built before the superclass initialises its data, and then the first
		// count is fetched.
		super.initData();
		getAppointStar(AppConfig.appointId);
	}
	
	@Override
	protected void showControlButtons(boolean show) {
		super.showControlButtons(show);
		// INVISIBLE keeps the StarView's space, so the layout does not shift when the controls
		// toggle.
		mStarView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * 获取到新的事件时,进行更新
	 * 
	 * */
	@Override
	public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
		super.onMagicMsgArrived(bean);
		// Type 4 refetches the count, and type 5 plays the bell loaded in buildSoundPool.
		int type = bean.type;
		switch (type) {
		// 获得star
		case 4:
			// 重新获取星星
			getAppointStar(AppConfig.appointId);
			break;
		case 5:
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
		if (null == mSoundPool) {
			// API 21 and above use the builder with media attributes, and older versions use the
			// stream constructor; both allow two simultaneous sounds, and the clips load once.
			if (Build.VERSION.SDK_INT >= 21) {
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
    	// The result returns to onPostExecute under code 1006.
    	AppointStarAdultTask task = new AppointStarAdultTask(this, this, 1006);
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
		DataCollect.onPvEvent(this,
				"Class_1v1_kids_" + AppConfig.appointId);
	}

	/**
	 * <p>Description: 显示退出弹窗</p>
	 * <p>param: starNum : 星星数
	 */
	private void showYouthExitDlg(int starNum) {
		// Shown only while resumed; one dialog is reused and given the current count each time.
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
	public void onBackPressed() {
		MobclickAgent.onEvent(this, "Juniorclassroom", "返回");
		 // At least one star plus the enabled config flag opens the dialog; otherwise back behaves
		 // normally.
		 if (mNum != 0 && UserUtils.isConfigEnabled(AppConfig.youthExitDlgConfig)) {
			 MobclickAgent.onEvent(this, "Juniorclassroom", "出现展示获得星星数的退出弹窗");
			 showYouthExitDlg(mNum);
		 } else {
			  super.onBackPressed();
		 }
		 
	}     
	  @Override
    public void onPostExecute(Object content, int what) {
       
        // Results that arrive after finishing has begun are dropped.
        if (isFinishing()) {
            return;
        }
        
        switch (what) {
        case 1006:
        	// A null result skips the whole branch, so neither the count nor the display changes.
        	if (content != null) {
                int num =  (int) content;
               // Updated before the animation, so startToTop aims at the slot for the new count.
               mNum = num;
               if (mFirstLoad) { // 直接展示实际星星数
            	   mStarView.setCurrentStar(num);
			       
    			   mFirstLoad = false;
    		    } else {
	    		   if (num > 0) { // 展示获得一颗星星的动画效果,最终一起展示所有星星
	    			   // 先展示新增一颗星星的View
	    			   initStarView();
	    			   //开始播放动画
	    			   startAnimStar();
	    			   // The star sound starts together with the four animations.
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
		// The overlay is inflated and its animations are loaded once; later stars reuse them.
		if (mLayoutPdfXing == null) {
			mLayoutPdfXing = mViewPdfXing.inflate();
			// Clicks on the overlay go to this activity's click handling.
			mLayoutPdfXing.setOnClickListener(this);
			mIvLongLight = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_line_light);
			mIvOuterCircle = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_circle_outer);
			mIvInnerCircle = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_circle_inner);
			mIvStar = (ImageView) mLayoutPdfXing.findViewById(R.id.iv_star);
			
			// 加载动画
			loadingAnim();
		}
		mLayoutPdfXing.setVisibility(View.VISIBLE);
		// The glow images are shown again because MSG_STAR hides them after each star.
		showStarAnimView(true);
	}
	
	/** 启动动画 */
    private void startAnimStar() {
		// Type 1 clears running animations without hiding the overlay, so a new star restarts them
		// cleanly.
		stoptAnimStar(1);
		mIvLongLight.startAnimation(mLineLightAnim);
		mIvOuterCircle.startAnimation(mOuterCircleAnim);
		mIvInnerCircle.startAnimation(mInnerCircleAnim);
		mIvStar.startAnimation(mStarFadeAnim);
	}
    
    /** 加载动画 */
	private void loadingAnim() {
		mStarFadeAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.youth_star_fade);
		// Only the star fade has a listener, and its end starts the flight, so the lengths of the
		// other three animations do not affect timing.
		mStarFadeAnim.setAnimationListener(new MyAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// 动画结束后开始执行飞动画
				startToTop();
			}
		});

		mInnerCircleAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.youth_inner_circle);
		mOuterCircleAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.youth_outer_circle);
		mLineLightAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.youth_line_light);
	}

	@Override
	public void handleMsg(Message msg) {
		if (msg == null || isFinishing()) {
			return;
		}

		switch (msg.what) {
		case MSG_STAR: // 展示出一颗星星
			// Other pending MSG_STAR messages are removed, so overlapping flights settle only
			// once.
			mUIHandler.removeMessages(MSG_STAR);
			mStarView.setCurrentStar(mNum);
			// Type 0 hides the overlay as well as clearing the animations.
			stoptAnimStar(0);
			showStarAnimView(false);
			break;
		default:
			super.handleMsg(msg);
			break;
		}
	}

	/** 停止动画 */
	private void stoptAnimStar(int type) {
		if (type == 0) {
			mLayoutPdfXing.setVisibility(View.GONE);
		}
		// 关闭动画
		mIvLongLight.clearAnimation();
		mIvOuterCircle.clearAnimation();
		mIvInnerCircle.clearAnimation();
		mIvStar.clearAnimation();
	}
	
	private void showStarAnimView(boolean showDynamic){
		// The star image is left alone because it is the one that flies.
		mIvLongLight.setVisibility(showDynamic ? View.VISIBLE : View.GONE);
		mIvOuterCircle.setVisibility(showDynamic ? View.VISIBLE : View.GONE);
		mIvInnerCircle.setVisibility(showDynamic ? View.VISIBLE : View.GONE);
	}
	
	/** 开始星星动画 */
	private void startToTop() {
		showControlButtons(true);
		int w, h;// 动画效果
		int[] location = new int[2];
		// 获取动画原始位置
		mIvStar.getLocationOnScreen(location);
		int startX = location[0];
		int width = mIvStar.getWidth();// 宽
		int height = mIvStar.getHeight(); // 高
		int[] endLoc = new int[2];
		mStarView.getLocationOnScreen(endLoc);
		int[] pos = {0,0};
		mStarView.getStarLocation(mNum, pos);
		Log.d(TAG, "startLoc[0]=" + startX + "---endLoc[0]=" + endLoc[0]+"---startLoc[1]=" + location[1] + "---endLoc[1]=" + endLoc[1]);
		
		// 动画开始坐标取View的中心位置
		startX = startX + width/2;
		// The flight starts from the star's centre: a star at (300, 400) sized 80x80 starts at
		// (340, 440).
		int startY = location[1] + height/2;
		// 与原始位置之间位移差值
		int endX = endLoc[0] + pos[0];
		int endY = endLoc[1] + pos[1];
		Log.d(TAG, "startX=" + startX + "---startY=" + startY + "---endX=" + endX + "---endY=" + endY);
		// Offsets are target minus start. With the StarView at (900, 20) and a slot offset of (60,
		// 10), the target is (960, 30), giving w=620 and h=-410 from the start above.
		w = endX - startX;
		h = endY - startY;
		// MSG_STAR is sent 500 ms after the translation starts, to set the count and hide the
		// overlay.
		Animation animation = MyAnimationListener.createTranslateAnimation(w, h, null);
		mIvStar.startAnimation(animation);
		// 消息通知：隐藏动画并展示真实的星星数
		mUIHandler.sendEmptyMessageDelayed(MSG_STAR,
				500);

	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the loaded sounds when the screen is destroyed.
		if (mSoundPool != null) {
			mSoundPool.release();
		}
	}

	/**
	 * 获取1v1 的星星数
	 */
	public static class AppointStarAdultTask extends BaseAsyncTask {
		/**
		 * Filled in by getAppointStar before execute().
		 */
		public String appointType, appointKey;

		public AppointStarAdultTask(Activity a, BaseAsyncTask.TaskCallback cb, int what) {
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
			int count = 0;
			// A parse failure returns null, so callers keep the current count.
			try {
				count = ScheduleApi.getStarCount(mAppContext, appointType,
						appointKey);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			return Integer.valueOf(count);
		}

	}
	
}

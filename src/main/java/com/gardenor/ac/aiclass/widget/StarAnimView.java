/*
 * Overlays a reward sequence: a Lottie star animation plays behind a cover view with a sound
 * effect, then a star icon shrinks, spins and flies to a target view, whose text becomes the new
 * star count. Timing runs through a WeakHandler that delivers two messages in order. The first
 * reveals the flying star and starts the flight; the second, sent once the flight is done, updates
 * the target and hides the overlay. The SoundPool and the star views are created on first use, and
 * detaching from the window drops pending messages and releases the sound pool.
 */
package com.gardenor.ac.aiclass.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;

public class StarAnimView extends FrameLayout implements WeakHandler.MessageCallback {
	private static final int MSG_HIDE_STAR = 3001;
	private static final int MSG_SHOW_STAR = 3002;
	/**
	 * Extra wait after the 800ms post in playStarAnimation, so the flying star appears about 1.8s
	 * after the Lottie animation starts.
	 */
	private static final long ANIM_DELAY = 1000;
	private FrameLayout starContainer;
	private LottieAnimationView starAnim;
	private ImageView starImage;
	private WeakHandler handler = new WeakHandler(this);
	private SoundPool soundPool;
	private int soundId;
	private View coverView;
	private View targetView;
	private int starCount;

	public StarAnimView(Context context) {
		this(context, null);
	}

	public StarAnimView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		View.inflate(getContext(), R.layout.layout_staranimview, this);
		// 动画遮罩
		coverView = findViewById(R.id.v_cover);
	}

	/**
	 * Child views are looked up once and cached; handleMsg and playStarAnimation depend on this
	 * having run first, which showStar ensures.
	 */
	private void showStarViews() {
		if (starContainer == null) {
			starContainer = (FrameLayout) findViewById(R.id.fl_star_ani);
			starImage = (ImageView) findViewById(R.id.iv_star);
			starAnim = (LottieAnimationView) findViewById(R.id.ani_star);
		}
		starContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void handleMsg(Message msg) {
		if (msg == null) return;
		switch (msg.what) {
			case MSG_HIDE_STAR:
				// Removes any other pending hide message, so several queued hides collapse into
				// this one.
				handler.removeMessages(MSG_HIDE_STAR);
				// Only a TextView target shows the count; for a count of 3 it reads " x3". Other
				// target types serve only as the flight destination.
				if (targetView instanceof TextView) {
					((TextView) targetView).setText(" x" + starCount);
				}
				starContainer.setVisibility(View.GONE);
				break;
			case MSG_SHOW_STAR:
				starImage.setVisibility(View.VISIBLE);
				flyStarToTarget();
				break;
		}
	}

	/**
	 * 获取音效池
	 */
	private SoundPool getSoundPool() {
		if (soundPool == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
				//21版本以上
				AudioAttributes attrs = new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_MEDIA)
						.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
						.build();
				// Allows two overlapping plays of the star sound.
				soundPool = new SoundPool.Builder()
						.setAudioAttributes(attrs)
						.setMaxStreams(2).build();
			} else {
				//21版本以下
				// maxStreams：同时能播放的最大声音
				// 第一个参数：sound pool的最大音频流数
				// 第二个参数：声音的类型,此处为多媒体
				// 第三个参数：声音的品质, 此处默认
				soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			}
			// Loading is asynchronous, so the sound is played here once the sample finishes
			// loading; status 0 means success.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					if (status == 0) {
						pool.play(sampleId, 1, 1, 0, 0, 1);
					}
				}
			});
			// The id is stored for later showStar calls; on the very first call, the load-complete
			// callback above is what sounds the star.
			soundId = soundPool.load(getContext(), R.raw.star, 1);
		}
		return soundPool;
	}

	/**
	 * 显示奖励星星
	 *
	 * @param starCount 星星个数
	 */
	public void showStar(View targetView, int starCount) {
		this.targetView = targetView;
		this.starCount = starCount;
		// Recreates the pool if onDetachedFromWindow released it.
		if (soundPool == null) {
			soundPool = getSoundPool();
		}
		// Must run before playStarAnimation, which uses the views resolved here.
		showStarViews();
		playStarAnimation();
		// 播放音效
		soundPool.play(soundId, 1, 1, 0, 0, 1);
	}

	/**
	 * 星星图标飞向目标
	 */
	private void flyStarToTarget() {
		int[] location = new int[2];
		starImage.getLocationOnScreen(location);
		int currentX = location[0];
		int currentY = location[1];
		targetView.getLocationOnScreen(location);
		int targetX = location[0];
		int targetY = location[1];
		// Screen offset from the target to the star. For example, a star at (500,800) and a target
		// at (900,100) give (-400,700), and animateStarFly subtracts this to move the star right
		// and up.
		int endX = currentX - targetX;
		int endY = currentY - targetY;
		animateStarFly(starImage, endX, endY);
		// The delay matches the 500ms flight, so the overlay is hidden and the count updated as
		// the star arrives.
		handler.sendEmptyMessageDelayed(MSG_HIDE_STAR, 500);
	}

	/**
	 * 播放Lottie星星动画
	 */
	private void playStarAnimation() {
		// A running Lottie play is cancelled, so a repeated reward starts over.
		if (starAnim.isAnimating()) {
			starAnim.cancelAnimation();
		}
		// The flying star stays hidden until MSG_SHOW_STAR arrives; the cover is removed when the
		// Lottie animation ends.
		starImage.setVisibility(View.INVISIBLE);
		starContainer.setVisibility(View.VISIBLE);
		starAnim.setVisibility(View.VISIBLE);
		coverView.setVisibility(View.VISIBLE);
		// Listeners are cleared first, so repeated calls do not stack end callbacks.
		starAnim.removeAllAnimatorListeners();
		starAnim.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				coverView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		starAnim.playAnimation();
		//800ms后再延时1s显示星星
		starAnim.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message msg = Message.obtain();
				msg.what = MSG_SHOW_STAR;
				handler.sendMessageDelayed(msg, ANIM_DELAY);
			}
		}, 800);
	}

	/**
	 * 星星动画
	 */
	private void animateStarFly(final View view, final int endX, final int endY) {
		// There is no flight when the view is missing or the star is already level with the target
		// on either axis; the star then stays in place until the hide message hides the container.
		if (view == null || Math.abs(endX) == 0 || Math.abs(endY) == 0) {
			return;
		}
		int startX, startY, length, height;
		startX = view.getLeft();
		startY = (int) view.getY();
		length = view.getWidth();
		height = view.getHeight();
		// The original layout sizes are saved, so the end listener can undo the shrink, rotation
		// and translation before the next reward.
		final int lpWidth = view.getLayoutParams().width;
		final int lpHeight = view.getLayoutParams().height;
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
		valueAnimator.setDuration(500);
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.INVISIBLE);
				LayoutParams lp = (LayoutParams) view.getLayoutParams();
				lp.width = lpWidth;
				lp.height = lpHeight;
				view.setLayoutParams(lp);
				view.setTranslationX(0);
				view.setTranslationY(0);
				view.setRotation(0);
			}
		});
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float value = (Float) animation.getAnimatedValue();
				// Scale goes from 1 to 0.3: a star 100px wide is 65px at the midpoint and 30px at
				// the end.
				float scale = (float) (1 - value * 0.7);
				LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
				layoutParams.width = (int) (length * scale);
				layoutParams.height = (int) (height * scale);
				// Position moves linearly from its start; at value 1 it has moved by the full
				// offset toward the target.
				view.setX((int) (startX - endX * value));
				view.setY((int) (startY - endY * value));
				view.setLayoutParams(layoutParams);
				view.setRotation(value * 360);
				// The pivot is recomputed from the shrunken size, so the spin stays centred as the
				// star gets smaller.
				view.setPivotX(length * scale / 2);
				view.setPivotY(height * scale / 2);
			}
		});
		valueAnimator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears pending show and hide messages so none fire after the view is gone, then releases
		// the pool; showStar rebuilds it on the next call.
		handler.removeCallbacksAndMessages(null);
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}
}

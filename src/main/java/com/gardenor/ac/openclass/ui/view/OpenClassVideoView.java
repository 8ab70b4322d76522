/*
 * Shows a grey panel in which the teacher's video is shown over a centred status text, with a
 * close button at top right and a voice indicator at bottom right. The caller hands in the
 * SurfaceView from outside and can swap it or take it away. The display mode is stored so that a
 * SurfaceView attached later still gets the visibility that was last asked for. setVoiceLevel
 * starts or stops a frame animation on the voice icon. A tap on the close button is passed on to
 * the registered OnCloseListener.
 */
package com.gardenor.ac.openclass.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

/**
 * 视频显示的组合视图
 */
public class OpenClassVideoView extends RelativeLayout implements View.OnClickListener {

	/**  提示  */
	private TextView loadingText;
	/** 前景:广播显示视频 */
	private ViewGroup videoContainer;
	/** 关闭按钮 */
	private ImageView closeButton;
	/** 声音显示*/
	private ImageView voiceIcon;
	/** 广播显示视频 */
	private SurfaceView surfaceView;
	/** 显示模式 0:显示视频，1:隐藏视频  */
	private int displayMode = 0;
	/** 关闭回调  */
	private OnCloseListener callback;
	
	
	
	public OpenClassVideoView(Context context) {
		super(context);
		initViews(context);
	}

	public OpenClassVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public OpenClassVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/**
	 * 初始化子视图
	 * @param context
	 */
	private void initViews(Context context) {
		setBackgroundColor(0xFFB7B7B7);
		
		// 创建提示文字，设置大小位置后，添加到当前布局中
		loadingText = new TextView(context);
		loadingText.setText("老师还未进入教室");
		loadingText.setTextColor(0xFFFFFFFF);
		loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_loading_bg, 0, 0);
		loadingText.setCompoundDrawablePadding(DensityUtil.dip2px(5f));
		LayoutParams pla = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pla.addRule(CENTER_IN_PARENT);
		loadingText.setLayoutParams(pla);
		this.addView(loadingText);
		
		// 视频显示区域
		videoContainer = new FrameLayout(context);
		// Added after the status text, so the video drawn in this container covers that text.
		addView(videoContainer);
		
		// 创建关闭按钮，设置大小位置后，添加到当前布局中
		closeButton = new ImageView(context);
		// onClick checks for this id to tell that the close button was tapped.
		closeButton.setId(R.id.tag_first);
		closeButton.setImageResource(R.drawable.video_close);
		LayoutParams plb = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		plb.addRule(ALIGN_PARENT_RIGHT);
		plb.addRule(ALIGN_PARENT_TOP);
		closeButton.setLayoutParams(plb);
		int p8 = DensityUtil.dip2px(8f);
		closeButton.setPadding(p8, p8, p8, p8);
		closeButton.setOnClickListener(this);
		addView(closeButton);
		
		/* ************************
		 *        音量控制
		 * ************************/
		voiceIcon = new ImageView(context);
		voiceIcon.setImageResource(R.drawable.icon_youth_voice_volume_1);
		voiceIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		LayoutParams plc = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		plc.addRule(ALIGN_PARENT_RIGHT);
		plc.addRule(ALIGN_PARENT_BOTTOM);
		voiceIcon.setLayoutParams(plc);
		addView(voiceIcon);
	}
	
	// ---------------------------------------------------------------------------
	// 视频接口
	// ---------------------------------------------------------------------------
	
	/**
	 * 绑定视频显示窗口
	 * @param sfv
	 */
	public void attachSurfaceView(SurfaceView sfv) {
		surfaceView = sfv;
		
		// Clearing the container first keeps only one surface in it, so attaching again replaces
		// the old surface.
		videoContainer.removeAllViews();
		if (sfv != null && videoContainer != null) {
			videoContainer.addView(sfv);
			// Only mode 0 shows the surface; any other stored value attaches it as INVISIBLE.
			sfv.setVisibility(displayMode == 0 ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
	/**
	 * 取消绑定视频显示窗口
	 * @param svf
	 */
	public void removeSurfaceView(SurfaceView svf) {
		// The stored reference is cleared and the container emptied even if svf is not the surface
		// that was attached; only the argument is set to GONE.
		surfaceView = null;
		videoContainer.removeAllViews();
		if (svf != null) {
			svf.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置显示模式
	 * @param dm
	 */
	public void setDisplayMode(int dm) {
		displayMode = dm;
		if (surfaceView != null) {
			// Here only mode 1 hides the surface; every other value makes it VISIBLE.
			surfaceView.setVisibility(dm == 1 ? View.INVISIBLE : View.VISIBLE);
		}
	}
	// ---------------------------------------------------------------------------
	// UI接口
	// ---------------------------------------------------------------------------
	public void setLoading(String txt) {
		// A resId of 0 leaves the current icon above the text unchanged.
		setLoadingTextAndIcon(0, txt);
	}
	
	public void setLoadingTextAndIcon(int resId, String txt) {
		loadingText.setText(txt);
		if (resId != 0) {
			loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
		}
	}
	
	public void setCloseVisible(boolean visible) {
		closeButton.setVisibility(visible ? VISIBLE : GONE);
	}
	
	public void setVoiceLevel(int level) {
		// Only the sign of level matters: any positive value starts the animation, and zero or a
		// negative value stops it and puts back the static icon.
		if (level > 0) {
			startVoiceAnimation(voiceIcon);
		} else {
			stopVoiceAnimation(voiceIcon);
		}
	}
	
	/**
	 * 开启动画
	 */
	private void startVoiceAnimation(ImageView voice_iv) {
		if (voice_iv == null)
			return;
		
		// The cast throws ClassCastException if this resource is not inflated as an
		// AnimationDrawable.
		AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(
				R.drawable.anim_youthclass_voice);
		
		// Stops any animation that is already running before its drawable is replaced; the static
		// icon it sets is then overwritten by the next line.
		stopVoiceAnimation(voice_iv);
		voice_iv.setImageDrawable(ad);
		// Started only after it is set on the ImageView, so the frames are shown in that view.
		ad.start();
	}
	
	/**
	 * 停止动画
	 */
	private void stopVoiceAnimation(ImageView voice_iv) {
		if (voice_iv == null)
			return;
		
		Drawable dr = voice_iv.getDrawable();
		if (dr != null && dr instanceof AnimationDrawable) {
			AnimationDrawable ad = (AnimationDrawable) dr;
			if (ad.isRunning()) {
				ad.stop();
			}
		}
		// Runs whether or not an animation was running, so the static icon is always shown after a
		// stop.
		voice_iv.setImageResource(R.drawable.icon_youth_voice_volume_1);
	}
	
	// ---------------------------------------------------------------------------
	// 事件处理
	// ---------------------------------------------------------------------------
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tag_first) {
			// With no listener set, a tap on close does nothing.
			if (callback != null) {
				callback.onClose();
			}
		}
	}
	
	/**
    * 关闭回调
    */
	public void setCallback(OnCloseListener cb) {
		callback = cb;
	}
	
	public interface OnCloseListener {
		public void onClose();
	}
}

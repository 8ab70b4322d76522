/*
 * Builds a video tile for a class screen in code: attributes from XML choose which of the close,
 * rotate and voice controls exist, and initViews stacks a placeholder label under a full-size
 * container holding the loading text, a video frame, the name and the controls. Callers then
 * attach or remove a SurfaceView, switch its visibility with setDisplayMode, drive the voice icon
 * animation, and may detach the container to host it elsewhere and restore it later. Clicks on the
 * close button, loading text and rotate button are each forwarded to a different method of the
 * H5Hooks callback, if one is set.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.h5.H5Hooks;

import baseconfig.R2;

import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.utils.DensityUtils2;

public class YouthClassVideoView extends RelativeLayout implements View.OnClickListener {

	private ViewGroup container;
	private ViewGroup videoContainer;
	private TextView loadingText;
	private TextView nameView;

	private ImageView voiceIcon;
	private ImageView closeButton;
	private ImageView rotateButton;

	private SurfaceView surfaceView;
	/**
	 * Read by setSurfaceView and setDisplayMode to decide whether the attached SurfaceView is
	 * shown; it is stored even when no SurfaceView is attached, so a later setSurfaceView applies
	 * it.
	 */
	private int displayMode = 0;

	private H5Hooks callback;

	public YouthClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public YouthClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	/**
	 * All styled attributes are read first and the TypedArray is recycled only after the whole
	 * tree is built.
	 */
	private void initViews(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R2.styleable.YouthClassVideoView);
		boolean needClose = typedArray.getBoolean(R2.styleable.YouthClassVideoView_need_close, false);

		boolean needOpen = typedArray.getBoolean(R2.styleable.YouthClassVideoView_open_camera, false);

		boolean hasVolume = typedArray.getBoolean(R2.styleable.YouthClassVideoView_need_mic, true);

		int loadingDrawableId = typedArray.getResourceId(R2.styleable.YouthClassVideoView_icon_tea,
				R2.drawable.icon_big_class_video);

		boolean needRotate = typedArray.getBoolean(R2.styleable.YouthClassVideoView_rotate_camera, false);

		int loadingTextColor = typedArray.getColor(R2.styleable.YouthClassVideoView_loading_text_color, 0xff666666);

		this.setBackgroundColor(0xffe3e3e3);

		// Added before the container, so it sits beneath the opaque full-size container and shows
		// only while the container is detached.
		TextView noTeacherView = new TextView(context);
		noTeacherView.setText("已上讲台");
		noTeacherView.setTextColor(0xff666666);
		noTeacherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		noTeacherView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R2.drawable.icon_youth_no_teacher, 0, 0);
		noTeacherView.setCompoundDrawablePadding(DensityUtils2.dp2px(2F));
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(CENTER_IN_PARENT);
		noTeacherView.setLayoutParams(layoutParams);
		addView(noTeacherView);

		container = new RelativeLayout(context);
		LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		container.setBackgroundColor(0xffe3e3e3);
		container.setLayoutParams(layoutParams1);

		loadingText = new TextView(context);
		loadingText.setText("老师还未进入教室");
		loadingText.setTextColor(loadingTextColor);
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		loadingText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, loadingDrawableId, 0, 0);
		loadingText.setCompoundDrawablePadding(DensityUtils2.dp2px(8f));
		LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(CENTER_IN_PARENT);
		loadingText.setLayoutParams(layoutParams2);
		// Only when open_camera is true does tapping the loading text reach the callback;
		// otherwise it is plain text.
		if (needOpen)
			loadingText.setOnClickListener(this);
		container.addView(loadingText);

		videoContainer = new FrameLayout(context);
		container.addView(videoContainer);

		if (needClose) {
			closeButton = new ImageView(context);
			closeButton.setImageResource(R2.drawable.video_close);
			LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams3.addRule(ALIGN_PARENT_RIGHT);
			layoutParams3.addRule(ALIGN_PARENT_TOP);
			closeButton.setLayoutParams(layoutParams3);
			// Stays hidden until setSurfaceView attaches video, and is hidden again by
			// removeSurfaceView.
			closeButton.setVisibility(View.GONE);
			int padd = DensityUtils2.dp2px(8f);
			closeButton.setPadding(padd, padd, padd, padd);
			closeButton.setOnClickListener(this);
			container.addView(closeButton);
		}

		// The rotate button needs both the rotate_camera attribute and the AppConfig switch.
		if (needRotate && AppConfig.getAutoRotationCameraSwitch()) {
			rotateButton = new ImageView(context);
			rotateButton.setImageResource(R2.drawable.ic_rotate);
			int w = DensityUtils2.dp2px(35f);
			LayoutParams layoutParams8 = new LayoutParams(w, w);
			layoutParams8.addRule(ALIGN_PARENT_START);
			layoutParams8.addRule(ALIGN_PARENT_TOP);
			rotateButton.setLayoutParams(layoutParams8);
			int padd = DensityUtils2.dp2px(8f);
			rotateButton.setPaddingRelative(padd, padd, padd, padd);
			rotateButton.setOnClickListener(this);
			container.addView(rotateButton);
			//一分钟后隐藏按钮
			hideHandler.sendMessageDelayed(hideHandler.obtainMessage(),60 * 1000);
		}

		nameView = new TextView(context);
		nameView.setTextColor(0xffffffff);
		nameView.setMaxLines(1);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		int p8 = DensityUtils2.dp2px(8f);
		nameView.setPadding(p8, 0, 0, 0);
		LayoutParams layoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams4.addRule(ALIGN_PARENT_BOTTOM);
		layoutParams4.addRule(ALIGN_PARENT_LEFT);
		// Keeps the name from running under the voice icon, which carries this id when need_mic is
		// true.
		layoutParams4.addRule(LEFT_OF, R2.id.tag_secend);
		nameView.setLayoutParams(layoutParams4);
		container.addView(nameView);

		if (hasVolume) {
			voiceIcon = new ImageView(context);
			voiceIcon.setImageResource(R2.drawable.icon_youth_voice_volume_1);
			voiceIcon.setScaleType(ImageView.ScaleType.FIT_XY);
			LayoutParams layoutParams5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams5.addRule(ALIGN_PARENT_RIGHT);
			layoutParams5.addRule(ALIGN_PARENT_BOTTOM);
			voiceIcon.setLayoutParams(layoutParams5);
			voiceIcon.setId(R2.id.tag_secend);  //防止跟name重叠
			container.addView(voiceIcon);
		}

		addView(container);

		typedArray.recycle();
	}

	/**
	 * Only hides the rotate button, which is null unless it was created in initViews.
	 */
	private Handler hideHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (rotateButton != null) {
				rotateButton.setVisibility(GONE);
			}
		}
	};

	private void startVoiceAnimation(ImageView view) {
		if (view == null) {
			return;
		}
		// A fresh AnimationDrawable is loaded on every call, so each start plays from the first
		// frame; the old one is stopped first so two animations never run on the icon.
		AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R2.drawable.anim_youthclass_voice);
		stopVoiceAnimation(view);
		view.setImageDrawable(drawable);
		drawable.start();
	}

	private void stopVoiceAnimation(ImageView view) {
		if (view == null) {
			return;
		}
		Drawable drawable = view.getDrawable();
		if (drawable != null && drawable instanceof AnimationDrawable) {
			AnimationDrawable drawable1 = (AnimationDrawable) drawable;
			if (drawable1.isRunning()) {
				drawable1.stop();
			}
		}
		// Always puts back the static icon, whether or not an animation was running.
		view.setImageResource(R2.drawable.icon_youth_voice_volume_1);
	}

	/**
	 * Mode 1 hides the current SurfaceView and any other value shows it; with no SurfaceView
	 * attached only the mode is stored.
	 */
	public void setDisplayMode(int mode) {
		this.displayMode = mode;
		if (surfaceView == null) {
			return;
		}
		if (displayMode == 1) {
			surfaceView.setVisibility(INVISIBLE);
		} else {
			surfaceView.setVisibility(VISIBLE);
		}
	}

	/**
	 * Inverse of detachContainer: removes the container from whatever parent holds it and re-adds
	 * it here full-size, on top of the placeholder label.
	 */
	public void restoreContainer() {
		if (container == null) {
			return;
		}
		ViewGroup parent = (ViewGroup) container.getParent();
		if (parent != null) {
			parent.removeView(container);
		}
		LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(container, layoutParams1);
	}

	public void setLoading(String txt) {
		setLoadingText(0, txt);
	}

	/**
	 * Null or empty names are ignored, so the previous name stays shown.
	 */
	public void setName(String name) {
		if (TextUtils.isEmpty(name)) {
			return;
		}
		nameView.setText(name);
	}

	/**
	 * Any positive value animates the voice icon; zero or negative stops it and shows the static
	 * icon; does nothing when need_mic was false.
	 */
	public void setVoiceActive(int voice) {
		if (voice > 0) {
			startVoiceAnimation(voiceIcon);
		} else {
			stopVoiceAnimation(voiceIcon);
		}
	}

	/**
	 * Replaces whatever video was attached, since videoContainer is emptied first; mode 0 shows
	 * the new view and any other mode keeps it invisible.
	 */
	public void setSurfaceView(SurfaceView view) {
		if (closeButton != null)
			closeButton.setVisibility(VISIBLE);
		surfaceView = view;
		videoContainer.removeAllViews();
		if (view != null) {
			if (videoContainer != null) {
				videoContainer.addView(view);
				if (displayMode == 0) {
					view.setVisibility(VISIBLE);
				} else {
					view.setVisibility(INVISIBLE);
				}
			}
		}
	}

	/**
	 * The argument is only hidden; the view actually cleared is whatever videoContainer holds.
	 */
	public void removeSurfaceView(SurfaceView view) {
		if (closeButton != null)
			closeButton.setVisibility(GONE);
		surfaceView = null;
		videoContainer.removeAllViews();
		if (view != null) {
			view.setVisibility(GONE);
		}
	}

	/**
	 * A drawableId of 0 keeps the current top drawable and changes only the text.
	 */
	public void setLoadingText(int drawableId, String msg) {
		loadingText.setText(msg);
		if (drawableId != 0) {
			loadingText
					.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
		}
	}

	/**
	 * Takes the container out of its parent and hands it to the caller, leaving the placeholder
	 * label visible here until restoreContainer is called.
	 */
	public View detachContainer() {
		if (container == null) {
			return container;
		}
		ViewGroup parent = (ViewGroup) container.getParent();
		if (parent != null) {
			parent.removeView(container);
		}
		return container;
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			if (callback != null) {
				callback.onPageResume();
			}
		} else if (v == loadingText) {
			if (callback != null) {
				callback.onPageFinish();
			}
		} else if (v == rotateButton) {
			if (callback != null) {
				callback.onPageStart();
			}
		}
	}

	public void setCallback(H5Hooks callback) {
		this.callback = callback;
	}
}

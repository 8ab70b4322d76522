/*
 * Overlay that shows where the teacher and student video windows sit: it inflates its layout,
 * binds the child views, sizes them from the class video window width and height, and removes
 * itself from its parent on any tap. attachTo places it in a parent at full display height, and
 * its context must be an Activity for that cast to work.
 */
package com.gardenor.youthclass.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.basiclib.common.utils.AppInfoUtils;

import res.R;
import res.R2;

public class ClassGuideView extends FrameLayout implements View.OnClickListener {

	@BindView(R2.id.ll_video_guide)
	View mLayoutVideoGuide;
	@BindView(R2.id.iv_video_guide_tea)
	ImageView mIvTeaVideoGuide;
	@BindView(R2.id.iv_video_guide_stu)
	ImageView mIvStuVideoGuide;
	@BindView(R2.id.guide_close_my_video)
	View mLayoutGuideCloseMyVideo;

	public ClassGuideView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public ClassGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ClassGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Does nothing when the view is already detached, so a repeat tap is harmless.
	 */
	private void removeFromParent() {
		if (getParent() == null) {
			return;
		}
		((ViewGroup) getParent()).removeView(this);
	}

	private void initView(Context context) {
		// Inflated with a null root, so the layout root's own params are dropped and addView gives
		// it default FrameLayout params.
		View v = LayoutInflater.from(context).inflate(R.layout.activity_pdf_video_guide, null);
		addView(v);
		// Must run before the sizing below, because the bound fields are null until then.
		ButterKnife.bind(this, v);
		setOnClickListener(this);
		ViewGroup.LayoutParams lp = mLayoutVideoGuide.getLayoutParams();
		lp.width = ClassConf.VIDEO_WINDOW_WIDTH;
		// Twice one window's height, so the teacher and student images fit stacked inside it.
		lp.height = ClassConf.VIDEO_WINDOW_HEIGHT * 2;
		mLayoutVideoGuide.setLayoutParams(lp);
		lp = mIvTeaVideoGuide.getLayoutParams();
		lp.width = ClassConf.VIDEO_WINDOW_WIDTH;
		lp.height = ClassConf.VIDEO_WINDOW_HEIGHT;
		mIvTeaVideoGuide.setLayoutParams(lp);
		// The same params object is shared with the teacher image, so both get identical size.
		mIvStuVideoGuide.setLayoutParams(lp);
		// 关闭视频指示即位置
		int h = (int) (AppInfoUtils.screenShortSide * 0.064F);
		// Height is 6.4% of the short screen side, e.g. a 1080 px short side gives (int) 69.12 =
		// 69 px.
		lp = mLayoutGuideCloseMyVideo.getLayoutParams();
		lp.width = ClassConf.VIDEO_WINDOW_WIDTH;
		lp.height = h;
		mLayoutGuideCloseMyVideo.setLayoutParams(lp);
		mLayoutGuideCloseMyVideo.setVisibility(View.GONE);
	}

	public void attachTo(ViewGroup parent) {
		// Throws ClassCastException if the view was created with a non-Activity context.
		Activity act = (Activity) getContext();
		DisplayMetrics metrics = act.getResources().getDisplayMetrics();
		// Uses the display's pixel height rather than MATCH_PARENT, so the overlay height does not
		// depend on the parent's size.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.heightPixels);
		// A view that still has a parent cannot be added again, so it is detached first; this lets
		// attachTo move the overlay.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		parent.addView(this, lp);
	}

	@Override
	public void onClick(View v) {
		removeFromParent();
	}
}

/*
 * A LinearLayout panel that asks whether the user wants to keep taking lessons with a teacher,
 * showing the teacher's avatar, name, a question and an explanation, with two buttons whose clicks
 * go to this view's onClick. Building the view inflates the layout and sends a page-view event to
 * two analytics services. The size from the latest measure pass is stored so the slide methods can
 * move the panel by its own width or height. slideInFromTop makes the panel visible as it drops
 * in, and slideOutToTop sets it to GONE once it has risen out. bindTeacher fills the texts and
 * starts the avatar load.
 */
package com.gardenor.kid.biz.teacher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 询问是否继续与该外教上课的视图
 */
public class ContinueTeaView extends LinearLayout implements View.OnClickListener {

	// 头像
	private WebImageView mAvatar;
	// 名字
	private TextView mTvName;
	// 标题
	private TextView mTvTitle;
	// 描述
	private TextView mTvDesc;
	// 不确定
	private Button mBtnNotSure;
	// 愿意
	private Button mBtnSure;

	/**
	 * Height taken from the last measure spec; it stays 0 until the first onMeasure, so a slide
	 * started before layout moves the panel 0 px.
	 */
	private int mHeight;

	private int mWidth;

	/**
	 * Both constructors run initView, so a panel built in code and one inflated from XML get the
	 * same children and fire the same analytics events.
	 */
	public ContinueTeaView(Context context) {
		super(context);

		initView();
	}

	public ContinueTeaView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	/**
	 * 记录测量得到的宽高
	 * 
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getSize returns the size the parent offers, not the measured size: under AT_MOST with
		// 1920 px offered and 600 px of content, mHeight is 1920, so the slides travel 1920 px.
		mHeight = MeasureSpec.getSize(heightMeasureSpec);
		mWidth = MeasureSpec.getSize(widthMeasureSpec);
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initView() {
		setBackgroundColor(Color.parseColor("#f6f6f6"));
		// Inflating with this as the root attaches the layout's views as children, which the
		// findViewById calls below need.
		View.inflate(getContext(), R.layout.fragment_continue_tea, this);

		mAvatar = (WebImageView) findViewById(R.id.im_tea_avatar);
		mTvName = (TextView) findViewById(R.id.tv_name);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvDesc = (TextView) findViewById(R.id.tv_desc);

		mBtnNotSure = (Button) findViewById(R.id.btn_not_sure);
		mBtnSure = (Button) findViewById(R.id.btn_sure);

		mBtnNotSure.setOnClickListener(this);
		mBtnSure.setOnClickListener(this);

		// These events fire once per constructed instance, when the view is built rather than when
		// it is shown.
		MobclickAgent.onEvent(getContext(), "ContinuedRate", "展示页面");
		DataCollect.onPvEvent(getContext(), "PG_ContinuedRate");
	}

	/**
	 * 立即将视图向右平移一个宽度的距离
	 */
	public void slideInHorizontally() {
		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
		// With a duration of 0 the translationX jumps straight to mWidth, moving the panel one
		// width to the right; the interpolator has no visible effect.
		ObjectAnimator translateY = ObjectAnimator
				.ofFloat(ContinueTeaView.this, "translationX", new float[] { 0, mWidth });
		translateY.setDuration(0);
		translateY.setInterpolator(interpolator);
		translateY.start();
	}

	/**
	 * 持有的对象从上方滑入动画
	 */
	public void slideInFromTop() {
		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
		// Starting at -mHeight puts the panel entirely above its place, e.g. with mHeight 800 it
		// moves from -800 to 0 over 500 ms.
		ObjectAnimator translateY = ObjectAnimator.ofFloat(ContinueTeaView.this, "translationY", new float[] { -mHeight, 0 });
		translateY.setDuration(500);
		translateY.setInterpolator(interpolator);
		translateY.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				// Visibility is set when the animation starts, so a panel left GONE by
				// slideOutToTop appears as it begins to drop.
				setVisibility(VISIBLE);
			}
		});
		translateY.start();
	}

	/**
	 * 持有的对象滑出到顶部
	 */
	public void slideOutToTop() {
		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
		ObjectAnimator translateY = ObjectAnimator.ofFloat(ContinueTeaView.this, "translationY", new float[] { 0, -mHeight });
		translateY.setDuration(500);
		translateY.setInterpolator(interpolator);
		translateY.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// GONE at the end frees the panel's layout space; translationY stays at -mHeight,
				// the same value slideInFromTop starts from.
				setVisibility(GONE);
			}
		});
		translateY.start();
	}

	/**
	 * 绑定老师信息
	 * 
	 * @param avatarUrl
	 * @param name
	 */
	public void bindTeacher(String avatarUrl, String name) {
		// Both values are needed; if either is null nothing changes and the earlier texts and
		// avatar stay.
		if (name == null || avatarUrl == null) {
			return;
		}

		mAvatar.loadImage(avatarUrl, R.drawable.tea);
		mTvName.setText(name);
		// The name is inserted into both the title question and the description.
		mTvTitle.setText(String.format("您是否愿意今后继续与%s上课?", name));
		mTvDesc.setText(String.format("选择愿意, %s将添加到您的收藏外教中, 今后将会为您优先推荐", name));
	}

	/**
	 * 响应点击事件
	 * 
	 * @param v
	 *            点击的视图
	 */
	@Override
	public void onClick(View v) {
	}

}

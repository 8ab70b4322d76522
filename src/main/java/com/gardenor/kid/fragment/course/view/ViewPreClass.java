/*
 * Lists the preparation videos for a course item. setData stores the item and rebinds; every
 * existing row is hidden first, and only type 3 items with a video list reuse or inflate
 * item_video rows so that each video has one visible row. Rows are never removed, only hidden, so
 * the container keeps as many rows as the largest list seen. Each visible row carries its
 * ClassVideoBean as tag; onClick reads it back and passes it to dispatchVideoClick, which prefers
 * the ccId player over a plain URL. onClick also logs an analytics event for video types 1, 2 and
 * 3.
 */
package com.gardenor.kid.fragment.course.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabResp.CourseTabItemBean;
import com.gardenor.kid.fragment.course.CourseItemActionListener;
import com.gardenor.kid.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 上课前准备的VIEW
 */

public class ViewPreClass extends FrameLayout implements View.OnClickListener {

	/**
	 * Kept so ensureVideoCount can inflate rows without looking up an inflater each time.
	 */
	LayoutInflater layoutInflater;

	/**
	 * Set through setOnclickListener; while it is null, row clicks do nothing.
	 */
	CourseItemActionListener listener;
	@BindView(R.id.tv_pre_class)
	TextView tvPreClass;
	@BindView(R.id.ll_container)
	LinearLayout llContainer;
	private CourseTabItemBean courseItem;

	public ViewPreClass(@NonNull Context context) {
		this(context, null);
	}

	public ViewPreClass(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPreClass(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		layoutInflater = LayoutInflater.from(getContext());
		layoutInflater.inflate(R.layout.view_pre_class, this);
		// Binding must follow the inflate, so that the bound ids exist in this view.
		ButterKnife.bind(this);
	}

	/**
	 * 保证子View的个数不少于视频的个数
	 *
	 * @param videoCount 视频个数
	 */
	private void ensureVideoCount(int videoCount) {
		if (videoCount > 0) {
			//需要增加的数量
			int addCount = videoCount - llContainer.getChildCount();
			addCount = addCount < 0 ? 0 : addCount;

			for (int i = 0; i < addCount; i++) {
				//填充VIEW
				View inflate = layoutInflater.inflate(R.layout.item_video, null);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The first row in the container gets no top margin; each later row gets 3dp.
				if (llContainer.getChildCount() != 0) {
					layoutParams.topMargin = CommonUtil.dp(3);
				}
				inflate.setLayoutParams(layoutParams);
				llContainer.addView(inflate);
			}

		}
	}

	/**
	 * 设置数据，课程类型为3，才显示上课准备
	 *
	 * @param courseItem 课程信息
	 */
	public void setData(CourseTabItemBean courseItem) {
		this.courseItem = courseItem;
		bindVideoItems();
	}

	/**
	 * 绑定视频
	 */
	private void bindVideoItems() {
		// Only type 3 binds videos. Rows already bound are hidden first, so other types show none.
		hideVideoItems();
		if (this.courseItem != null && this.courseItem.type == 3) { // 只显示上课准备的item

			// A null list returns with no rows shown.
			if (this.courseItem.classVideo == null) {
				return;
			}

			int videoCount = courseItem.classVideo.size();

			//确保这个Layout中的子View不少于视频的个数
			ensureVideoCount(videoCount);

			for (int i = 0; i < videoCount; i++) {

				CourseTabItemBean.ClassVideoBean videoBean = courseItem.classVideo.get(i);

				// ensureVideoCount guarantees this child exists; rows past videoCount stay GONE
				// from hideVideoItems.
				View video = llContainer.getChildAt(i);
				video.setVisibility(View.VISIBLE);
				video.setTag(videoBean);
				video.setOnClickListener(this);

				TextView tvTitle = (TextView) video.findViewById(R.id.tv_title);
				RelativeLayout rlWhole = (RelativeLayout) video.findViewById(R.id.rl_whole);
				ImageView ivVideo = (ImageView) video.findViewById(R.id.iv_video);

				tvTitle.setText(videoBean.videoName);

				int[] res = getVideoBackgrounds(videoBean.type);
				rlWhole.setBackgroundResource(res[0]);
				// For type 1 the icon is -1, so no image is set, and the icon is made invisible
				// below anyway.
				if (res[1] > 0) {
					ivVideo.setImageResource(res[1]);
				}

				ivVideo.setVisibility(videoBean.type == 1 ? View.INVISIBLE : View.VISIBLE);//类型1不显示视频按钮
			}
		}
	}

	/**
	 * 根据视频类型返回背景和图标资源，无图标时为-1
	 */
	private int[] getVideoBackgrounds(int type) {
		// -1 marks a missing resource; type 1 gets only a background, type 2 gets blue, and any
		// other type gets green.
		int contLayRes = -1, imgRes = -1;
		switch (type) {
			case 1:
				contLayRes = R.drawable.bg_pre_class_prepare;
				break;
			case 2:
				contLayRes = R.drawable.bg_video_blue;
				imgRes = R.drawable.icon_video_blue;
				break;
			default:
				contLayRes = R.drawable.bg_video_green;
				imgRes = R.drawable.icon_video_green;
				break;
		}
		return new int[]{contLayRes, imgRes};
	}

	/**
	 * 隐藏所有子View
	 */
	private void hideVideoItems() {
		int childCount = llContainer.getChildCount();
		if (childCount == 0) {
			return;
		}

		for (int i = 0; i < childCount; i++) {
			View child = llContainer.getChildAt(i);
			child.setVisibility(View.GONE);
		}


	}

	public void setOnclickListener(CourseItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {

			Object tag = v.getTag();
			// The instanceof test rejects a null tag and any view other than a bound row.
			if (tag == null || !(tag instanceof CourseTabItemBean.ClassVideoBean)) {
				return;
			}

			CourseTabItemBean.ClassVideoBean classVideo = (CourseTabItemBean.ClassVideoBean) v.getTag();

			dispatchVideoClick(classVideo);

			// The type 1 check is separate from the checks below; types other than 1, 2 or 3 log
			// no event.
			if (classVideo.type == 1) {
				MobclickAgent.onEvent(getContext(), "PreviewVideo");
			}

			if (classVideo.type == 2) {
				MobclickAgent.onEvent(getContext(), "LearnMoreAbout51Talk");
			} else if (classVideo.type == 3) {
				MobclickAgent.onEvent(getContext(), "PrepareVideo");
			}
		}
	}

	/**
	 * 进行视频查看
	 *
	 * @param bean 视频信息
	 */
	private void dispatchVideoClick(CourseTabItemBean.ClassVideoBean bean) {
		if (bean == null || listener == null) {
			return;
		}
		// 优先使用ccid播放
		if (!TextUtils.isEmpty(bean.ccId)) {
			listener.playCcVideo(bean.ccId, bean.videoName);
		} else if (!TextUtils.isEmpty(bean.videoUrl)) {
			listener.playVideo(bean.videoName, bean.videoUrl, bean.videoHeadPic);
		}
	}
}

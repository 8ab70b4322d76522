/*
 * Builds a growth-card share banner entirely in code. A container with a rounded background holds
 * a white title with a right arrow and sits at the bottom of this frame, and a mascot image is
 * overlaid at the bottom-right corner. Tapping the container logs two analytics events that carry
 * the current appointId, then opens the growth card page for that id. setAppointId must be called
 * before a tap for the events and navigation to carry an id, and the card size getters report real
 * values only after layout.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.util.AppNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 宝贝成长卡片分享view
 */
public class BabyShareCardView extends FrameLayout implements View.OnClickListener {

	private TextView cardTitle;
	private ViewGroup cardContainer;
	private ImageView mascotImage;// 卡通形象
	/**
	 * Set through setAppointId and read only in onClick; it stays null until set, and null is then
	 * passed to both analytics and navigation.
	 */
	private String appointId;

	public BabyShareCardView(Context context) {
		super(context);
		initViews(context);
	}

	public BabyShareCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public BabyShareCardView(Context context, AttributeSet attrs, int propertyId) {
		super(context, attrs, propertyId);
		initViews(context);
	}

	/**
	 * The container is added first and the mascot second, so the FrameLayout draws the mascot
	 * above the card where they overlap.
	 */
	private void initViews(Context context) {
		// 生成卡片
		cardTitle = new TextView(context);
		cardTitle.setTag(R.id.tag_first);
		cardTitle.setText("宝贝成长卡片");
		cardTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_grawth_right_arrow, 0);
		cardTitle.setCompoundDrawablePadding(DensityUtil.dp2px(9f));
		cardTitle.setTextColor(Color.WHITE);
		cardTitle.setTextSize(18f);
		int topBottomPadding = DensityUtil.dp2px(14f);
		cardTitle.setPadding(DensityUtil.dp2px(24f), topBottomPadding, 0, topBottomPadding);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM;
		cardTitle.setLayoutParams(layoutParams);

		cardContainer = new FrameLayout(context);
		// onClick recognizes this container by the id tag_secend assigned below, so that id and
		// the switch case in onClick must stay in sync.
		cardContainer.setOnClickListener(this);
		cardContainer.setBackgroundColor(Color.TRANSPARENT);
		cardContainer.setId(R.id.tag_secend);
		cardContainer.setBackgroundResource(R.drawable.bg_share_growth_corner);
		LayoutParams layparamTitle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layparamTitle.gravity = Gravity.BOTTOM;
		cardContainer.setLayoutParams(layparamTitle);
		cardContainer.addView(cardTitle);
		// 添加卡片
		addView(cardContainer);

		// 添加卡通形象
		LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		mascotImage = new ImageView(context);
		mascotImage.setId(R.id.tag_third);
		mascotImage.setImageResource(R.drawable.img_mather);
		mascotImage.setLayoutParams(layoutParams2);
		addView(mascotImage);

	}

	/**
	 * Returns 0 until the container has been laid out, because View.getWidth is only set during
	 * layout; the same holds for getCardHeight.
	 */
	public int getCardWidth() {
		return cardContainer.getWidth();// 卡片的宽度
	}

	public int getCardHeight() {
		return cardContainer.getHeight();// 卡片的高度
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.tag_secend:
			// 统计
			HashMap<String, String> map = new HashMap<String, String>(1);
			map.put("appointid", appointId);
			DataCollect.onPvEvent(getContext(), "PG_BABY_GROWTH_CARD", map);

			MobclickAgent.onEvent(getContext(), "OpenGrowCard");
			// The cast requires this view to live in an Activity context; any other Context throws
			// ClassCastException here, after both analytics events have already fired.
			AppNavigator.openGrowthCard((Activity) getContext(), appointId);
			break;

		default:
			break;
		}
	}
}

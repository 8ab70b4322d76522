/*
 * A PopupWindow whose content is a single padded TextView, white on orange, built in the
 * constructor. Tapping the tip dismisses it. The transparent background drawable together with
 * outside touch lets a tap outside the popup dismiss it as well. show places the popup below an
 * anchor and does nothing when the page is closing or there is no anchor.
 */
package com.gardenor.kid.biz.course.schedule.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.kid.R;

/**
 * 新用户约课引导：在预约按钮下方提示去预约，点提示或点外面时收起
 */
public class BespokeBtnGuideView extends PopupWindow {

	public BespokeBtnGuideView(Context context) {
		super(context);
		TextView tip = new TextView(context);
		tip.setText(R.string.booking_btn_guide);
		tip.setTextColor(Color.WHITE);
		// 8dp is converted to pixels once and used on all four sides.
		int padding = DensityUtils2.dp2px(8f);
		tip.setPadding(padding, padding, padding, padding);
		tip.setBackgroundColor(0xFFFF8200);
		tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(tip);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Works together with the background drawable above, so touches outside the popup close
		// it.
		setOutsideTouchable(true);
	}

	/** 在 anchor 下方（偏移 xOffset、yOffset）显示；页面已关时不显示 */
	public void show(Activity activity, View anchor, int xOffset, int yOffset) {
		// Showing a popup on the window of a finishing Activity would fail, so in that case the
		// call returns without showing anything.
		if (activity == null || activity.isFinishing() || anchor == null) {
			return;
		}
		showAsDropDown(anchor, xOffset, yOffset);
	}
}

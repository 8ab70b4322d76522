/*
 * Builds a horizontal title-bar strip of three icon buttons: one opens the app's system settings,
 * one opens a share dialog, and one toggles a drop-down menu of problem reports. A single click
 * listener tells the icons apart and routes each tap to its action. The popup and the share dialog
 * are each built on first use and then reused. Picking a menu entry closes the popup and passes
 * the entry's numeric code and text, taken from two parallel arrays, to the OptionSelectListener
 * set from outside.
 */
package com.gardenor.ac.aiclass.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.kid.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AITitleRightView extends LinearLayout {
	/**
	 * Set by the host to receive problem-report choices; it may stay null, in which case picking
	 * an option only closes the popup.
	 */
	public OptionSelectListener optionListener;
	private ShareDialog shareDialog = null;
	private PopupWindow popupWindow = null;
	/**
	 * Parallel to optionTexts: the row at index i reports optionValues[i] with optionTexts[i], so
	 * both arrays must keep the same length and order.
	 */
	private int[] optionValues = {1, 2, 3};
	private String[] optionTexts = {"听不到老师声音", "看不到教材", "教材画面卡住，不动"};

	public AITitleRightView(Context context) {
		this(context, null);
	}

	public AITitleRightView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AITitleRightView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		setOrientation(HORIZONTAL);
		Context context = getContext();
		final ImageView settingIcon = new ImageView(context);
		settingIcon.setImageResource(R.drawable.ic_aiclass_setting);
		// Wrap-content params with a 10dp right margin, used for the first two icons; the last
		// icon gets default params, so the strip has no trailing gap.
		LayoutParams lp = new LayoutParams(-2, -2);
		lp.rightMargin = DensityUtil.dpToPx(10f);
		ImageView shareWorld = new ImageView(context);
		shareWorld.setImageResource(R.drawable.ic_aiclass_share);
		final ImageView commonIcon = new ImageView(context);
		commonIcon.setImageResource(R.drawable.ic_aiclass_common);
		addView(settingIcon, lp);
		addView(shareWorld, lp);
		addView(commonIcon);

		final OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Views are matched by reference, so each branch fires only for the icon created
				// above.
				if (v == settingIcon) {
					// 点击了设置按钮
					AppExitUtil.openAppSettings(context);
				} else if (v == shareWorld) {
					// 点击分享按钮
					showShareDialog();
				} else if (v == commonIcon) {
					showPopup(v);
				}
			}
		};
		settingIcon.setOnClickListener(listener);
		shareWorld.setOnClickListener(listener);
		commonIcon.setOnClickListener(listener);
	}

	private void showPopup(View anchor) {
		// The first call builds and caches the popup; later calls reuse it, and a tap while it is
		// showing just closes it, so the icon acts as a toggle.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(DensityUtil.dpToPx(160f), DensityUtil.dpToPx(120f));
			popupWindow.setOutsideTouchable(false);
			final LinearLayout popLayout = new LinearLayout(getContext());
			popLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			popLayout.setOrientation(LinearLayout.VERTICAL);
			popLayout.setPadding(0, DensityUtil.dpToPx(20f), 0, 0);
			popLayout.setBackgroundResource(R.drawable.bg_aiclass_settings);

			OnClickListener optionListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					// The local optionListener shadows the field, so the field is reached through
					// AITitleRightView.this.
					if (AITitleRightView.this.optionListener != null) {
						// The tag holds the loop index set when the row was built, and it indexes
						// both arrays.
						int index = (Integer) v.getTag();
						AITitleRightView.this.optionListener.onOptionSelected(optionValues[index], optionTexts[index]);
					}
				}
			};
			TextView optionText;
			View optionDivide;
			int color = Color.parseColor("#EEDC4A");
			for (int i = 0; i < optionValues.length; i++) {
				optionText = new TextView(getContext());
				optionText.setTextColor(Color.parseColor("#EFA72F"));
				optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				optionText.setText(optionTexts[i]);
				optionText.setGravity(Gravity.CENTER);
				optionText.setPadding(0, DensityUtil.dpToPx(4f), 0, DensityUtil.dpToPx(4f));
				optionText.setOnClickListener(optionListener);
				optionText.setTag(i);
				popLayout.addView(optionText);
				if (i < optionValues.length - 1) {
					optionDivide = new View(getContext());
					optionDivide.setBackgroundColor(color);
					popLayout.addView(optionDivide, new ViewGroup.LayoutParams(DensityUtil.dpToPx(140f), DensityUtil.dpToPx(0.5f)));
				}
			}
			popupWindow.setContentView(popLayout);
		} else {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				return;
			}
		}
		// Shifts the 160dp-wide popup 130dp left and 5dp below the anchor, so most of its width
		// sits to the left of the icon.
		PopupWindowCompat.showAsDropDown(popupWindow, anchor, DensityUtil.dpToPx(-130f), DensityUtil.dpToPx(5f), 0);
	}

	/**
	 * 显示分享弹窗
	 */
	private void showShareDialog() {
		if (shareDialog == null) {
			// Requires the view to be created with an Activity context; any other Context makes
			// this cast throw.
			shareDialog = new ShareDialog((Activity) getContext(), 0.8f);
			// 设置分享回调
			shareDialog.setShareListener(new ShareHelper.ShareListener() {

				@Override
				public void onSuccess(SHARE_MEDIA platform) {
					// Both callbacks keep the helper's base handling, then show a toast and close
					// the dialog.
					super.onSuccess(platform);
					PromptManager.showToast("分享成功");
					shareDialog.dismiss();
				}

				@Override
				public void onError(SHARE_MEDIA platform, Throwable err) {
					super.onError(platform, err);
					PromptManager.showToast("分享失败");
					shareDialog.dismiss();
				}
			});

			// 分享内容
			ShareContent sc = new ShareContent();

			// Content is filled in once, when the dialog is first created, so every later share
			// sends the same link, title, text and thumbnail.
			sc.type = 0;
			sc.url = "https://www.company.example";
			sc.title = "我刚刚在ExampleSchool体验了一场精彩有趣的外教课，小伙伴们快来加入我们吧！！";
			sc.description = "我刚刚在ExampleSchool体验了一场精彩有趣的外教课，小伙伴们快来加入我们吧！！";
			sc.thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_for_share);
			shareDialog.setShareContent(sc);
		}
		shareDialog.show();
	}

	/**
	 * Receives the numeric code and display text of the chosen problem report.
	 */
	public interface OptionSelectListener {
		void onOptionSelected(int optionType, String optionText);
	}
}

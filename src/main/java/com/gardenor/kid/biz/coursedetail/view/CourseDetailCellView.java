/*
 * Lays out a settings-style row in a RelativeLayout: an optional divider at the top, a left label
 * with an optional icon, an optional right arrow, and a state slot on the right that shows either
 * text or an icon. Every view is built once from styled attributes read by index. Afterwards, the
 * setStateRes overloads switch which of the two state views is visible, and setLeftText and
 * setArrowVisible adjust the rest.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.AppConstants;
import com.gardenor.kid.R;

/**
 * 课详页cellview
 */
public class CourseDetailCellView extends RelativeLayout {

	/**
	 * Values of the state-mode attribute read at index 2: MODE_NONE hides both state views,
	 * MODE_TEXT shows stateText, and MODE_ICON shows stateIcon.
	 */
	public static final int MODE_NONE = 0;
	public static final int MODE_TEXT = 1;
	public static final int MODE_ICON = 2;

	private TextView leftTextView;
	private TextView stateText;
	private ImageView stateIcon;
	private ImageView arrowIcon;

	public CourseDetailCellView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public CourseDetailCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public CourseDetailCellView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	/**
	 * Attribute indices are fixed positions in AppConstants.Styleable.CourseDetailCellView, so
	 * reordering that array changes which value each read below picks up. The TypedArray is
	 * recycled only at the end, after the last read.
	 */
	private void initAttributes(Context context, AttributeSet attributeSet) {
		TypedArray a = context.obtainStyledAttributes(attributeSet, AppConstants.Styleable.CourseDetailCellView);
		boolean hasLine = a.getBoolean(11, false);
		if (hasLine) {
			View split = new View(context);
			// Read as a raw integer and used directly as the height in pixels, so a value of 1
			// gives a 1px line regardless of screen density.
			int lineWidth = a.getInteger(10, 1);
			RelativeLayout.LayoutParams splitParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					lineWidth);
			int lineColor = a.getColor(9, 0xFFE3E3E3);// 默认是灰色分割线
			split.setBackgroundColor(lineColor);
			split.setLayoutParams(splitParams);
			this.addView(split);
		}
		String lefttext = a.getString(8);
		Drawable lefticon = a.getDrawable(0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		leftTextView = new TextView(context);
		leftTextView.setCompoundDrawablesWithIntrinsicBounds(lefticon, null, null, null);
		leftTextView.setCompoundDrawablePadding(DensityUtil.dp2px(5f));
		leftTextView.setText(lefttext);
		leftTextView.setTextSize(16f);
		leftTextView.setTextColor(0xFF1E1E1E);
		int margin = DensityUtil.dp2px(15f);
		params.setMargins(margin, margin, margin, margin);
		this.addView(leftTextView, params);
		// A value of 0, which is also the default, creates the arrow; any other value leaves
		// arrowIcon null, which setArrowVisible checks for.
		int arrowvisible = a.getInteger(1, 0);
		if (arrowvisible == 0) {// arrow rightmost
			arrowIcon = new ImageView(context);
			arrowIcon.setId(R.id.tag_first);
			arrowIcon.setImageResource(R.drawable.ic_right_gray);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			iconParams.rightMargin = margin;
			this.addView(arrowIcon, iconParams);
		}
		stateIcon = new ImageView(context);
		stateIcon.setImageResource(R.drawable.ic_book_success);
		RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// With an arrow, the state slot sits just left of it through the arrow's id; without one,
		// the state slot takes the right edge itself.
		if (arrowvisible == 0) {
			statusParams.addRule(RelativeLayout.LEFT_OF, R.id.tag_first);
		} else {
			statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		}
		statusParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		statusParams.rightMargin = DensityUtil.dp2px(5f);
		// statusParams is the same object later passed for stateText, so both state views share
		// one set of rules, and margins changed on it afterwards apply to both.
		this.addView(stateIcon, statusParams);

		stateText = new TextView(context);
		// Values outside the three modes match no branch and leave both state views at their
		// default VISIBLE, with the icon showing ic_book_success.
		int statusType = a.getInteger(2, MODE_NONE);
		if (statusType == MODE_TEXT) {
			stateText.setVisibility(View.VISIBLE);
			stateIcon.setVisibility(View.GONE);
			stateText.setText(a.getString(3));
			stateText.setTextColor(a.getColor(5, 0xFFFF3A00));
			Drawable drawable = a.getDrawable(4);
			if (drawable != null) {
				stateText.setBackground(drawable);
				// Padding and margins are applied only when a background drawable is given;
				// without one, they stay 0.
				int sidepadding = (int) a.getDimension(7, 0);
				stateText.setPadding(sidepadding, 0, sidepadding, 0);
				int sidemargin = (int) a.getDimension(6, 0);
				statusParams.setMargins(sidemargin, 0, sidemargin, 0);
			}
		} else if (statusType == MODE_ICON) {
			stateText.setVisibility(View.GONE);
			stateIcon.setVisibility(View.VISIBLE);
		} else if (statusType == MODE_NONE) {
			stateText.setVisibility(View.GONE);
			stateIcon.setVisibility(View.GONE);
		}
		this.addView(stateText, statusParams);
		a.recycle();
	}

	/**
	 * Dispatches on the resource's type name. A string id, e.g. R.string.x, shows text and hides
	 * the icon; a drawable id does the reverse; any other type leaves the cell untouched. An id
	 * that does not resolve makes getResourceTypeName throw Resources.NotFoundException.
	 */
	public void setStateRes(int resId) {
		String typeName = getResources().getResourceTypeName(resId);
		switch (typeName) {
		case "string":
			stateText.setVisibility(View.VISIBLE);
			stateIcon.setVisibility(View.GONE);
			stateText.setText(resId);
			break;
		case "drawable":
			stateText.setVisibility(View.GONE);
			stateIcon.setVisibility(View.VISIBLE);
			stateIcon.setImageResource(resId);
			break;
		default:
			break;
		}
	}

	public void setStateRes(String text) {
		// Null or empty text is ignored and keeps whatever state is currently shown, rather than
		// clearing it.
		if (TextUtils.isEmpty(text))
			return;
		stateText.setVisibility(View.VISIBLE);
		stateIcon.setVisibility(View.GONE);
		stateText.setText(text);
	}

	public void setLeftText(String text) {
		this.leftTextView.setText(text);
	}

	public void setArrowVisible(boolean visible) {
		if (this.arrowIcon == null)
			return;
		// INVISIBLE keeps the arrow's space, so the state views placed left of it do not shift
		// when it is hidden.
		this.arrowIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
}

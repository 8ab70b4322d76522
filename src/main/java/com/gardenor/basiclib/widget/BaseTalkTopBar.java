/*
 * A vertical, skinnable top bar that can reserve room for the status bar and draw a thin grey line
 * along its bottom edge. During construction it adds a blank spacer as its first child when the
 * platform is KitKat or newer. It then reads two XML attributes: whether to show the bottom line
 * and the line's alpha. After inflation it appends the line if the flag is set and the bar has
 * more than one child. The line is created once, on demand, and the setters below change that same
 * line later.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.kid.AppStyleables;
import com.gardenor.kid.R;

import skin.support.widget.SkinCompatLinearLayout;

public class BaseTalkTopBar extends SkinCompatLinearLayout {
	private View divider;
	/**
	 * These defaults apply when the bar is built in code, or when the XML does not set the
	 * attributes.
	 */
	private boolean hasBottomLine = true;
	private float bottomLineAlpha = 1.0f;

	public BaseTalkTopBar(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public BaseTalkTopBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public BaseTalkTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		// The spacer is added before any inflated children, so on these versions it is always
		// child 0 and the real content sits below the status bar area.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View statusBarView = new View(getContext());
			int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					statusBarHeight);
			addView(statusBarView, lp);
		}
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					AppStyleables.ViewStyleables.BaseTalkTopBar);
			// Indices 0 and 1 are positions in the BaseTalkTopBar styleable array, not attribute
			// ids. A missing attribute falls back to true and 1.0.
			hasBottomLine = typedArray.getBoolean(0, true);
			bottomLineAlpha = typedArray.getFloat(1, 1.0f);
			typedArray.recycle();
		}
	}

	/**
	 * The alpha is stored only while the line is enabled. When the line is disabled the call is
	 * ignored, so a line created later uses the earlier value.
	 */
	public void setBottonLineAlpha(float alpha) {
		if (hasBottomLine) {
			bottomLineAlpha = alpha;
			if (divider != null)
				divider.setAlpha(alpha);
		}
	}

	public void setHasBottomLine(boolean has) {
		hasBottomLine = has;
		// The line is created even when has is false. It is then hidden with GONE, so it takes up
		// no height.
		addDivider();
		if (divider != null) {
			divider.setVisibility(hasBottomLine ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// On KitKat and newer the spacer counts toward getChildCount(), so one inflated child is
		// enough. On older versions two inflated children are needed before the line is added.
		if (hasBottomLine && getChildCount() > 1)
			addDivider();
	}

	/**
	 * The line is appended after whatever children exist at that moment, so it ends up last in the
	 * vertical stack. Its height is one raw pixel, not density-scaled.
	 */
	private void addDivider() {
		if (divider == null) {
			divider = new View(getContext());
			divider.setAlpha(bottomLineAlpha);
			divider.setBackgroundColor(ContextCompat.getColor(getContext(),
					R.color.color_E3E3E3));
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 1);
			addView(divider, params);
		}
	}
	
	public View getDivider() {
		return divider;
	}
}

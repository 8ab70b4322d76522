/*
 * ListView with a capped height. After setListViewHeight, onMeasure swaps the height spec for an
 * AT_MOST spec of that many pixels, so the list takes its content height up to that value.
 */
package com.gardenor.kid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度不超过 setListViewHeight 给的值（像素）的 ListView；没给时按内容高
 */
public class MyMaxHeightListView extends ListView {

	/**
	 * -1 means no cap and the parent's spec is used unchanged; any value of 0 or more becomes the
	 * limit, so 0 caps the list at zero pixels.
	 */
	private int listViewHeight = -1;

	public MyMaxHeightListView(Context context) {
		super(context);
	}

	public MyMaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyMaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (listViewHeight > -1) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

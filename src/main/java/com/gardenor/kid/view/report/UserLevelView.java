/*
 * A composite view that inflates a layout holding a LevelView and two TextViews. It forwards the
 * level to the LevelView, and fills in the title and level text when the LevelView calls back
 * through LevelListener. applyLevelOnLayout waits until layout has given this view a non-zero size
 * before calling LevelView.applyLevel. After that it repeats the call only when that size changes.
 */
package com.gardenor.kid.view.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.kid.R;

public class UserLevelView extends FrameLayout implements LevelView.LevelListener {

	/**
	 * View containing concrete levels
	 * 包含级别具体内容的view
	 */
	private LevelView levelView;

	/**
	 * TextView of level
	 */
	private TextView levelText;

	/**
	 * TextView of title
	 */
	private TextView titleView;

	/**
	 * The last non-zero measured size seen by the layout listener. It starts at 0 × 0, so the
	 * first sized layout always triggers applyLevel.
	 */
	private int lastHeight, lastWidth;

	public UserLevelView(Context context) {
		this(context, null);
	}

	public UserLevelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UserLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// Inflates the layout directly into this FrameLayout. The findViewById lookups that follow
		// rely on these ids existing in that layout.
		View.inflate(getContext(), R.layout.item_test_user_level_new, this);
		levelView = (LevelView) findViewById(R.id.v_level_view);
		levelText = (TextView) findViewById(R.id.tv_level);
		titleView = (TextView) findViewById(R.id.tv_title);

		// Registers this view as the listener so the LevelView's callbacks reach setLevelInfo and
		// onLevelEnd.
		levelView.setmLevelListener(this);
	}

	/**
	 * 级别类型（16、10 个级别或 7 个年级）和学员的级别，交给级别圈画出；标题和级别文字随它的回调填上
	 */
	public void setLevel(int levelType, int level) {
		levelView.setLevel(levelType, level);
	}

	/**
	 * Applies the level to the LevelView whenever the measured size of this view changes.
	 */
	public void applyLevelOnLayout(final int width, final int height) {
		// Each call adds one more listener, and none is removed here.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				int h = getMeasuredHeight();
				int w = getMeasuredWidth();

				if (h > 0 && w > 0) {
					// The measured size only decides when to run. applyLevel always receives the
					// width and height passed to this method, captured when it was called.
					if (h != lastHeight || w != lastWidth) {
						lastHeight = h;
						lastWidth = w;
						levelView.applyLevel(width, height);
					}
				}
			}
		});
	}

	@Override
	public void onLevelEnd() {
		// do nothing
	}

	@Override
	public void setLevelInfo(String level, int levelType, int color) {
		// A null or empty level leaves the title, text and colour unchanged.
		if (!TextUtils.isEmpty(level)) {
			// set level
			String text = "";
			// Types 16 and 10 show "LEVEL n" and type 7 shows "GRADE n". Any other type still sets
			// the title and colour, but the level text becomes empty.
			if (levelType == 16 || levelType == 10) {
				text = "LEVEL " + level;
			} else if (levelType == 7) {
				text = "GRADE " + level;
			}

			titleView.setText("您的级别  ");
			levelText.setText(text);
			levelText.setTextColor(color);

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures exactly as a plain FrameLayout.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

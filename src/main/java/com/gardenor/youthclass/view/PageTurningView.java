/*
 * Horizontal pager control built entirely in code: a previous arrow, a page label and a next
 * arrow, each vertically centred and laid out left to right in add order. Taps on the arrows are
 * forwarded to the TitleBarCallback as action 0 for previous and 1 for next. The label only
 * changes when the caller passes new text through setPage.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.h5.TitleBarCallback;
import res.R;

public class PageTurningView extends LinearLayout implements View.OnClickListener {

    /**
     * Three dp converted to pixels once, when the class is initialised; used for the outer padding
     * and the label's side padding.
     */
    private static final int PADDING = DensityUtils2.dp2px(3.0F);
    private ImageView prevButton;
    private ImageView nextButton;
    private TextView pageText;
    private TitleBarCallback callback;

    public PageTurningView(Context context) {
        super(context);
        initView(context);
    }

    public PageTurningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PageTurningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * GONE rather than INVISIBLE, so hidden arrows take no width and the bar shrinks to the label.
     */
    private void setPageEnable(boolean enable) {
        if (enable) {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from each constructor; each call appends three more children, and their add
     * order fixes the left-to-right order.
     */
    public void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        setBackgroundResource(R.drawable.bg_pagenum);
        setPadding(PADDING, PADDING, PADDING, PADDING);

        prevButton = new ImageView(context);
        prevButton.setImageResource(R.drawable.icon_pre_page);
        prevButton.setOnClickListener(this);

        // Each child gets its own params object so one child's gravity or size cannot leak into
        // another.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        prevButton.setLayoutParams(layoutParams);

        addView(prevButton);

        pageText = new TextView(context);
        pageText.setTextColor(0xFFFFFFFF);

        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        // Side padding only, keeping the text clear of the arrows without adding height.
        pageText.setPadding(PADDING, 0, PADDING, 0);
        pageText.setLayoutParams(layoutParams);
        // Placeholder until the first setPage call.
        pageText.setText("0/0");

        addView(pageText);

        nextButton = new ImageView(context);
        nextButton.setImageResource(R.drawable.icon_next_page);
        nextButton.setOnClickListener(this);

        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        nextButton.setLayoutParams(layoutParams);

        addView(nextButton);
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity; clicks from any other view are ignored, and nothing is sent
        // while no callback is set.
        if (v == prevButton) {
            if (callback != null) {
                callback.onAction(0);
            }
        } else if (v == nextButton) {
            if (callback != null) {
                callback.onAction(1);
            }
        }
    }

    /**
     * Passing null stops arrow taps from being reported.
     */
    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    /**
     * Shown exactly as given, e.g. "3/10"; no format is enforced.
     */
    public void setPage(String page) {
        pageText.setText(page);
    }
}

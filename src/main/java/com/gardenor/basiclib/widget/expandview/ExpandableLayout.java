/*
 * Tracks one expanded flag and applies it by switching the visibility of every child after the
 * first. The header click handler is installed once the XML children exist. It calls the optional
 * listener before flipping the state. expand and collapse can also be called directly.
 */
package com.gardenor.basiclib.widget.expandview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开的布局：第一个子 View 是头部，其余是内容。点头部先通知监听者，再展开或收起内容。
 */
public class ExpandableLayout extends LinearLayout {

    private boolean expanded;
    private ClickListener mListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no children there is no header to click, so nothing is wired.
        if (getChildCount() == 0) {
            return;
        }
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                // The listener sees the click before the state flips, so isExpanded there still
                // reports the old state.
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
        // Applies the current state, collapsed unless expand was called earlier, so content
        // children start GONE.
        setContentVisibility(expanded);
    }

    public void setmListener(ClickListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setContentVisibility(true);
    }

    public void collapse() {
        expanded = false;
        setContentVisibility(false);
    }

    private void setContentVisibility(boolean visible) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }
}

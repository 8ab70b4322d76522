/*
 * Title row inflated from a layout holding a title text and a "more" text. Callers set both texts
 * and a click listener after construction, and clicks are routed to the "more" text rather than to
 * the whole bar.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res2.R2;

public class ModuleTitleBar extends LinearLayout {

    private TextView titleView, moreTextView;

    public ModuleTitleBar(Context context) {
        this(context, null);
    }

    public ModuleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View content = inflate(context, R2.layout.view_home_module_title_bar, this);
        titleView = content.findViewById(R2.id.title);
        moreTextView = content.findViewById(R2.id.more_text_view);
    }

    public void setMoreText(String more) {
        // Null or empty text hides the "more" view so it takes no space; any other text makes it
        // visible again, so a later call can restore it.
        if (TextUtils.isEmpty(more)) {
            moreTextView.setVisibility(GONE);
        } else {
            moreTextView.setVisibility(VISIBLE);
            moreTextView.setText(more);
        }
    }

    /**
     * The listener goes to the "more" text, not to this layout, so taps elsewhere on the bar do
     * nothing; passing null clears that text's listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        moreTextView.setOnClickListener(l);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}

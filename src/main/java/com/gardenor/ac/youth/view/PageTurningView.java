/*
 * Builds, in code, a horizontal pill with a previous arrow, a page label and a next arrow, all
 * vertically centred. Arrow taps go to the ClassLayerCallback given through setCallback, as code 0
 * for previous and 1 for next. The owner pushes the label text back through setPage.
 */
package com.gardenor.ac.youth.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

public class PageTurningView extends LinearLayout implements View.OnClickListener {

    /**
     * Computed once when the class loads and reused for the outer padding and for the label's side
     * padding.
     */
    private static final int padding = DensityUtil.dpToPx(3f);
    private ImageView prevButton;
    private TextView pageText;
    private ImageView nextButton;
    private ClassLayerCallback callback;

    public PageTurningView(Context context) {
        super(context);
        init(context);
    }

    public PageTurningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageTurningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this. It adds the three children in order, so the label always sits
     * between the two arrows.
     */
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.bg_pagenum);
        setPadding(padding, padding, padding, padding);

        LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        prevButton = new ImageView(context);
        prevButton.setImageResource(R.drawable.icon_pre_page);
        prevButton.setOnClickListener(this);
        prevButton.setLayoutParams(lp1);
        addView(prevButton);

        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        pageText = new TextView(context);
        pageText.setTextColor(Color.WHITE);
        pageText.setPadding(padding, 0, padding, 0);
        pageText.setLayoutParams(lp2);
        // Placeholder text shown until setPage is first called.
        pageText.setText("0/0");
        addView(pageText);

        LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.gravity = Gravity.CENTER_VERTICAL;
        nextButton = new ImageView(context);
        nextButton.setImageResource(R.drawable.icon_next_page);
        nextButton.setOnClickListener(this);
        nextButton.setLayoutParams(lp3);
        addView(nextButton);
    }

    /**
     * Shows the string exactly as given, for example "3/12"; nothing here formats it or checks its
     * range.
     */
    public void setPage(String pageNumText) {
        pageText.setText(pageNumText);
    }

    // 打开或关闭翻页视图
    private void setPageEnable(boolean enable) {
        // GONE rather than INVISIBLE, so the arrows give up their space and the pill shrinks to
        // the label alone.
        if (enable) {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
    }

    public void setCallback(ClassLayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Taps only come from the two arrows, the only views this listener is registered on; with
        // no callback set, the tap is dropped.
        if (v == prevButton) {  // 上一页
            if (callback != null) callback.call(0);
        } else if (v == nextButton) {   // 下一页
            if (callback != null) callback.call(1);
        }
    }
}

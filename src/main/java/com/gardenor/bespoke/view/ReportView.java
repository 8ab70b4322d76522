/*
 * Builds a level report view entirely in code: a title, a level line, a row of bottom-aligned bars
 * and a button that starts hidden. setLevel fills the level text, rebuilds the bars and decides
 * whether the button shows. A tap on the button goes to the callback set by
 * setOnClickButtonCallBack. The bars share one row by equal weight, and the current level's bar is
 * taller.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.bespoke.bean.LevelBean;

/**
 * 评测报告：当前级别、各级别栏（当前栏加高）和“查看课评”按钮
 */
public class ReportView extends LinearLayout implements View.OnClickListener {

    public interface OnClickButtonCallBack {
        void onClickButton();
    }

    private TextView mLevelView;
    private LinearLayout mBarLayout;
    private TextView mButton;
    private OnClickButtonCallBack mCallBack;

    public ReportView(Context context) {
        this(context, null);
    }

    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16 dp, used as the outer padding and the button's top margin; half of it is the vertical
        // padding of the level text and the button.
        int pad = DensityUtils2.dp2px(16);
        setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("您当前的英语级别");
        title.setTextColor(0xFF333333);
        title.setTextSize(16);
        addView(title);

        mLevelView = new TextView(context);
        mLevelView.setTextColor(0xFF333333);
        mLevelView.setTextSize(22);
        mLevelView.setPadding(0, pad / 2, 0, pad / 2);
        addView(mLevelView);

        mBarLayout = new LinearLayout(context);
        mBarLayout.setOrientation(HORIZONTAL);
        mBarLayout.setGravity(Gravity.BOTTOM);
        // Bottom gravity lines the bars up at their base, so the taller current bar sticks up.
        addView(mBarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mButton = new TextView(context);
        mButton.setText("查看课评");
        mButton.setGravity(Gravity.CENTER);
        mButton.setTextColor(Color.WHITE);
        mButton.setBackgroundColor(0xFF09BDBA);
        mButton.setPadding(pad, pad / 2, pad, pad / 2);
        // Stays hidden until setLevel finds a report flag.
        mButton.setVisibility(GONE);
        mButton.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        addView(mButton, lp);
    }

    public void setOnClickButtonCallBack(OnClickButtonCallBack callBack) {
        mCallBack = callBack;
    }

    public void setLevel(LevelBean bean) {
        if (bean == null) {
            // A null bean leaves whatever the view showed before.
            return;
        }
        int item = bean.currentItem;
        StringBuilder level = new StringBuilder(bean.currentLevel == null ? "" : bean.currentLevel);
        // Names are appended only when currentItem indexes the list: currentLevel "L3", item 1,
        // levelName ["a","b"] and levelNameE ["A"] give "L3 b".
        if (bean.levelName != null && item >= 0 && item < bean.levelName.size()) {
            level.append(' ').append(bean.levelName.get(item));
        }
        if (bean.levelNameE != null && item >= 0 && item < bean.levelNameE.size()) {
            level.append(' ').append(bean.levelNameE.get(item));
        }
        mLevelView.setText(level.toString());

        mBarLayout.removeAllViews();
        // The bar count is the smaller of toalLevel and levelArr's size, so 6 and 4 give 4 bars; a
        // null levelArr gives none.
        int count = bean.levelArr == null ? 0 : Math.min(bean.toalLevel, bean.levelArr.size());
        int unit = DensityUtils2.dp2px(20);
        for (int i = 0; i < count; i++) {
            TextView bar = new TextView(getContext());
            bar.setText(bean.levelArr.get(i));
            bar.setTextSize(10);
            bar.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            bar.setTextColor(i == item ? Color.WHITE : 0xFF333333);
            if (bean.colors != null && i < bean.colors.size()) {
                bar.setBackgroundColor(bean.colors.get(i));
            }
            // Width 0 with weight 1 splits the row evenly; the current bar is 60 dp tall and the
            // others are 40 dp.
            LayoutParams lp = new LayoutParams(0, unit * (i == item ? 3 : 2), 1);
            // This 2 is in raw pixels, not dp.
            lp.leftMargin = 2;
            mBarLayout.addView(bar, lp);
        }

        String report = bean.hasReport;
        // Null, empty, "0" and "n" hide the button; any other value, such as "1", shows it.
        boolean hasReport = !TextUtils.isEmpty(report) && !"0".equals(report) && !"n".equals(report);
        mButton.setVisibility(hasReport ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mButton && mCallBack != null) {
            mCallBack.onClickButton();
        }
    }
}

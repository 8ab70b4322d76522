/*
 * Vertical header built in code, with a SequentialLayout of tag chips above a fixed title. Callers
 * fill it through setHeaderData, which rebuilds the chips from scratch on each call. Both child
 * views are public fields, so the hosting list can reach them directly.
 */
package com.gardenor.kid.biz.teacher.detail.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.SequentialLayout;

import res.R;

import java.util.List;

/**
 * 满意评价列表的头部：评价标签，下面是“精选评价”标题
 */
public class EvaluateTagsHeader extends LinearLayout {

    public SequentialLayout mTags;
    public TextView mTvBestTitle;

    public EvaluateTagsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DensityUtils2.dp2px(14);
        // 14dp on the left, top and right with no bottom padding; the title's own 14dp top padding
        // is what separates it from the tags.
        setPadding(padding, padding, padding, 0);
        mTags = new SequentialLayout(context, null);
        addView(mTags, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvBestTitle = new TextView(context);
        mTvBestTitle.setText("精选评价");
        mTvBestTitle.setTextColor(0xFF1E1E1E);
        mTvBestTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvBestTitle.setPadding(0, padding, 0, 0);
        addView(mTvBestTitle);
    }

    /**
     * 标签格式为 tag(num)，没有标签时隐藏标签栏
     */
    public void setHeaderData(List<String> tags) {
        // Cleared first so that repeated calls replace the chips rather than add to them, and this
        // also happens when the new list is empty.
        mTags.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            mTags.setVisibility(GONE);
            return;
        }
        mTags.setVisibility(VISIBLE);
        // Ten dp between chips, both across and between lines.
        mTags.setSpacing(DensityUtils2.dp2px(10), DensityUtils2.dp2px(10));
        int paddingTB = DensityUtils2.dp2px(4);
        int paddingLR = DensityUtils2.dp2px(6);
        for (int i = 0; i < tags.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
            tv.setTextColor(0xFF26B7FF);
            tv.setBackgroundResource(R.drawable.tea_detail_tag_bg);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Each string is shown exactly as given, with no formatting applied here.
            tv.setText(tags.get(i));
            mTags.addView(tv);
        }
    }
}

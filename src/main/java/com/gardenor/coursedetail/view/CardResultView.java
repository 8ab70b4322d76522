package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

/**
 * 打卡结果（月份标题、卡片列表、左右翻月、分享），打卡页 activity_card_before 里的 card_result_view
 */
public class CardResultView extends LinearLayout {

    TextView mTvTimeTitle;
    NestedScrollView mScrollView;
    ColumnLayout mCardList;
    ImageView mBtnLeft;
    ImageView mBtnRight;
    Button mBtnShare;
    TextView mTvContent;

    public CardResultView(Context context) {
        this(context, null);
    }

    public CardResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.activity_card_result_layout, this);
        ButterKnife.bind(this);
    }
}

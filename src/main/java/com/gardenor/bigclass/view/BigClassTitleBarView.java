/*
 * Builds the classroom's title bar in code: a back button on the left, a centred pill with a star
 * icon and the running star total, and a help button on the right. Taps on back and help go to a
 * TitleBarCallback as action codes 3 and 9. setTotalStar updates the shown total. getStarLocation
 * gives the star icon's screen position, which the star overlay uses as its flight target.
 */
package com.gardenor.bigclass.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.bigclass.R;

import app.h5.TitleBarCallback;

public class BigClassTitleBarView extends FrameLayout implements View.OnClickListener {

    /**
     * Padding shared by the back and help buttons, converted from dp to pixels once when the class
     * loads.
     */
    private static final int PADDING_H = DensityUtils2.dp2px(16);
    private static final int PADDING_V = DensityUtils2.dp2px(6);

    private ImageView backIcon;
    private ImageView starIcon;
    private TextView starCountText;
    private ImageView helpIcon;

    private TitleBarCallback callback;

    public BigClassTitleBarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BigClassTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigClassTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 标题栏背景颜色
        this.setBackgroundColor(0xffffe69c);

        // 返回按钮
        backIcon = new ImageView(context);
        backIcon.setImageResource(R.drawable.ic_back_class);
        backIcon.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A FrameLayout stacks its children, so each one is placed by gravity alone: back on the
        // left, the star pill centred, help on the right. None of them reserves room for the
        // others.
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        backIcon.setLayoutParams(params);
        backIcon.setOnClickListener(this);
        this.addView(backIcon);

        // 星星背景按钮
        LinearLayout starContainer = new LinearLayout(context);
        starContainer.setBackgroundResource(R.drawable.bg_big_class_title_star);
        starContainer.setPadding(DensityUtils2.dp2px(8), DensityUtils2.dp2px(2), DensityUtils2.dp2px(12), DensityUtils2.dp2px(2));
        starContainer.setGravity(Gravity.CENTER_VERTICAL);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        starContainer.setLayoutParams(params);
        starContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(starContainer);
        // 星星按钮
        starIcon = new ImageView(context);
        starIcon.setImageResource(R.drawable.ic_star_class);
        starContainer.addView(starIcon);
        // 星星总数
        starCountText = new TextView(context);
        // Shows 0 until setTotalStar is called. The size 12 is in sp, the TextView default unit.
        starCountText.setText("0");
        starCountText.setTextSize(12);
        starCountText.setTextColor(Color.WHITE);
        starCountText.setGravity(Gravity.CENTER_VERTICAL);
        starCountText.setPadding(DensityUtils2.dp2px(8), 0, 0, 0);
        starContainer.addView(starCountText);

        // 帮助按钮
        helpIcon = new ImageView(context);
        helpIcon.setImageResource(R.drawable.ic_help_class);
        helpIcon.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        helpIcon.setLayoutParams(params);
        helpIcon.setOnClickListener(this);
        this.addView(helpIcon);
    }

    public void getStarLocation(int[] position) {
        // Fills the caller's array with the star icon's screen x and y, so the array needs at
        // least two elements.
        starIcon.getLocationOnScreen(position);
    }

    @Override
    public void onClick(View v) {
        // Only back and help have listeners here. A tap is dropped while no callback is set.
        if (v == backIcon) {
            if (callback != null) {
                callback.onAction(3);
            }
        } else if (v == helpIcon) {
            if (callback != null) {
                callback.onAction(9);
            }
        }
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置累计星星总数的显示
     */
    public void setTotalStar(int starTotal) {
        if (starCountText != null) {
            starCountText.setText(String.valueOf(starTotal));
        }
    }
}

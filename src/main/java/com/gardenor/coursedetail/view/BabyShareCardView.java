/*
 * Builds a clickable card in code and aligns it to the bottom of this view: a strip with a rounded
 * background holds a white title with a trailing arrow, and an image sits over the strip's
 * bottom-right corner. Tapping the strip logs a page-view event and an analytics event, then opens
 * the baby share screen. All three steps use the id stored through setAppointId. The size getters
 * let a parent read the strip's and the image's size after layout.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.coursedetail.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class BabyShareCardView extends FrameLayout implements View.OnClickListener {
    private TextView titleView;
    private ViewGroup cardLayout;
    private ImageView iconView;

    private String appointId;
    public BabyShareCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BabyShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BabyShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Child order matters here. The strip is added before the image, so the image is drawn on top
     * where the two overlap at the bottom-right.
     */
    private void initView(Context context) {
        titleView = new TextView(context);
        titleView.setTag(R.id.tag_first);
        titleView.setText("宝贝成长卡片");
        titleView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_grawth_right_arrow, 0);
        titleView.setCompoundDrawablePadding(DensityUtils2.dp2px(9));
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        int padding = DensityUtils2.dp2px(14);
        // The title has 24dp padding on the left, 14dp on the top and bottom, and none on the
        // right. The arrow sits 9dp after the text.
        titleView.setPadding(DensityUtils2.dp2px(24), padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        titleView.setLayoutParams(params);

        FrameLayout layout = new FrameLayout(context);
        // The listener goes on the inner strip, not on this view. Taps on the part of the image
        // outside the strip are not handled, and onClick recognises the strip by its id.
        layout.setOnClickListener(this);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setId(R.id.tag_secend);
        layout.setBackgroundResource(R.drawable.bg_share_growth_corner);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params2);
        layout.addView(titleView);

        addView(layout);
        cardLayout = layout;

        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.tag_third);
        imageView.setImageResource(R.drawable.img_mather);
        imageView.setLayoutParams(params3);

        addView(imageView);
        iconView = imageView;
    }

    /**
     * These read the children's laid-out size, so they return 0 until a layout pass has run.
     */
    public int getCardHeight() {
        return cardLayout.getHeight();
    }

    public int getCardWidth() {
        return cardLayout.getWidth();
    }

    public int getIconHeight() {
        return iconView.getHeight();
    }

    @Override
    public void onClick(View v) {
        // Only the strip carries this id and this listener; any other view passed in is ignored.
        if (v.getId() == R.id.tag_secend) {
            Map<String, String> map = new HashMap<>(1);
            // If setAppointId was not called before the tap, appointId is null here. That null
            // goes into the map and is also passed to the router as it is.
            map.put("appointid", appointId);
            DataCollect.onPvEvent(getContext(), "PG_BABY_GROWTH_CARD", map);

            MobclickAgent.onEvent(getContext(), "OpenGrowCard");

            PageRouterUtil.openBabyShareActivity(getContext(), appointId);
        }
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }
}

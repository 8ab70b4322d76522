package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.multiclass.R;

import app.h5.TitleBarCallback;

/**
 * Switches between a collapsed state that shows only a zoom icon and an expanded state that also
 * shows the user's avatar with a star-count badge. Each tap on the view flips zoomState, changes
 * the view's width, swaps the background and icon, and reports an action code to the callback. The
 * width change goes through the parent's RelativeLayout.LayoutParams, so the view must sit inside
 * a RelativeLayout such as the bottom bar. The avatar and star count are set from outside, and the
 * badge's screen position is exposed for callers.
 */
public class MultiClassFullScreenView extends LinearLayout implements View.OnClickListener {

    /**
     * Taps switch the width between these two values: 50 dp collapsed and 88 dp expanded.
     */
    private static final int COLLAPSED_WIDTH = DensityUtils2.dp2px(50);
    private static final int EXPANDED_WIDTH = DensityUtils2.dp2px(88);
    private static final int AVATAR_SIZE = DensityUtils2.dp2px(38);
    private static final int PADDING = DensityUtils2.dp2px(1);

    // 1：收起；2：展开
    private int zoomState = 1;
    /**
     * Points at the avatar-and-star frame, the part that is hidden while collapsed.
     */
    private FrameLayout expandedLayout;
    private ImageView avatarView;
    private ImageView zoomIcon;
    private TextView starNumView;

    private DisplayImageOptions displayOptions;

    private TitleBarCallback callback;

    public MultiClassFullScreenView(Context context) {
        super(context);

        initViews(context);
    }

    public MultiClassFullScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public MultiClassFullScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        int defaultAvatar = R.drawable.icon_none_light;
        displayOptions = ImageDisplayHelper.buildRoundedOptions(defaultAvatar, 300);

        setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);

        FrameLayout avatarStarLayout = new FrameLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(avatarStarLayout, params);

        avatarView = new ImageView(context);
        FrameLayout.LayoutParams ftParams = new FrameLayout.LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
        ftParams.gravity = Gravity.CENTER_VERTICAL;
        ftParams.leftMargin = PADDING;
        avatarView.setLayoutParams(ftParams);
        avatarView.setImageResource(defaultAvatar);
        // The 1 dp padding insets the image so the background drawable stays visible around it.
        avatarView.setPadding(PADDING, PADDING, PADDING, PADDING);
        avatarView.setBackgroundResource(R.drawable.circle_white2);
        avatarStarLayout.addView(avatarView);

        starNumView = new TextView(context);
        starNumView.setBackgroundResource(R.drawable.icon_star_other_tree);
        starNumView.setPadding(PADDING, PADDING, PADDING, PADDING);
        ftParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-right gravity puts the star badge over the lower-right corner of the avatar
        // frame.
        ftParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        starNumView.setText("0");
        starNumView.setGravity(Gravity.CENTER);
        starNumView.setTextColor(0xFF000000);
        starNumView.setTextSize(12);
        avatarStarLayout.addView(starNumView, ftParams);
        // Starts GONE to match the initial collapsed state, zoomState 1.
        avatarStarLayout.setVisibility(GONE);

        expandedLayout = avatarStarLayout;

        zoomIcon = new ImageView(context);
        zoomIcon.setImageResource(R.drawable.icon_material_zoom);
        zoomIcon.setPadding(DensityUtils2.dp2px(5 * 2), DensityUtils2.dp2px(5 * 2), DensityUtils2.dp2px(10 * 2), DensityUtils2.dp2px(5 * 2));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;
        addView(zoomIcon, params1);

        setOnClickListener(this);
        // Initial collapsed width; a parent such as the bottom bar may replace these params.
        setLayoutParams(new RelativeLayout.LayoutParams(COLLAPSED_WIDTH, LayoutParams.WRAP_CONTENT));
    }

    public Point getStarLocationOnScreen() {
        // getLocationOnScreen fills x then y, so the returned Point is the badge's top-left corner
        // in screen pixels.
        int[] returnValue = new int[2];
        starNumView.getLocationOnScreen(returnValue);
        int x = returnValue[0];
        int y = returnValue[1];
        return new Point(x, y);
    }

    @Override
    public void onClick(View view) {
        // Only taps on this view itself act; it is the only view this listener is registered on.
        if (view == this) {
            // Throws ClassCastException if the parent did not give this view RelativeLayout
            // params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            if (zoomState == 1) {
                zoomState = 2;
                // Expanding changes only the width, for example from 50 dp to 88 dp, shows the
                // avatar frame, switches to the scale icon and reports action 7; the branch below
                // reverses each step and reports 12.
                params.width = EXPANDED_WIDTH;
                setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green);
                expandedLayout.setVisibility(VISIBLE);
                zoomIcon.setImageResource(R.drawable.icon_material_scale);
                if (callback != null) {
                    callback.onAction(7);
                }
            } else if (zoomState == 2) {
                zoomState = 1;
                params.width = COLLAPSED_WIDTH;
                setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
                expandedLayout.setVisibility(GONE);
                if (callback != null) {
                    callback.onAction(12);
                }
                zoomIcon.setImageResource(R.drawable.icon_material_zoom);
            }
        }
    }

    public void setAvatar(String url) {
        ImageLoader.getInstance().displayImage(url, avatarView, displayOptions);
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    public void setStarNum(int starNum) {
        // Any int is shown as its decimal text, negative values included.
        starNumView.setText(String.valueOf(starNum));
    }
}

/*
 * Builds a toggle that switches between a collapsed state showing only a zoom icon and an expanded
 * state that also shows the user's avatar with a star count badge. Tapping the view flips
 * expandState between 1 and 2, changes its width between 50dp and 88dp, swaps the background and
 * zoom icon, and reports action 7 on expand and 12 on collapse to the TitleBarCallback. The
 * callback is optional; without one the toggle still changes state. setStarNum and setAvatar
 * update the expanded part whether or not it is shown. getStarLocationOnScreen reports the badge's
 * screen position.
 */
package com.gardenor.ac.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.h5.TitleBarCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.exercises.utils.ImageOptionsFactory;

public class MultiClassFullScreenView extends LinearLayout implements
        View.OnClickListener {

    private static final int avatarSize = DensityUtil.dp2px(38f);
    private static final int collapsedWidth = DensityUtil.dp2px(50f);
    private static final int expandedWidth = DensityUtil.dp2px(88f);
    private static final int padding = DensityUtil.dp2px(1f);

    private FrameLayout expandedLayout;
    private ImageView avatarView, zoomIcon;
    private TextView starCountView;

    /**
     * 1 means collapsed and 2 means expanded; it starts at 1 to match the 50dp width and the
     * hidden avatar area set in initViews.
     */
    private int expandState = 1;

    private DisplayImageOptions displayOptions;
    private TitleBarCallback callback;

    public MultiClassFullScreenView(Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassFullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassFullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        displayOptions = ImageOptionsFactory.create(R.drawable.icon_none_light, 300);
        setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
        // left
        FrameLayout left = new FrameLayout(context);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.gravity = Gravity.CENTER_VERTICAL;
        addView(left, leftParams);
        avatarView = new ImageView(context);
        FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(avatarSize, avatarSize);
        avatarParams.gravity = Gravity.CENTER_VERTICAL;
        avatarParams.leftMargin = padding;
        avatarView.setLayoutParams(avatarParams);
        avatarView.setImageResource(R.drawable.icon_none_light);
        // A 1dp padding over a white circle background leaves a thin white border around the
        // loaded image.
        avatarView.setPadding(padding, padding, padding, padding);
        avatarView.setBackgroundResource(R.drawable.circle_white2);
        left.addView(avatarView);
        starCountView = new TextView(context);
        starCountView.setBackgroundResource(R.drawable.icon_star_other_tree);
        starCountView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams starCountParams = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        starCountParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Shows 0 until setStarNum supplies a count.
        starCountView.setText("0");
        starCountView.setGravity(Gravity.CENTER);
        starCountView.setTextColor(Color.BLACK);
        starCountView.setTextSize(12);
        left.addView(starCountView, starCountParams);
        // The avatar and badge are hidden in the collapsed state; onClick shows them on expand.
        left.setVisibility(View.GONE);
        this.expandedLayout = left;
        // right
        zoomIcon = new ImageView(context);
        zoomIcon.setImageResource(R.drawable.icon_material_zoom);
        // The right padding is 20dp against 10dp on the other sides.
        zoomIcon.setPadding(DensityUtil.dp2px(10f), DensityUtil.dp2px(10f), DensityUtil.dp2px(20f),
                DensityUtil.dp2px(10f));
        LinearLayout.LayoutParams zoomParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoomParams.gravity = Gravity.CENTER_VERTICAL;
        addView(zoomIcon, zoomParams);

        setOnClickListener(this);
        // onClick casts getLayoutParams to RelativeLayout.LayoutParams, so this view must have
        // RelativeLayout parameters when it is tapped; the bottom bar replaces these with its own
        // RelativeLayout parameters.
        setLayoutParams(new RelativeLayout.LayoutParams(collapsedWidth, ViewGroup.LayoutParams
                .WRAP_CONTENT));
    }

    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The view registers only itself as a click source, so other views are ignored.
        if (v == this) {
            // The width is changed on the existing params object rather than on a new one.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            // Example: the first tap moves 1 to 2, widens 50dp to 88dp, shows the avatar area and
            // sends 7; a second tap moves back to 1 and 50dp and sends 12.
            if (expandState == 1) {
                expandState = 2;
                params.width = expandedWidth;
                setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green);
                expandedLayout.setVisibility(View.VISIBLE);
                zoomIcon.setImageResource(R.drawable.icon_material_scale);
                if (callback != null) {
                    callback.onAction(7);
                }
            } else if (expandState == 2) {
                expandState = 1;
                params.width = collapsedWidth;
                setBackgroundResource(R.drawable.btn_rectangle_blue_stoke_green1);
                expandedLayout.setVisibility(View.GONE);
                if (callback != null) {
                    // On collapse the callback runs before the zoom icon is reset, unlike the
                    // expand branch, where the icon changes first.
                    callback.onAction(12);
                }
                zoomIcon.setImageResource(R.drawable.icon_material_zoom);
            }
        }
    }

    public void setStarNum(int starNum) {
        starCountView.setText(String.valueOf(starNum));
    }

    public void setAvatar(String url) {
        ImageLoader.getInstance().displayImage(url, avatarView, displayOptions);
    }

    public Point getStarLocationOnScreen() {
        int[] location = new int[2];
        // Reads the top-left corner of the badge in screen pixels, so the result depends on the
        // current layout and expand state.
        starCountView.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }
}

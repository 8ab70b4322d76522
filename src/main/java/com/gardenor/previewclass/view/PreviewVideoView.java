/*
 * A FrameLayout that holds a student's video tile: the inflated PreViewSelfView fills it inside an
 * 8 dp margin, and a star-count label sits at its end edge on top. Every public method except the
 * star ones forwards to the self view, which renders the surface, the name, the loading text and
 * the H5 hooks.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.previewclass.R;

import app.h5.H5Hooks;

/**
 * 学生上课视频容器
 */
public class PreviewVideoView extends FrameLayout {

    private PreViewSelfView selfView;
    private TextView starView;

    public PreviewVideoView(Context context) {
        super(context);
        initViews(context);
    }

    public PreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PreviewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(final Context context) {
        // Inflating with a null root ignores the layout root's own layout parameters, so explicit
        // params are set below.
        selfView = (PreViewSelfView) LayoutInflater.from(context).inflate(R.layout.layout_student_video, null);
        // The video fills this container; the screen helper of the activity sizes the container.
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int margin = DensityUtil.dpToPx(8);
        videoParams.setMargins(margin, margin, margin, margin);
        videoParams.gravity = Gravity.CENTER_VERTICAL;
        addView(selfView, videoParams);


        starView = new TextView(context);
        // The star icon sits to the left of the count text.
        starView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_star_other_tree, 0, 0, 0);
        starView.setCompoundDrawablePadding(DensityUtil.dpToPx(5));
        starView.setText("0");
        starView.setTextColor(0xFF999999);
        // setTextSize with no unit is in sp.
        starView.setTextSize(12);
        LayoutParams starLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        starLP.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // Keeps the count 8 dp from the container's end edge.
        starLP.rightMargin = DensityUtil.dpToPx(8);
        starView.setLayoutParams(starLP);
        starView.setId(R.id.tag_secend);
        addView(starView);
    }

    /**
     * Only positive counts replace the text; zero or a negative value leaves the previous count,
     * which starts as "0".
     */
    public void setStarCount(int star) {
        if (star > 0) {
            starView.setText(String.valueOf(star));
        }
    }

    /**
     * Returns the label's top-left corner in screen pixels, read at the moment of the call, so it
     * is only meaningful after layout.
     */
    public Point getStarLocationOnScreen() {
        int[] location = new int[2];
        starView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return new Point(x, y);
    }

    public void attachSurface(SurfaceView videoView) {
        if (selfView != null) {
            selfView.setPreview(videoView);
        }
    }

    public void detachSurface(SurfaceView videoView) {
        if (selfView != null) {
            selfView.removePreview(videoView);
        }
    }

    public void setName(String name) {
        // Null or empty names leave the current name unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (selfView != null) {
            selfView.setName(name);
        }
    }

    public void setLoading(final String text) {
        // Plain loading text always uses state 0.
        setLoadingState(0, text);
    }

    public void setLoadingState(final int state, final String text) {
        if (selfView != null) {
            selfView.setLoadingText(state, text);
        }
    }


    public void setCallback(H5Hooks callback) {
        if (selfView != null) {
            selfView.setCallback(callback);
        }
    }
}

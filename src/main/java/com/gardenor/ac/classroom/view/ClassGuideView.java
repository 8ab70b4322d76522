/*
 * Shows an overlay that guides the user through the class video area and removes itself on any
 * click. Every constructor inflates the guide layout, binds its views with Butterknife and sizes
 * them from the ClassParams video dimensions and the screen width. attachTo moves the overlay into
 * a container, and a click on it calls dismiss, which detaches it.
 */
package com.gardenor.ac.classroom.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.ac.openclass.mgr.layout.ClassParams;
import com.gardenor.basiclib.base.util.DisplayConfig;
import com.gardenor.kid.R;

public class ClassGuideView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.ll_video_guide)
    View mLayoutVideoGuide;
    @BindView(R.id.iv_video_guide_tea)
    ImageView mIvTeaVideoGuide;
    @BindView(R.id.iv_video_guide_stu)
    ImageView mIvStuVideoGuide;
    @BindView(R.id.guide_close_my_video)
    View mLayoutGuideCloseMyVideo;

    public ClassGuideView(Context context) {
        super(context);
        initViews(context);
    }

    public ClassGuideView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }

    public ClassGuideView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView gives it FrameLayout's default params instead.
        View root = inflater.inflate(R.layout.activity_pdf_video_guide, null);
        addView(root);
        ButterKnife.bind(this, root);
        setOnClickListener(this);
        // 计算宽高
        ViewGroup.LayoutParams params = mLayoutVideoGuide.getLayoutParams();
        params.width = ClassParams.videoWidth;
        // For example, a video height of 180 gives a guide area 360 high.
        params.height = ClassParams.videoHeight * 2; // 两倍高度
        mLayoutVideoGuide.setLayoutParams(params);

        params = mIvTeaVideoGuide.getLayoutParams();
        params.width = ClassParams.videoWidth;
        params.height = ClassParams.videoHeight;
        mIvTeaVideoGuide.setLayoutParams(params);
        // The student image receives the same params object as the teacher image, so both share
        // one size and any later change to it affects both.
        mIvStuVideoGuide.setLayoutParams(params);
        // 设置我的视频背景高度
        int height = (int) (DisplayConfig.screenWidth * 0.064f);
        params = mLayoutGuideCloseMyVideo.getLayoutParams();
        params.width = ClassParams.videoWidth;
        params.height = height;
        mLayoutGuideCloseMyVideo.setLayoutParams(params);
        // Sized here but hidden, and nothing in this class shows it again.
        mLayoutGuideCloseMyVideo.setVisibility(GONE);
    }

    public void attachTo(ViewGroup container) {
        // Throws ClassCastException unless the context is an Activity.
        Resources res = ((Activity) getContext()).getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Full width and the display's full pixel height, not the container's height.
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dm.heightPixels
        );
        // Detach first, because adding a view that still has a parent throws
        // IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, lps);
    }

    private void dismiss() {
        // Does nothing when the view is already detached.
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}

/*
 * Builds a video tile for a class in code: a grey placeholder with a centred hint, covered by a
 * loading layer. That layer holds the loading text, a frame for a SurfaceView supplied from
 * outside, an optional close button, a name label and an optional voice-level icon. Callers hand
 * in or clear the surface, set the texts, drive the voice animation with a level and switch
 * mState, which decides whether the surface shows. The loading layer can be detached to be shown
 * elsewhere and attached back. Clicks on the close button or the loading text go to one
 * YouthClassVideoCallback.
 */
package com.gardenor.ac.youth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.KidResources;
import com.gardenor.kid.R;

public class YouthClassVideoView extends RelativeLayout implements View.OnClickListener {

    /**
     * Both hooks are empty by default, so a subclass overrides only the clicks it cares about.
     */
    public static abstract class YouthClassVideoCallback {
        public void onCloseClick() {
        }

        public void onTeacherClick() {
        }
    }

    private ViewGroup mLoadingLayout;
    private TextView mTvLoading;
    private TextView mTvName;
    private ImageView mIvVoice;

    private ImageView mIvClose;
    private SurfaceView mSurface;
    private ViewGroup mSurfaceContainer;
    /**
     * Decides surface visibility and starts at 0: setSurfaceView shows the surface only when this
     * is 0, and setState hides it only for 1.
     */
    private int mState;
    private YouthClassVideoCallback mCallback;

    public YouthClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public YouthClassVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mState = 0;
        // Attributes are read by index: 0 feeds the loading icon, 1 its text colour, 2 the close
        // button, 3 the voice icon and 4 whether the loading text takes clicks.
        TypedArray ta = context.obtainStyledAttributes(attrs, KidResources.Styleable.YouthClassVideoView);
        boolean showClose = ta.getBoolean(2, false);
        boolean showSwitch = ta.getBoolean(4, false);
        boolean showVoice = ta.getBoolean(3, true);
        final int srcImg = ta.getResourceId(0,
                R.drawable.icon_big_class_video);
        final int srcColor = ta.getColor(1, 0xFF666666);
        this.setBackgroundColor(0xFFE3E3E3);

        // placeholder shown behind the loading layout
        TextView textView = new TextView(context);
        textView.setText("已上讲台");
        textView.setTextColor(0xFF666666);
        textView.setTextSize(12);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_youth_no_teacher, 0, 0);
        textView.setCompoundDrawablePadding(DensityUtil.dp(2));
        RelativeLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        this.addView(textView);

        // The layer fills the parent and paints the same grey as the tile, so while it is attached
        // it hides the placeholder text beneath it.
        mLoadingLayout = new RelativeLayout(context);
        final LayoutParams containerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mLoadingLayout.setBackgroundColor(0xFFE3E3E3);
        mLoadingLayout.setLayoutParams(containerParams);

        mTvLoading = new TextView(context);
        mTvLoading.setText("老师还未进入教室");
        mTvLoading.setTextColor(srcColor);
        mTvLoading.setTextSize(12);
        mTvLoading.setCompoundDrawablesRelativeWithIntrinsicBounds(0, srcImg, 0, 0);
        mTvLoading.setCompoundDrawablePadding(DensityUtil.dp(8));

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        mTvLoading.setLayoutParams(layoutParams);
        // Without this attribute the loading text takes no clicks, so onTeacherClick can never
        // fire.
        if (showSwitch) {
            mTvLoading.setOnClickListener(this);
        }
        mLoadingLayout.addView(mTvLoading);
        // container
        mSurfaceContainer = new FrameLayout(context);
        mLoadingLayout.addView(mSurfaceContainer);

        //close
        if (showClose) {
            mIvClose = new ImageView(context);
            mIvClose.setImageResource(R.drawable.video_close);
            LayoutParams paramsClose = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            paramsClose.addRule(ALIGN_PARENT_RIGHT);
            paramsClose.addRule(ALIGN_PARENT_TOP);
            mIvClose.setLayoutParams(paramsClose);
            // Stays hidden until a surface is set; setSurfaceView shows it and clearSurfaceView
            // hides it again.
            mIvClose.setVisibility(GONE);
            int padding = DensityUtil.dp(8);
            mIvClose.setPadding(padding, padding, padding, padding);
            mIvClose.setOnClickListener(this);
            mLoadingLayout.addView(mIvClose);
        }

        // name
        mTvName = new TextView(context);
        mTvName.setTextColor(0xFFFFFFFF);
        mTvName.setMaxLines(1);
        mTvName.setEllipsize(TextUtils.TruncateAt.END);
        int tmpPadding = DensityUtil.dp(8);
        mTvName.setPadding(tmpPadding, 0, 0, 0);
        LayoutParams layoutParamsName = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsName.addRule(ALIGN_PARENT_BOTTOM);
        layoutParamsName.addRule(ALIGN_PARENT_LEFT);
        // The name ends at the left edge of the view with id tag_secend, which is the voice icon
        // that receives this id below.
        layoutParamsName.addRule(LEFT_OF, R.id.tag_secend);
        mTvName.setLayoutParams(layoutParamsName);
        mLoadingLayout.addView(mTvName);
        // voice volume
        if (showVoice) {
            mIvVoice = new ImageView(context);
            mIvVoice.setImageResource(R.drawable.icon_youth_voice_volume_1);
            mIvVoice.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams layoutParamsVoice = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParamsVoice.addRule(ALIGN_PARENT_RIGHT);
            layoutParamsVoice.addRule(ALIGN_PARENT_BOTTOM);
            mIvVoice.setLayoutParams(layoutParamsVoice);
            mIvVoice.setId(R.id.tag_secend);
            mLoadingLayout.addView(mIvVoice);
        }

        this.addView(mLoadingLayout);
        ta.recycle();
    }

    /**
     * Replaces whatever the frame held with the new surface, and a null surface just empties the
     * frame. Visibility follows mState, so a surface set while the state is 1 starts hidden.
     */
    public void setSurfaceView(SurfaceView surface) {
        if (mIvClose != null) {
            mIvClose.setVisibility(VISIBLE);
        }
        mSurface = surface;
        mSurfaceContainer.removeAllViews();
        if (mSurface != null && mSurfaceContainer != null) {
            mSurfaceContainer.addView(mSurface);
            mSurface.setVisibility(mState == 0 ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Empties the frame and forgets the surface; the view passed in is set to GONE and need not be
     * the one that was shown.
     */
    public void clearSurfaceView(SurfaceView invalid) {
        if (mIvClose != null) {
            mIvClose.setVisibility(GONE);
        }
        mSurface = null;
        mSurfaceContainer.removeAllViews();
        if (invalid != null) {
            invalid.setVisibility(GONE);
        }
    }

    /**
     * A null or empty name is ignored, so the previous name stays.
     */
    public void setName(String name) {
        if (TextUtils.isEmpty(name)) return;
        mTvName.setText(name);
    }

    public void setLoading(String content) {
        setLoadingText(0, content);
    }

    /**
     * A resId of 0 keeps the current top drawable and changes only the text.
     */
    public void setLoadingText(int resId, String content) {
        mTvLoading.setText(content);
        if (resId != 0) {
            mTvLoading.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
        }
    }

    /**
     * Any positive level starts the animation, and zero or below stops it. When the voice icon was
     * not created, mIvVoice is null and both calls do nothing.
     */
    public void setVoiceActive(int level) {
        if (level > 0) {
            startVoiceAnim(mIvVoice);
        }
        else {
            stopVoiceAnim(mIvVoice);
        }
    }
    //---------- Voice animation ----------

    private void startVoiceAnim(ImageView voice) {
        if (voice == null) return;
        Drawable current = voice.getDrawable();
        if (current instanceof AnimationDrawable && ((AnimationDrawable) current).isRunning()) return;

        // The resource must be an animation list, or the cast fails. A fresh drawable is loaded
        // only when no animation is already running.
        AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_voice);
        // Stopping first restores the static icon, which the new animation then replaces.
        stopVoiceAnim(voice);
        voice.setImageDrawable(anim);
        anim.start();
    }

    private void stopVoiceAnim(ImageView voice) {
        if (voice == null) return;
        Drawable drawable = voice.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            if (anim.isRunning()) {
                anim.stop();
            }
        }
        // Always ends on the static first-level icon, whether or not an animation was running.
        voice.setImageResource(R.drawable.icon_youth_voice_volume_1);
    }

    /**
     * 分离加载页，由外部控制显示
     */
    public View detachLoadingLayout() {
        // mLoadingLayout is always set in initView, so this returns the layer, removed from
        // whatever parent it had, for the caller to add elsewhere.
        if (mLoadingLayout == null) return null;
        ViewGroup parent = (ViewGroup) mLoadingLayout.getParent();
        if (parent != null) {
            parent.removeView(mLoadingLayout);
        }
        return mLoadingLayout;
    }

    public void attachLoadingLayout() {
        if (mLoadingLayout == null) return;
        ViewGroup parent = (ViewGroup) mLoadingLayout.getParent();
        if (parent != null) {
            parent.removeView(mLoadingLayout);
        }
        // Re-adds the layer as the last child at full size, so it draws on top again, even when it
        // was already attached here.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(mLoadingLayout, params);
    }

    /**
     * The state is stored even when there is no surface, so a later setSurfaceView applies it;
     * only 1 hides the surface, and any other value shows it.
     */
    public void setState(int newState) {
        mState = newState;
        if (mSurface == null) return;
        mSurface.setVisibility(newState == 1 ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Both branches check mCallback, because setCallback may never be called or may be given
        // null.
        if (v == mIvClose) {
            if (mCallback != null) {
                mCallback.onCloseClick();
            }
        } else if (v == mTvLoading) {
            if (mCallback != null) {
                mCallback.onTeacherClick();
            }
        }
    }

    public void setCallback(YouthClassVideoCallback callback) {
        mCallback = callback;
    }
}

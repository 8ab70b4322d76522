/*
 * Builds a title bar in code, with a back text and icon on the left, an optional StarProgressView
 * inflated in the centre and a help icon on the right. The star setters pass through to the
 * progress view and do nothing when it was not created. Clicks on back and help are forwarded to a
 * ClassLayerCallback as the codes 3 and 9.
 */
package com.gardenor.ac.youth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.ac.openclass.callback.ClassLayerCallback;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.KidResources;
import com.gardenor.kid.R;

public class YouthTitleBarView extends FrameLayout implements View.OnClickListener {

    /**
     * Shared padding for the back and help views, so both have the same touch area around their
     * icons.
     */
    private static final int PADDING_H = DensityUtil.dp(16);
    private static final int PADDING_V = DensityUtil.dp(6);

    private TextView mTvBack;
    private StarProgressView mStarProgress;
    private ImageView mIvHelp;
    private ClassLayerCallback mCallback;

    public YouthTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public YouthTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, KidResources.Styleable.YouthTitleBarView);
        // Attribute index 0 defaults to true, so the progress view is built unless the layout
        // turns it off.
        boolean hasDegree = ta.getBoolean(0, true);
        // 返回按钮
        mTvBack = new TextView(context);
        mTvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back_class, 0, 0, 0);
        mTvBack.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        // Starts with only the back icon; setTitle later puts text beside it.
        mTvBack.setText("");
        mTvBack.setGravity(Gravity.CENTER_VERTICAL);
        mTvBack.setTextColor(0xFF8E5B2F);
        mTvBack.setTextSize(14);
        LayoutParams paramsBack = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        paramsBack.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        mTvBack.setLayoutParams(paramsBack);
        mTvBack.setOnClickListener(this);
        this.addView(mTvBack);
        // 进度条
        if (hasDegree) {
            // Inflated with no parent, so the layout params set below are the ones used; the cast
            // fails if the layout's root is not a StarProgressView.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_star_progress, null);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            mStarProgress = (StarProgressView) view;
            this.addView(view);
        }
        // 帮助
        mIvHelp = new ImageView(context);
        mIvHelp.setImageResource(R.drawable.ic_help_class);
        mIvHelp.setPadding(PADDING_H, PADDING_V, PADDING_H, PADDING_V);
        LayoutParams paramsHelp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        paramsHelp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        mIvHelp.setLayoutParams(paramsHelp);
        mIvHelp.setOnClickListener(this);
        this.addView(mIvHelp);

        ta.recycle();
    }

    public void setTitle(String content) {
        mTvBack.setText(content);
    }

    /**
     * Each star setter checks for null, because the progress view exists only when hasDegree was
     * true.
     */
    public void setProgress(int progress) {
        if (mStarProgress != null) {
            mStarProgress.setProgress(progress);
        }
    }

    public void setTotalStar(int starCount) {
        if (mStarProgress != null) {
            mStarProgress.setTotalStar(starCount);
        }
    }

    public void setCurrentStar(int starCount) {
        if (mStarProgress != null) {
            mStarProgress.setCurrentStar(starCount);
        }
    }

    /**
     * Returns null when the bar was built without progress, so callers must check the result.
     */
    public StarProgressView getStarProgressView() {
        return mStarProgress;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent without a callback, and each view always sends its own fixed code.
        if (v == mTvBack) {
            if (mCallback != null) {
                mCallback.call(3);
            }
        } else if (v == mIvHelp) {
            if (mCallback != null) {
                mCallback.call(9);
            }
        }
    }

    public void setCallback(ClassLayerCallback callback) {
        mCallback = callback;
    }
}

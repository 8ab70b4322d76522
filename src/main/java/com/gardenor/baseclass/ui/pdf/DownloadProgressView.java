/*
 * A full-size overlay that shows a loading label, a progress bar and a percentage bubble that
 * slides sideways as bytes arrive. attachTo places it over a parent, and setState switches between
 * the initial, failed, downloading and hidden looks. updateProgress turns byte counts into a
 * percentage that drives the bar, the text and the bubble's offset. In the failed state a
 * transparent mask covers the view; tapping it hides the mask and passes the tap to the listener
 * given to setLayerClickListener.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baseconfig.R;
import baseconfig.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.DensityUtils2;

import java.util.Locale;

public class DownloadProgressView extends RelativeLayout{

    /**
     * These four fields are filled by ButterKnife.bind in initView and set back to null by the
     * binding's unbind.
     */
    @BindView(R2.id.tv_loading_txt)
    TextView mTvLoadingTxt;
    @BindView(R2.id.sb_downacpdf_custom)
    ProgressBar mSeekbar;
    @BindView(R2.id.tv_downacpdf_Pop)
    TextView mProgressText;
    @BindView(R2.id.ll_downacpdf_pop)
    View mProgressLayout;

    /**
     * Created on the first failure and reused by later ones.
     */
    private View                   mMaskView;
    private OnClickListener        mLayerClickListener;
    /**
     * Horizontal pixels the bubble moves for each percent; integer division drops any remainder.
     */
    private int pixelsPerPercent;

    public DownloadProgressView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DownloadProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DownloadProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void showMask(){
        if (mMaskView == null){
            mMaskView = new View(getContext());
            // Color 0 is fully transparent, so the mask catches taps meant for the views below
            // without changing how anything looks.
            mMaskView.setBackgroundColor(0);
            mMaskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mMaskView.setOnClickListener(v -> onMaskClick(v));
            // Added last, so it is drawn on top and gets touches before the other children.
            addView(mMaskView);
        }
        mMaskView.setVisibility(View.VISIBLE);
    }

    private void initView(Context context) {
        // The layout is inflated without attaching, then added here, so the root keeps its own
        // layout params. bind has to come after addView so its lookups find the children.
        View root = LayoutInflater.from(context).inflate(R.layout.download_pdf_progress, this, false);
        addView(root);
        ButterKnife.bind(this);

        int left = DensityUtils2.dp2px(context, 60f);
        // For example, with a screen width of 1080 and dp2px giving 180, the result is (1080 -
        // 180) / 100 = 9 pixels per percent.
        pixelsPerPercent = (getResources().getDisplayMetrics().widthPixels - left) / 100;
        mSeekbar.setProgress(0);
        mProgressText.setText("0%");
    }

    private void onMaskClick(View v){
        // The mask hides itself before the callback runs, and the next failure shows it again
        // through showMask.
        mMaskView.setVisibility(View.GONE);
        if (mLayerClickListener != null){
            mLayerClickListener.onClick(v);
        }
    }

    public void attachTo(final ViewGroup parent){
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A view can have only one parent, and addView throws if it already has one, so the view
        // is detached first.
        if (getParent() != null){
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, lp);
    }

    /**
     * 设置需要展示的状态样式
     * @param type 展示类型 0 初始化，1、2 加载失败，3 隐藏，4 正在下载
     */
    public void setState(int type) {
        // Types outside 0 to 4 change nothing.
        switch (type) {
            // 初始化
            case 0:
                mProgressLayout.setVisibility(View.VISIBLE);
                mSeekbar.setVisibility(View.VISIBLE);
                mSeekbar.setProgress(0);
                if (mTvLoadingTxt != null){
                    mTvLoadingTxt.setText("教材加载中...");
                }
                mProgressText.setText("0%");
                mProgressLayout.scrollTo(0, 0);
                break;

            // 加载失败
            case 2:
            case 1:
                // A failure hides the bubble but keeps its space, and resets its offset and text
                // to 0%.
                mProgressLayout.setVisibility(View.INVISIBLE);
                mProgressLayout.scrollTo(0, 0);
                mProgressText.setText("0%");
                mSeekbar.setVisibility(View.VISIBLE);
                mSeekbar.setProgress(0);
                mTvLoadingTxt.setText("教材加载失败，点击重试");
                showMask();
                break;

            // 结束
            case 3:
                // Hides the whole overlay, mask included.
                setVisibility(View.GONE);
                break;

            // 正在下载
            case 4:
                mProgressLayout.setVisibility(View.VISIBLE);
                mSeekbar.setVisibility(View.VISIBLE);
                if (mTvLoadingTxt != null){
                    mTvLoadingTxt.setText("教材加载中...");
                }
                break;
        }

    }

    public void updateProgress(long totalSize, long currSize) {
        // A totalSize of zero or less is ignored, which avoids dividing by zero.
        if (totalSize > 0){
            float p = (currSize * 1f / totalSize) * 100;
            int progress =  (int) p;
            // For example, 512 of 2048 bytes gives 25; at 9 pixels per percent this is
            // scrollTo(-225, 0), which shifts the bubble 225 pixels to the right.
            mProgressLayout.scrollTo(-pixelsPerPercent * progress, 0);
            mProgressText.setText(String.format(Locale.CHINESE, "%d%s", progress, "%"));
            mSeekbar.setProgress(progress);
        }
    }

    public void setLayerClickListener(OnClickListener listener) {
        mLayerClickListener = listener;
    }
}

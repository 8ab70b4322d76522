/*
 * A full-size overlay that shows PDF download progress as a bar and a percentage label that slides
 * along with it, and turns into a tap-to-retry layer on failure. initViews inflates the layout,
 * binds the fields and computes how many pixels the label moves per percent. updateState switches
 * between loading, resumed, failed and hidden states, and updateProgress moves the bar and label.
 * On failure a transparent cover is laid on top; a tap hides it and forwards to the listener given
 * to setLayerClickListener. attachTo moves the view into a given parent.
 */
package com.gardenor.ac.openclass.frag.pdf;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

import java.util.Locale;

public class DownloadProgressView extends RelativeLayout {

    @BindView(R.id.tv_loading_txt)
    TextView mTvLoadingTxt;
    @BindView(R.id.sb_downacpdf_custom)
    ProgressBar mSeekbar;
    @BindView(R.id.tv_downacpdf_Pop)
    TextView mProgressText;
    @BindView(R.id.ll_downacpdf_pop)
    View mProgressLayout;

    /**
     * Pixels the label shifts per percent: (screen width − 60dp) / 100, truncated. For example, on
     * a 1080 px screen at 3x density the margin is 180 px, so the step is 900 / 100 = 9.
     */
    private int progressStep;
    /**
     * Created lazily on the first failure and reused after that.
     */
    private View coverView;
    private View.OnClickListener layerClickListener;

    public DownloadProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated without attaching it and then added, so it becomes a child of
        // this RelativeLayout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.download_pdf_progress, this, false);
        addView(contentView);
        // Binding must follow addView, because the lookups search this view's children.
        ButterKnife.bind(this);
        int margin = DensityUtil.dp2px(context, 60.0F);
        progressStep = (getResources().getDisplayMetrics().widthPixels - margin) / 100;
        mSeekbar.setProgress(0);
        mProgressText.setText("0%");
    }

    public void updateState(int status) {
        switch (status) {
            // State 0 starts a fresh load, so the bar, the label text and the label offset are all
            // reset to zero.
            case 0:
                mProgressLayout.setVisibility(View.VISIBLE);
                mSeekbar.setVisibility(View.VISIBLE);
                mSeekbar.setProgress(0);
                if (mTvLoadingTxt != null) {
                    mTvLoadingTxt.setText("教材加载中...");
                }
                mProgressText.setText("0%");
                mProgressLayout.scrollTo(0, 0);
                break;
            // State 4 only makes the progress visible again and keeps the current percentage.
            case 4:
                mProgressLayout.setVisibility(View.VISIBLE);
                mSeekbar.setVisibility(View.VISIBLE);
                if (mTvLoadingTxt != null) {
                    mTvLoadingTxt.setText("教材加载中...");
                }
                break;
            // States 1 and 2 are failures. The label is made INVISIBLE, so it keeps its layout
            // space, the bar is reset, and the retry cover is shown.
            case 1:
            case 2:
                mProgressLayout.setVisibility(View.INVISIBLE);
                mProgressLayout.scrollTo(0, 0);
                mProgressText.setText("0%");
                mSeekbar.setVisibility(View.VISIBLE);
                mSeekbar.setProgress(0);
                mTvLoadingTxt.setText("教材加载失败，点击重试");
                showCoverView();
                break;
            // State 3 hides the whole overlay. Any status not listed here changes nothing, and
            // showing the overlay again needs setVisibility from the caller.
            case 3:
                setVisibility(View.GONE);//完全隐藏view
                break;
        }
    }

    private void showCoverView() {
        // The cover fills the parent and is added last, so it sits above the content and catches
        // every tap.
        if (coverView == null) {
            coverView = new View(getContext());
            coverView.setBackgroundColor(Color.TRANSPARENT);
            coverView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            coverView.setOnClickListener(v -> onCoverClicked(v));
            addView(coverView);
        }
        coverView.setVisibility(View.VISIBLE);
    }

    private void onCoverClicked(View v) {
        // The cover is hidden before the listener runs, so a retry starts without it; a new
        // failure shows it again.
        coverView.setVisibility(View.GONE);
        if (layerClickListener != null) {
            layerClickListener.onClick(v);
        }
    }

    public void setLayerClickListener(View.OnClickListener listener) {
        layerClickListener = listener;
    }


    public void updateProgress(long total, long now) {
        // A non-positive total is ignored, which also avoids dividing by zero.
        if (total > 0) {
            // The division is done in float. For example, now = 512 and total = 2048 gives 25.
            int percent = (int) (now * 1.0F / total * 100);
            //偏移
            mProgressLayout.scrollTo(-progressStep * percent, 0);
            mProgressText.setText(String.format(Locale.CHINESE, "%d%s", percent, "%"));
            mSeekbar.setProgress(percent);
        }
    }

    public void attachTo(ViewGroup rootView) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        // A view that already has a parent cannot be added again, so it is first detached from its
        // current parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        rootView.addView(this, layoutParams);
    }
}

/*
 * A RelativeLayout button that shows an audio clip's state: a download or retry label over a
 * progress bar, or a play or pause icon. Callers set the state with setCurStatus, which stores it
 * and restyles the children through updateStatus. setProgress then moves the bar and label, but
 * only while the state is downloading. The children come from the btn_play_audio layout, inflated
 * once in the constructor, so every later call relies on those views existing.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baseconfig.R;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;

/**
 * 播放音效按钮
 */

public class AudioPalyView extends RelativeLayout {

    private View bgView;
    private TextView textView;
    private ImageView playIcon;
    // 音效状态
    public static final int STATUS_NONE = 0x01; // 新音效
    public static final int STATUS_FAILED = 0x02; // 加载失败
    public static final int STATUS_DOWNLOADING = 0x03; // 下载中
    public static final int STATUS_IDLE = 0x04; // 加载完毕-播放停止
    public static final int STATUS_PLAYING = 0x05; // 播放中
    public static final int STATUS_DOWNLOAD = 0x06; // 待下载
    public static final int STATUS_STOPPED = 0x07; // 中途停止

    private RelativeLayout wholeLayout;
    private ProgressBar progressBar;
    /**
     * Starts as IDLE, so the view first appears with the play icon and no text.
     */
    private int curStatus = STATUS_IDLE;
    /**
     * width and height are set to 150dp and 37dp in pixels in initView; bgWidth holds the
     * background view's measured width once the first layout pass gives it one.
     */
    private int width, height, bgWidth;
    /**
     * Only setProgress writes this, so it holds the last percentage reported while downloading.
     */
    private int curProgress;

    public AudioPalyView(Context context) {
        this(context, null);
    }

    public AudioPalyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPalyView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the layout's children to this view; the findViewById calls below depend on this
        // running first.
        View.inflate(getContext(), R.layout.btn_play_audio, this);
        textView = (TextView) findViewById(R.id.tv_text);
        bgView = findViewById(R.id.v_bg);
        playIcon = (ImageView) findViewById(R.id.icon_play);
        wholeLayout = (RelativeLayout) findViewById(R.id.rl_whole);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        width = DensityUtils2.dp2px(150);
        height = DensityUtils2.dp2px(37);
        //View Treeobserver可以获取视图的ViewTree状态
        ViewTreeObserver vto2 = wholeLayout.getViewTreeObserver();
        // Widths are zero until layout runs, so the listener waits for a non-zero width, records
        // it once, and removes itself so later layouts don't run it again.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bgView.getWidth() > 0) {
                    wholeLayout.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                    bgWidth = bgView.getWidth();
                }
            }
        });
        // Applies the initial IDLE styling.
        updateStatus(curStatus);
    }

    // 更新进度条
    private void updateProgressBar(final int progress) {
        progressBar.setProgress(progress);
    }

    // 更新按钮样式
    private void updateStatus(int status) {
        LogUtil.log("bb", "状态：" + status);
        // Any status not listed here, STATUS_NONE included, reaches default and leaves the views
        // as they were.
        switch (status) {
            // The failed and DOWNLOAD states both fill the bar to 100 behind their label and use
            // the download background.
            case STATUS_FAILED:
                updateProgressBar(100);
                textView.setVisibility(VISIBLE);
                textView.setText("重新下载");
                progressBar.setVisibility(VISIBLE);
                playIcon.setVisibility(View.GONE);
                wholeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_download));
                break;
            case STATUS_DOWNLOADING:
                textView.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                playIcon.setVisibility(View.GONE);
                wholeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_download));
                break;
            // IDLE and STOPPED look the same: play icon, no text, no background. PLAYING differs
            // only in showing the pause icon.
            case STATUS_IDLE:
            case STATUS_STOPPED:
                textView.setVisibility(View.GONE);
                // INVISIBLE keeps the bar's layout space, while the text uses GONE and gives its
                // space up.
                progressBar.setVisibility(View.INVISIBLE);
                playIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_play));
                playIcon.setVisibility(View.VISIBLE);
                wholeLayout.setBackgroundDrawable(null);
                break;
            case STATUS_PLAYING:
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);
                playIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_pause));
                playIcon.setVisibility(View.VISIBLE);
                wholeLayout.setBackgroundDrawable(null);
                break;
            case STATUS_DOWNLOAD:
                textView.setVisibility(VISIBLE);
                textView.setText("下载");
                updateProgressBar(100);
                progressBar.setVisibility(VISIBLE);
                playIcon.setVisibility(View.GONE);
                wholeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_download));
                break;
            default:
                break;
        }
    }

    public int getCurPro() {
        return this.curProgress;
    }

    public int getCurStatus() {
        return this.curStatus;
    }

    public void setCurStatus(int status) {
        this.curStatus = status;
        updateStatus(curStatus);
    }

    /**
     * Ignored unless the status is DOWNLOADING, so late progress calls can't overwrite another
     * state's label. For example, setProgress(40) while downloading sets the bar to 40 and a label
     * ending in "40%".
     */
    public void setProgress(int progress) {
        if (this.curStatus == STATUS_DOWNLOADING) {
            textView.setText("录音下载" + progress + "%");
            updateProgressBar(progress);
            this.curProgress = progress;
        }
    }

}

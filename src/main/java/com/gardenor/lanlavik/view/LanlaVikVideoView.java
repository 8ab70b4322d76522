/*
 * Video window shared by teacher and students in one-to-many lessons. The bottom layer is the
 * stage hint; above it, contentLayout stacks a hint text, the video container, the name, the star
 * count and the mic and camera buttons. setSurface moves a SurfaceView into the container, and
 * showVideo shows it only when audioMode is 0 and the camera is on; otherwise the hint beneath
 * shows through. getRenderView hands contentLayout out for the courseware area, and setMode(0)
 * pulls it back from whatever parent holds it. Button, hint and layer clicks reach
 * VideoViewCallback only when one is set.
 */
package com.gardenor.lanlavik.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.lanlavik.R;

/**
 * 一对多视频课的视频窗口（老师、学生共用）
 * 底层是提示文字（不在教室、加载中...）；上层 contentLayout 放视频、名字、星星与麦克风/摄像头按钮。
 * 上讲台时 contentLayout 被取出放到课件区（getRenderView / createView），窗口只剩底层提示。
 */
public class LanlaVikVideoView extends RelativeLayout implements View.OnClickListener {

    // 0 视频在窗口内，1 视频在讲台（课件区）上
    private int mode = 0;
    // 1 为音频模式，不显示视频
    private int audioMode = 0;
    /**
     * Set by addTeacherSurface and setTeacherOnline and returned by isTeacherOnline; it does not
     * change what the window shows.
     */
    private boolean teacherOnline = false;
    /**
     * When false, clicks on the content layer no longer show or hide the buttons.
     */
    private boolean clickLayer = true;
    /**
     * Local display flag set by setCameraOn. showVideo hides the video while it is false, and only
     * then does a click on the hint ask the callback to open the camera.
     */
    private boolean cameraOn = true;

    private final TextView loadingText;
    /**
     * Added to this view before contentLayout, which fills the view with an opaque background, so
     * the text is seen only after contentLayout is taken out to the stage.
     */
    private final TextView stageText;
    private final RelativeLayout contentLayout;
    private final FrameLayout videoContainer;
    private final TextView nameText;
    private final TextView starText;
    private final LinearLayout controls;
    private final ImageView micIcon;
    private final ImageView cameraIcon;
    /**
     * Last surface given to setSurface; null before any video and after stopVideo.
     */
    private SurfaceView surfaceView;
    private VideoViewCallback callback;

    public LanlaVikVideoView(Context context) {
        this(context, null);
    }

    public LanlaVikVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanlaVikVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xffe3e3e3);

        // 底层：上讲台后的提示
        stageText = centeredText(context, "已上讲台");
        addView(stageText);

        contentLayout = new RelativeLayout(context);
        contentLayout.setBackgroundColor(0xffe3e3e3);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 提示文字在视频之下，视频到来时盖住它
        loadingText = centeredText(context, "不在教室");
        loadingText.setOnClickListener(this);
        // The hint is added first so the video container, added next, draws over it.
        contentLayout.addView(loadingText);

        videoContainer = new FrameLayout(context);
        videoContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout.addView(videoContainer);

        nameText = new TextView(context);
        nameText.setTextColor(0xffffffff);
        nameText.setTextSize(12f);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setShadowLayer(2f, 0f, 1f, 0xff000000);
        // 6 dp in pixels, shared by the name padding and the star margins, with half of it used at
        // the bottom.
        int padding = DensityUtils2.dp2px(6f);
        nameText.setPadding(padding, 0, padding, padding / 2);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_BOTTOM);
        nameParams.addRule(ALIGN_PARENT_LEFT);
        nameText.setLayoutParams(nameParams);
        contentLayout.addView(nameText);

        starText = new TextView(context);
        starText.setTextColor(0xffffffff);
        starText.setTextSize(12f);
        starText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lanlavik_star, 0, 0, 0);
        starText.setCompoundDrawablePadding(DensityUtils2.dp2px(3f));
        starText.setText("0");
        LayoutParams starParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        starParams.addRule(ALIGN_PARENT_BOTTOM);
        starParams.addRule(ALIGN_PARENT_RIGHT);
        starParams.rightMargin = padding;
        starParams.bottomMargin = padding / 2;
        starText.setLayoutParams(starParams);
        contentLayout.addView(starText);

        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams controlParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_TOP);
        controlParams.addRule(ALIGN_PARENT_RIGHT);
        controls.setLayoutParams(controlParams);
        // Selector drawables, so setMicState and setCameraState change the image through the
        // enabled and selected states.
        micIcon = controlIcon(context, R.drawable.selector_lanlavik_mic);
        cameraIcon = controlIcon(context, R.drawable.selector_lanlavik_camera);
        controls.addView(micIcon);
        controls.addView(cameraIcon);
        contentLayout.addView(controls);

        // Added after stageText, so it covers it for as long as it is a child of this view.
        addView(contentLayout);
        // Clicks on the empty parts of the layer go to onClick, which shows or hides the buttons.
        contentLayout.setOnClickListener(this);
    }

    private static TextView centeredText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xff666666);
        view.setTextSize(12f);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    private ImageView controlIcon(Context context, int res) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(res);
        int px = DensityUtils2.dp2px(4f);
        icon.setPadding(px, px, px, px);
        icon.setOnClickListener(this);
        return icon;
    }

    public void setCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setStar(int star) {
        starText.setText(String.valueOf(star));
    }

    /**
     * 显示学生的名字与星星
     */
    public void showStudent(Student student) {
        if (student == null) return;
        setName(student.name);
        setStar(student.star);
    }

    /**
     * 提示文字，视频不在时可见
     */
    public void setLoading(String text) {
        loadingText.setText(text);
        // Removes any icon that showPlaceholder set.
        loadingText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * 带图标的提示
     */
    public void showPlaceholder(int image, String text) {
        loadingText.setText(text);
        loadingText.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        loadingText.setCompoundDrawablePadding(DensityUtils2.dp2px(2f));
    }

    public void setClickLayer(boolean enabled) {
        clickLayer = enabled;
    }

    /**
     * 放入视频，null 时清除
     */
    public void setSurface(SurfaceView surface) {
        // Clearing first means a null surface empties the window and a new surface replaces the
        // old one.
        videoContainer.removeAllViews();
        surfaceView = surface;
        if (surface == null) {
            return;
        }
        // A view can have one parent only, so the surface is detached from wherever it was shown
        // before being added here.
        if (surface.getParent() instanceof ViewGroup) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        videoContainer.addView(surface, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Applies the current audio mode and camera flag to the new video.
        showVideo();
    }

    public void setTeacherSurface(SurfaceView surface) {
        // Same as setSurface; unlike addTeacherSurface, it leaves teacherOnline untouched.
        setSurface(surface);
    }

    /**
     * 老师的视频流到来
     */
    public void addTeacherSurface(SurfaceView surface) {
        teacherOnline = true;
        setSurface(surface);
    }

    public void stopVideo() {
        // Empties the container so the hint text underneath shows.
        setSurface(null);
    }

    public SurfaceView getSurface() {
        return surfaceView;
    }

    // 音频模式或关闭了摄像头时不显示视频
    private void showVideo() {
        // INVISIBLE hides the video without removing the container, so the hint underneath shows
        // through.
        videoContainer.setVisibility(audioMode == 0 && cameraOn ? VISIBLE : INVISIBLE);
    }

    /**
     * 1 为音频模式（隐藏视频），0 为正常
     */
    public void setAudioMode(int audioMode) {
        this.audioMode = audioMode;
        showVideo();
    }

    public void setTeacherOnline(boolean online) {
        teacherOnline = online;
    }

    public boolean isTeacherOnline() {
        return teacherOnline;
    }

    /**
     * 取出视频内容，放到讲台（课件区）上；窗口只显示"已上讲台"
     */
    public View getRenderView() {
        setMode(1);
        // setMode(1) only records the mode, and contentLayout is still a child of this view; the
        // caller has to remove it from here before adding it to the courseware area.
        return contentLayout;
    }

    /**
     * 老师的视频上讲台
     */
    public View createView() {
        return getRenderView();
    }

    /**
     * 老师的视频从讲台回到窗口
     */
    public void removeTeacherVideo() {
        setMode(0);
    }

    /**
     * 0 视频放回窗口内；1 视频在讲台上
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            return;
        }
        // Nothing changes when contentLayout is already a child here. Otherwise it is removed from
        // the stage parent and added again as the last child, above stageText, with full-size
        // layout params.
        if (contentLayout.getParent() != this) {
            if (contentLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
            }
            addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public int getCurrentMode() {
        return mode;
    }

    public LanlaVikVideoView enableCamera(boolean enable) {
        // Returns this so the enable calls can be chained; GONE also frees the icon's space in the
        // button row.
        cameraIcon.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public LanlaVikVideoView enableMic(boolean enable) {
        micIcon.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public LanlaVikVideoView enableControls(boolean enable) {
        controls.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    /**
     * @param allowed 是否允许操作
     * @param on      是否打开
     */
    public void setMicState(boolean allowed, boolean on) {
        // The selector drawable picks the disabled and on/off images from these states, and a
        // disabled icon no longer fires clicks.
        micIcon.setEnabled(allowed);
        micIcon.setSelected(on);
    }

    public void setCameraState(boolean allowed, boolean on) {
        cameraIcon.setEnabled(allowed);
        cameraIcon.setSelected(on);
    }

    /**
     * 音量 0-255 映射到麦克风图标的透明度
     */
    public void setMicVolume(int volume) {
        int level = Math.max(0, Math.min(volume, 255));
        // Alpha runs from 100 at volume 0 to 255 at volume 255; volume 128 gives 100 + 128 * 155 /
        // 255 = 177. Values outside 0 to 255 are clamped first.
        micIcon.setImageAlpha(100 + level * 155 / 255);
    }

    /**
     * 本地打开、关闭视频的显示
     */
    public void setCameraOn(boolean on) {
        cameraOn = on;
        showVideo();
        // Visibility is updated even with no callback; only the notification needs one.
        if (callback == null) return;
        if (on) {
            callback.onVideoOpened();
        } else {
            callback.onVideoClosed();
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback every click is ignored, including the layer click that shows or hides
        // the buttons.
        if (callback == null) return;
        if (v == micIcon) {
            callback.onMicClick();
        } else if (v == cameraIcon) {
            callback.onCameraClick();
        } else if (v == loadingText) {
            // 关闭了视频时，点击提示重新打开
            if (!cameraOn) {
                callback.onCameraClick();
            }
        } else if (v == contentLayout && clickLayer) {
            // 点击窗口显示或隐藏按钮，显示时刷新一次状态
            boolean show = controls.getVisibility() != VISIBLE;
            controls.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                callback.onRefreshState();
            }
        }
    }

    /**
     * Every method is empty, so a subclass overrides just the events it needs.
     */
    public static abstract class VideoViewCallback {
        public void onMicClick() {
        }

        public void onCameraClick() {
        }

        public void onVideoClosed() {
        }

        public void onVideoOpened() {
        }

        public void onRefreshState() {
        }
    }
}

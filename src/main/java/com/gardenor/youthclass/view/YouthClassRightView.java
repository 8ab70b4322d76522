/*
 * A side panel of the classroom screen. It holds the teacher and student video tiles, the quiz
 * surfaces, and the pencil and eraser tool buttons, and it forwards user actions to one
 * RightEventListener. Bit flags in stateFlags record whether the student tile was closed, whether
 * the teacher tile is on the wall and whether the quiz channel is showing. updateLayout hides the
 * teacher tile in fullscreen while it is on the wall, and setCameraView raises the student surface
 * while the quiz channel is on. Surfaces and tiles move between parents, so each is detached
 * before it is added anywhere else.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.baseclass.view.PaletteView;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.kid.R;

public class YouthClassRightView extends FrameLayout implements YouthClassToolsView.ToolsCallback {

    private static final int FLAG_BIT_1 = 0x01;
    private static final int FLAG_BIT_2 = 0x02;
    private static final int FLAG_BIT_4 = 0x04;

    /**
     * Set by the close button and cleared by a tap on the student tile; isCloseStuShown reads it.
     */
    private static final int FLAG_STU_CLOSED = 0x08;
    /**
     * 老师视频状态：上墙
     */
    private static final int FLAG_TEA_WALL = 0x10;
    /**
     * 正在显示闪电答题滤镜
     */
    private static final int FLAG_BLITZ_CHANNEL = 0x20;
    /**
     * 控制界面的各种显示隐藏
     */
    private int stateFlags = 0;

    @BindView(R.id.video_tea_container)
    ViewGroup mTeaVideoContainer;
    @BindView(R.id.rl_tea_video_view)
    ViewGroup mTeaViewRoot;
    @BindView(R.id.blitz_surface_container)
    ViewGroup mBlitzSurfaceContainer;
    @BindView(R.id.tv_tea_video_status)
    TextView mTvTeaVideoStatus;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.im_tea_voice)
    ImageView mImTeaVoice;
    @BindView(R.id.video_stu_container)
    ViewGroup mStuVideoContainer;
    @BindView(R.id.rl_stu_video_view)
    ViewGroup mStuViewRoot;
    @BindView(R.id.blitz_stuvideo_container)
    ViewGroup mBlitzStuRoot;
    @BindView(R.id.tv_stu_name)
    TextView mTvStuName;
    @BindView(R.id.im_stu_voice)
    ImageView mImStuVoice;
    @BindView(R.id.im_close_stu)
    ImageView mImCloseStu;
    @BindView(R.id.ll_tools)
    View mLayoutToolsPdf;
    @BindView(R.id.rl_pencil)
    YouthClassToolsView mPencilView;
    @BindView(R.id.rl_eraser)
    YouthClassToolsView mEraserView;
    @BindView(R.id.ll_fullscreen_tools)
    ViewGroup mFullscreenToolsRoot;
    @BindView(R.id.ll_tools_h5)
    View mLayoutToolsH5;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.tv_information)
    TextView mTvInformation;
    @BindView(R.id.tv_stu_wall_on)
    TextView mTvStuVideoUp;
    @BindView(R.id.tv_tea_wall_on)
    TextView mTvTeaVideoUp;
    @BindView(R.id.layer_large_video)
    View mLayoutLargeVideo;
    @BindView(R.id.mIBtRotate)
    View mBtRotate;
    /**
     * Last surface passed to setCameraView, kept so setBlitzChannelStart can raise it to the media
     * overlay layer. clearBlitzStu and removeCameraView never clear it.
     */
    View stuSurfaceView;

    private RightEventListener rightEventListener;

    public YouthClassRightView(Context context) {
        this(context, null);
    }

    public YouthClassRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouthClassRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        // Inflating with this as the parent but not attaching gives the view layout params, which
        // are resized before addView.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_youthclass_right, this, false);
        final ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // The panel height is the screen's short side, each video tile gets 31.2% of it, and the
        // panel width is that tile height at 4:3. For a short side of 1080, vh is (int)336.96 =
        // 336 and the width is (int)448.00002 = 448.
        lp.height = Math.min(DensityUtil.getScreenHeight(getContext()), DensityUtil.getScreenWidth(getContext()));
        int vh = (int) (lp.height * 0.312f);
        lp.width = (int) (vh * 1.3333334f);
        addView(contentView);
        // Binding runs after addView, because the bound views are looked up among this view's
        // children.
        ButterKnife.bind(this);
        mPencilView.setCallback(this);
        mEraserView.setCallback(this);
        // The pencil starts selected and the eraser does not, so getToolsMode reports DRAW until
        // something changes it.
        mPencilView.setSelected(true);
        mEraserView.setSelected(false);

        final ViewGroup.LayoutParams vlp = mTeaVideoContainer.getLayoutParams();
        vlp.height = vh;
        final ViewGroup.LayoutParams vlp2 = mStuVideoContainer.getLayoutParams();
        vlp2.height = vh;
        setStuName(AppState.userName);
        setTeaName(AppState.teacherName);
    }

    @OnClick({R.id.im_close_stu, R.id.rl_stu_video_view, R.id.tv_help, R.id.tv_information, R.id.mIBtRotate})
    public void click(View v) {
        // The listener runs before the flag changes, so during onCloseVideo or onOpenVideo
        // isCloseStuShown still reports the previous state. Help and information taps match
        // neither branch and do nothing here.
        if (v == mImCloseStu) {
            if (rightEventListener != null) {
                rightEventListener.onCloseVideo();
            }
            stateFlags |= FLAG_STU_CLOSED;
        } else if (v == mStuViewRoot) {
            if (rightEventListener != null) {
                rightEventListener.onOpenVideo();
            }
            stateFlags &= ~FLAG_STU_CLOSED;
        } else if (v == mBtRotate) {
            if (rightEventListener != null) {
                rightEventListener.onRotateVideo();
            }
        }
    }

    @Override
    public void onToggled(boolean selected, View view) {
        // The other tool is deselected first. With a listener, the tapped tool stays selected only
        // if onPaletteModeChange returns true. Without one, only its icon is marked, by the tool's
        // own click handler, and getToolsMode, which reads the tool view, is unchanged.
        if (view == mPencilView) {
            mEraserView.setSelected(false);
            if (rightEventListener != null) {
                boolean ok = rightEventListener.onPaletteModeChange(PaletteView.Mode.DRAW, true);
                mPencilView.setSelected(ok);
            }

        } else if (view == mEraserView) {
            mPencilView.setSelected(false);
            if (rightEventListener != null) {
                boolean ok = rightEventListener.onPaletteModeChange(PaletteView.Mode.ERASER, true);
                mEraserView.setSelected(ok);
            }
        }
    }

    public void setRightEventListener(RightEventListener rightEventListener) {
        this.rightEventListener = rightEventListener;
    }

    /**
     * 闪电答题滤镜开启
     */
    public void setBlitzChannelStart(SurfaceView sfv) {
        // The container is emptied before the null check, so passing null only clears the previous
        // quiz surface and leaves the flag untouched.
        mBlitzSurfaceContainer.removeAllViews();
        if (sfv == null) return;
        sfv.setVisibility(VISIBLE);
        // A view can have only one parent, and addView throws otherwise, so the surface is
        // detached from its old parent first.
        ViewGroup vg = (ViewGroup) sfv.getParent();
        if (vg != null) {
            vg.removeView(sfv);
        }
        sfv.setZOrderOnTop(true);
        sfv.setZOrderMediaOverlay(true);
        // This flag makes a later setCameraView give a new student surface the same media-overlay
        // order.
        stateFlags |= FLAG_BLITZ_CHANNEL;
        if (stuSurfaceView != null
                && stuSurfaceView instanceof SurfaceView) { //闪电答题通道打开时，显示学生视频区
            ((SurfaceView) stuSurfaceView).setZOrderMediaOverlay(true);
        }
        mBlitzSurfaceContainer.addView(sfv);
    }

    /**
     * 闪电答题滤镜关闭
     */
    public void setBlitzChannelStop(SurfaceView sfv) {
        // This check lets the call run even when the container is null. With a null surface the
        // container is still emptied, but FLAG_BLITZ_CHANNEL keeps its value.
        if (mBlitzSurfaceContainer != null) {
            mBlitzSurfaceContainer.removeAllViews();
        }
        if (sfv == null) return;
        sfv.setVisibility(GONE);
        stateFlags &= ~FLAG_BLITZ_CHANNEL;
    }

    private boolean isBlitzChannelOn() {
        return (stateFlags & FLAG_BLITZ_CHANNEL) == FLAG_BLITZ_CHANNEL;
    }

    /**
     * 清空学生闪电答题视频
     */
    public void clearBlitzStu() {
        if (mBlitzStuRoot != null) {
            mBlitzStuRoot.removeAllViews();
        }
        // The close button is hidden because no student video remains to close.
        mImCloseStu.setVisibility(GONE);
    }

    /**
     * 显示上台的学生视频流
     */
    public void setCameraView(SurfaceView sfv) {
        // The student slot is emptied before the new surface goes in, so through this method it
        // holds at most one surface.
        if (sfv == null) return;
        if (mBlitzStuRoot != null) {
            mBlitzStuRoot.removeAllViews();
        }
        stuSurfaceView = sfv;
        sfv.setVisibility(VISIBLE);
        // The surface is raised only while the quiz channel is on; otherwise its z-order setting
        // is left as it was.
        if (isBlitzChannelOn()) {
            sfv.setZOrderMediaOverlay(true);
        }
        ViewGroup vg = (ViewGroup) sfv.getParent();
        if (vg != null) {
            vg.removeView(sfv);
        }
        mBlitzStuRoot.addView(sfv);
        // The close button shows only while a student surface is in place, and clearBlitzStu and
        // removeCameraView hide it again.
        mImCloseStu.setVisibility(VISIBLE);
    }

    /**
     * 移除闪电答题上台的学生视频流
     */
    public void removeCameraView(SurfaceView sfv) {
        if (mBlitzStuRoot != null) {
            mBlitzStuRoot.removeAllViews();
        }
        mImCloseStu.setVisibility(GONE);
    }

    /**
     * tea picks the teacher's voice icon, otherwise the student's. isOn starts the voice
     * animation, and false puts back the still icon.
     */
    public void setHandVisible(boolean tea, boolean isOn) {
        ImageView im;
        if (tea) {
            im = mImTeaVoice;
        } else {
            im = mImStuVoice;
        }
        if (isOn) {
            startVoiceAnim(im);
        } else {
            stopVoiceAnim(im);
        }
    }

    /**
     * 设置教室布局，有两大类:
     * 0 白板课件区
     * 1 白板网页区
     */
    public void updateLayout(boolean isFullscreen, int type) {
        // Type 0 shows the courseware tool row and moves the pen icons for fullscreen. Type 1
        // shows the web tool row. Any other type changes only the teacher tile further down.
        switch (type) {
            case 0:
                mLayoutToolsH5.setVisibility(GONE);
                mLayoutToolsPdf.setVisibility(VISIBLE);
                if (isFullscreen) {
                    mStuVideoContainer.setVisibility(GONE);
                    mEraserView.setVisibility(GONE);
                    mPencilView.setVisibility(GONE);
                } else {
                    mStuVideoContainer.setVisibility(VISIBLE);
                    mEraserView.setVisibility(VISIBLE);
                    mPencilView.setVisibility(VISIBLE);
                }
                // Only the courseware type moves the pencil and eraser icons. Their tool views are
                // GONE in fullscreen, so the icons go to the fullscreen strip to stay reachable.
                updateFullscreenTools(isFullscreen);
                break;
            case 1:
                mLayoutToolsH5.setVisibility(VISIBLE);
                mLayoutToolsPdf.setVisibility(GONE);
                if (isFullscreen) {
                    mStuVideoContainer.setVisibility(GONE);
                    mTvHelp.setVisibility(GONE);
                    mTvInformation.setVisibility(GONE);
                } else {
                    mStuVideoContainer.setVisibility(VISIBLE);
                    mTvHelp.setVisibility(VISIBLE);
                    mTvInformation.setVisibility(VISIBLE);
                }
                break;
        }
        if (isFullscreen) {
            // While the teacher tile is on the wall, its empty slot becomes INVISIBLE rather than
            // GONE, so it keeps its space.
            mTeaVideoContainer.setVisibility(getTeaWall() ? INVISIBLE : VISIBLE);
        } else {
            mTeaVideoContainer.setVisibility(VISIBLE);
        }
    }

    public boolean getTeaWall() {
        return (stateFlags & FLAG_TEA_WALL) == FLAG_TEA_WALL;
    }

    public void setTeaName(String name) {
        mTvTeaName.setText(name);
    }

    public String getTeaName() {
        return mTvTeaName.getText().toString();
    }

    public void setStuName(String name) {
        mTvStuName.setText(name);
    }

    /**
     * DRAW selects the pencil, ERASER selects the eraser, and any other mode, such as NONE,
     * deselects both. The listener is told with isUser false, and its return value is ignored
     * here.
     */
    public void setToolsMode(PaletteView.Mode mode) {
        mPencilView.setSelected(mode == PaletteView.Mode.DRAW);
        mEraserView.setSelected(mode == PaletteView.Mode.ERASER);
        if (rightEventListener != null) {
            rightEventListener.onPaletteModeChange(mode, false);
        }
    }

    /**
     * 返回画笔状态模式
     */
    public PaletteView.Mode getToolsMode() {
        // The pencil is checked first, so if both tools were selected the result would be DRAW.
        if (mPencilView.isSelected()) {
            return PaletteView.Mode.DRAW;
        } else if (mEraserView.isSelected()) {
            return PaletteView.Mode.ERASER;
        } else {
            return PaletteView.Mode.NONE;
        }
    }

    /**
     * 用户手动关闭学生窗口后返回 true
     */
    public boolean isCloseStuShown() {
        return (stateFlags & FLAG_STU_CLOSED) == FLAG_STU_CLOSED;
    }

    /**
     * true shows the loading text, and false shows the text for a teacher with no video.
     */
    public void setVideoAllowed(boolean isLoading) {
        String status = "老师没有视频";
        if (isLoading) {
            status = "加载中";
        }
        mTvTeaVideoStatus.setText(status);
    }

    public void resetTeacherState() {
        // Stops the teacher's voice animation and shows the status text for a teacher who has not
        // yet entered the room.
        setHandVisible(true, false);
        mTvTeaVideoStatus.setText("老师还没进入教室");
    }

    public void setLargeVideoShowing(boolean visible) {
        mLayoutLargeVideo.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 从原容器中移出视频区域并返回，用于上墙显示
     */
    public View createVideoView(String userId) {
        // The local user's id selects the student tile; any other id is taken as the teacher. Only
        // the teacher path sets FLAG_TEA_WALL, which updateLayout reads. The returned view has
        // no parent, and the caller places it until removeVideo.
        if (TextUtils.equals(userId, AppState.userId)) {
            mTvStuVideoUp.setVisibility(VISIBLE);
            ViewGroup vg = (ViewGroup) mStuViewRoot.getParent();
            if (vg != null) {
                vg.removeView(mStuViewRoot);
            }
            return mStuViewRoot;
        } else {
            stateFlags |= FLAG_TEA_WALL;
            mTvTeaVideoUp.setVisibility(VISIBLE);
            ViewGroup vg = (ViewGroup) mTeaViewRoot.getParent();
            if (vg != null) {
                vg.removeView(mTeaViewRoot);
            }
            return mTeaViewRoot;
        }
    }

    /**
     * 把视频区域放回原容器
     */
    public void removeVideo(String userId) {
        if (TextUtils.equals(userId, AppState.userId)) {
            mTvStuVideoUp.setVisibility(GONE);
            ViewGroup vg = (ViewGroup) mStuViewRoot.getParent();
            if (vg != null) {
                vg.removeView(mStuViewRoot);
            }
            // The tile may sit wherever the caller placed it after createVideoView, so it is
            // detached again and then added back to its own container, filling it with
            // MATCH_PARENT sizing.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mStuVideoContainer.addView(mStuViewRoot, lp);
        } else {
            stateFlags &= ~FLAG_TEA_WALL;
            // Undoes the INVISIBLE that updateLayout applies to the teacher tile in fullscreen
            // while it is on the wall.
            mTeaVideoContainer.setVisibility(VISIBLE);
            mTvTeaVideoUp.setVisibility(GONE);
            ViewGroup vg = (ViewGroup) mTeaViewRoot.getParent();
            if (vg != null) {
                vg.removeView(mTeaViewRoot);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTeaVideoContainer.addView(mTeaViewRoot, lp);
        }
    }

    public void showStatusTip(int drawableRes, String label) {
        // The drawable is placed above the label, and the 0s leave the other sides empty. A
        // drawableRes of 0 clears the top as well.
        mTvTeaVideoUp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableRes, 0, 0);
        mTvTeaVideoUp.setText(label);
    }


    /**
     * 显示全屏画笔后，重新设置画笔切换按钮，便于用户操作
     */
    private void updateFullscreenTools(boolean isFullscreen) {
        // The icons move out of the tool views into the fullscreen strip and back again, and the
        // strip's child count shows which side holds them.
        final int childCount = mFullscreenToolsRoot.getChildCount();
        if (isFullscreen) {
            // Any child means the icons have already moved, so a second fullscreen call does
            // nothing.
            if (childCount > 0) {
                return;
            }
            View pencilItemIcon = mPencilView.getItemIcon();
            mPencilView.removeView(pencilItemIcon);
            mFullscreenToolsRoot.addView(pencilItemIcon);
            View eraserItemIcon = mEraserView.getItemIcon();
            mEraserView.removeView(eraserItemIcon);
            mFullscreenToolsRoot.addView(eraserItemIcon);
        } else {
            // Moving the icons back needs both of them; with fewer than two children there is
            // nothing to restore.
            if (childCount < 2) {
                return;
            }
            // This relies on the order used above, with the pencil icon at index 0 and the eraser
            // icon at 1.
            View pencilIcon = mFullscreenToolsRoot.getChildAt(0);
            View eraserIcon = mFullscreenToolsRoot.getChildAt(1);
            mFullscreenToolsRoot.removeAllViews();
            // Each icon goes to the bottom-right corner of its tool view, and both addView calls
            // share this one params object.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mPencilView.addView(pencilIcon, lp);
            mEraserView.addView(eraserIcon, lp);
        }
    }

    private void startVoiceAnim(ImageView view) {
        if (view == null) return;
        AnimationDrawable voiceAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_voice);
        // Any running animation is stopped and the icon reset first, then the animation drawable
        // is set and started.
        stopVoiceAnim(view);
        view.setImageDrawable(voiceAnim);
        voiceAnim.start();
    }

    private void stopVoiceAnim(ImageView view) {
        if (view == null) return;
        Drawable drawable = view.getDrawable();
        // Only a running AnimationDrawable needs stopping. Any other drawable is simply replaced
        // by the still volume icon.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = ((AnimationDrawable) drawable);
            if (anim.isRunning()) {
                anim.stop();
            }
        }
        view.setImageResource(R.drawable.icon_youth_voice_volume_1);
    }

    public interface RightEventListener {

        void onCloseVideo();

        void onOpenVideo();

        /**
         * isUser is true for pencil or eraser taps handled in onToggled, and false when
         * setToolsMode sets the mode in code.
         */
        boolean onPaletteModeChange(PaletteView.Mode mode, boolean isUser);

        void onRotateVideo();
    }
}

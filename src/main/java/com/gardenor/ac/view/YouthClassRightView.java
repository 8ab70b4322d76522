/*
 * Builds the right-hand column of the class screen: a teacher video area, a student video area, a
 * row of drawing tools and a row of web-page helper labels, all sized from
 * AppConfig.classFrameHeight. Callers pass in video surfaces from the YY/YC SDK or the blitz
 * channel. This view moves each surface into one of its containers and keeps the current student
 * surface in stuView and the current teacher surface in mTeaVideoView. One int, stateFlags,
 * records whether the student video was closed, whether the teacher is on the wall and whether the
 * blitz channel is open, and later calls read it. User actions go out through RightEventListener,
 * and the tool buttons report back through ToolsCallback.
 */
package com.gardenor.ac.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.gardenor.ac.shape.PaletteView;
import com.gardenor.ac.yy.YYSdkWrapper;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.ycloud.live.YCConstant;
import com.ycloud.live.video.YCVideoPreview;
import com.ycloud.live.video.YCVideoView;

@SuppressWarnings("ALL")
public class YouthClassRightView extends FrameLayout implements YouthClassToolsView.ToolsCallback {

    @BindView(R.id.video_tea_container)
    ViewGroup mTeaVideoContainer;
    @BindView(R.id.rl_tea_video_view)
    ViewGroup mTeaViewRoot;
    @BindView(R.id.remote_tea_view)
    View mTeaVideoView;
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

    private RightEventListener rightListener;

    /**
     * Bit set shared by the methods below. FLAG_STU_CLOSED is 8, FLAG_TEA_WALL is 2 << 3 = 16 and
     * FLAG_BLITZ_CHANNEL is 2 << 4 = 32. The three flags sit in separate bits, so each can be set
     * with |= and cleared with &= ~ without touching the others.
     */
    private int stateFlags = 0;

    private static final int FLAG_BIT_1 = 1 << 0;
    private static final int FLAG_BIT_2 = 1 << 1;
    private static final int FLAG_BIT_4 = 1 << 2;

    /**
     * 学生视频是否关闭
     */
    private static final int FLAG_STU_CLOSED = 1 << 3;

    /**
     * 老师视频已上墙
     */
    private static final int FLAG_TEA_WALL = FLAG_BIT_2 << 3;

    /**闪电课通道已开启*/
    private static final int FLAG_BLITZ_CHANNEL = FLAG_BIT_2 << 4;

    public YouthClassRightView(@NonNull final Context context) {
        this(context, null);
    }

    public YouthClassRightView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouthClassRightView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching so its layout params can be edited before addView. With
        // attachToRoot false, inflate returns the layout's own root, whose params come from the
        // XML.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_youthclass_right, this, false);
        //动态设置视频组件大小，根据课堂主框的高度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.height = (int) AppConfig.classFrameHeight;
        // Worked example: a frame height of 500 gives ma = (int) 156.0 = 156 and a width of (int)
        // (1.3333334 × 156) = 208. The same ma is also the height given to each video area below.
        int ma = (int) (0.312F * params.height);
        params.width = (int) (1.3333334F * ma);
        addView(contentView);

        // Binding has to follow addView, because the bound ids live inside the inflated content.
        // The callbacks, selection and sizes set next all use those fields.
        ButterKnife.bind(this);
        mPencilView.setCallback(this);
        mEraserView.setCallback(this);

        // Pencil starts selected so getToolsMode reports DRAW before any tap.
        mPencilView.setSelected(true);
        mEraserView.setSelected(false);

        // 设置老师、学生视频区域高度
        mTeaVideoContainer.getLayoutParams().height = ma;
        mStuVideoContainer.getLayoutParams().height = ma;

        setStuName(AppConfig.stuName);
        setTeaName(AppConfig.teaName);
    }

    @OnClick({R.id.im_close_stu, R.id.rl_stu_video_view})
    public void click(View view) {
        // The listener is called before the flag changes, so isStuClosed() called from inside
        // onStuCloseClick still returns the previous state.
        if (view == mImCloseStu) {
            if (rightListener != null) {
                rightListener.onStuCloseClick();
            }
            stateFlags |= FLAG_STU_CLOSED;
        } else if (view == mStuViewRoot) {
            if (rightListener != null) {
                rightListener.onStuVideoClick();
            }
            // Tapping the student area counts as reopening it, so the closed flag is cleared.
            stateFlags &= ~FLAG_STU_CLOSED;
        }
    }

    @Override
    public void onToolSelected(boolean selected, View tool) {
        if (tool == mPencilView) { // 画笔
            mEraserView.setSelected(false);
            if (rightListener != null) {
                selected = rightListener.onToolsModeChanged(PaletteView.Mode.DRAW, true);
                mPencilView.setSelected(selected);
            }
        } else if (tool == mEraserView) {
            mPencilView.setSelected(false);
            if (rightListener != null) {
                selected = rightListener.onToolsModeChanged(PaletteView.Mode.ERASER, true);
                mEraserView.setSelected(selected);
            }
        }
    }

    /**
     * 设置课堂回调事件.
     */
    public void setRightEventListener(final RightEventListener listener) {
        rightListener = listener;
    }

    /**
     * 将YY的通道视频设置到老师的视频播放框.
     *
     * @param YyClient YY SDK 封装
     */
    public void setYYChannelView(final YYSdkWrapper YyClient) {
        if (YyClient == null) {
            return;
        }
        // Only a YC video view can receive the YY channel. It is raised to the top of the surface
        // z-order before the SDK draws into it.
        if (mTeaVideoView instanceof YCVideoView) {
            // 将YC视频设置到老师的布局显示
            ((YCVideoView) mTeaVideoView).setZOrderMediaOverlay(true);
            ((YCVideoView) mTeaVideoView).setZOrderOnTop(true);
            YyClient.setChannelVideoView((YCVideoView) mTeaVideoView, false);
        }
    }

    /**
     * 开启闪电课，更换老师大屏显示视图
     */
    public void setBlitzChannelStart(final SurfaceView teaView) {
        // The current teacher view is taken out of the blitz container first. removeView does
        // nothing for a view that is not a child.
        if (mTeaVideoView != null) {
            mBlitzSurfaceContainer.removeView(mTeaVideoView);
        }
        // With a null teaView the old view is still removed, but mTeaVideoView keeps pointing at
        // it and the blitz flag is left as it was.
        if (teaView != null) {
            teaView.setVisibility(View.VISIBLE);
            mTeaVideoView = teaView;
            // A view can have only one parent, and addView throws if it already has one, so the
            // new surface is detached from its old parent first.
            ViewGroup parent1 = (ViewGroup) mTeaVideoView.getParent();
            if (parent1 != null) {
                parent1.removeView(teaView);
            }
            teaView.setZOrderOnTop(true);
            teaView.setZOrderMediaOverlay(true);
            stateFlags |= FLAG_BLITZ_CHANNEL;
            // The current student surface gets media-overlay layering too, so both surfaces are
            // layered the same way while the channel is open.
            if (stuView != null && stuView instanceof SurfaceView) {
                ((SurfaceView) stuView).setZOrderMediaOverlay(true);
            }
            mBlitzSurfaceContainer.addView(teaView);
        }
    }

    /**
     * 闪电课连麦通道关闭
     */
    public void setBlitzChannelStop(final SurfaceView teaView) {
        // mTeaVideoView is not reset here, so it still refers to the surface that was just
        // removed.
        if (mTeaVideoView != null && mBlitzSurfaceContainer != null) {
            mBlitzSurfaceContainer.removeView(mTeaVideoView);
        }
        // The blitz flag is cleared only when a view is passed in.
        if (teaView != null) {
            teaView.setVisibility(View.GONE);
            stateFlags &= ~FLAG_BLITZ_CHANNEL;
        }
    }

    /**
     * 设置YC本地预览视图
     *
     * @param surfaceView yc视频view
     */
    public void setStuPreview(final YCVideoPreview surfaceView) {
        if (null == surfaceView) {
            return;
        }
        // 移除连麦通道学生视图
        if (stuView != null) {
            // Any earlier student surface, whether from the blitz channel or a previous preview,
            // is replaced.
            mBlitzStuRoot.removeView(stuView);
        }
        // 通道视图属性设置
        surfaceView.setScaleMode(YCConstant.ScaleMode.FillParent);
        // From here on stuView tracks the preview, so later set, clear and remove calls act on it.
        stuView = (View) surfaceView;
        stuView.setVisibility(View.VISIBLE);
        if (surfaceView instanceof SurfaceView) {
            ((SurfaceView) surfaceView).setZOrderMediaOverlay(true);
        }
        // 移除原有父窗口布局
        ViewGroup parent = (ViewGroup) stuView.getParent();
        if (null != parent) {
            parent.removeView(stuView);
        }
        // 添加到本地预览区域
        mBlitzStuRoot.addView(stuView);
        // The close button is shown whenever a student surface is in place.
        mImCloseStu.setVisibility(View.VISIBLE);
    }

    /**
     * True while setBlitzChannelStart has run with a view and setBlitzChannelStop has not yet
     * cleared the flag.
     */
    private boolean isBlitzChannelStarted() {
        return (stateFlags & FLAG_BLITZ_CHANNEL) == FLAG_BLITZ_CHANNEL;
    }

    /**
     * 清除YC本地预览视频View
     */
    public void clearStuPreview() {
        // The reference in stuView is kept. A later setStuView or setStuPreview still calls
        // removeView on it, which does nothing once it is detached.
        if (null != stuView) {
            mBlitzStuRoot.removeView(stuView);
        }
        mImCloseStu.setVisibility(View.GONE);
    }

    /**
     * The student surface most recently placed in mBlitzStuRoot. It is shared by the preview,
     * channel and blitz methods.
     */
    View stuView;

    /**
     * 设置学生通道视频View
     *
     * @param mStuVideoView 学生通道视频view
     */
    public void setStuView(final SurfaceView mStuVideoView) {
        if (null == mStuVideoView) {
            return;
        }
        // 若有，移除老的根布局；并为新view设置父布局
        if (null != stuView) {
            mBlitzStuRoot.removeView(stuView);
        }
        stuView = mStuVideoView;
        stuView.setVisibility(View.VISIBLE);
        // The new surface gets media-overlay layering only while the blitz channel is open, to
        // match the teacher surface.
        if (isBlitzChannelStarted()) {
            mStuVideoView.setZOrderMediaOverlay(true);
        }
        ViewGroup parent = (ViewGroup) stuView.getParent();
        if (null != parent) {
            parent.removeView(stuView);
        }
        mBlitzStuRoot.addView(stuView);
        mImCloseStu.setVisibility(View.VISIBLE);
    }

    /**
     * 移除指定学生通道视频View
     *
     * @param mStuVideoView 学生通道视频view
     */
    public void removeStuView(SurfaceView mStuVideoView) {
        // 若有，移除指定的学生视频
        if (null != stuView) {
            // Nothing is removed unless some student view has been set, and stuView itself is
            // never reset here. The close button is hidden in every case.
            if (mStuVideoView != null) {
                mBlitzStuRoot.removeView(mStuVideoView);
            }
        }
        mImCloseStu.setVisibility(View.GONE);
    }

    /**
     * 设置老师或学生声音指示器
     */
    public void setVoiceActive(final boolean isTeacher, final boolean active) {

        ImageView imageView;
        if (isTeacher) {
            imageView = mImTeaVoice;
        } else {
            imageView = mImStuVoice;
        }
        if (active) {
            startVoiceAnim(imageView);
        } else {
            stopVoiceAnim(imageView);
        }
    }

    /**
     * @param isFullScreen 是否全屏模式
     * @param coursetool   课堂工具类型 0PDF，1网页
     */
    public void setLayoutMode(boolean isFullScreen, int coursetool) {
        // coursetool 0 shows the PDF tools and 1 shows the web tools. Any other value skips the
        // switch and only updates the teacher area below.
        switch (coursetool) {
            case 0:
                mLayoutToolsH5.setVisibility(View.GONE);
                mLayoutToolsPdf.setVisibility(View.VISIBLE);
                // 全屏的时候，学生视频隐藏
                if (isFullScreen) {
                    mStuVideoContainer.setVisibility(View.GONE);
                    mEraserView.setVisibility(GONE);
                    mPencilView.setVisibility(GONE);
                } else {
                    mStuVideoContainer.setVisibility(View.VISIBLE);
                    mEraserView.setVisibility(View.VISIBLE);
                    mPencilView.setVisibility(View.VISIBLE);
                }

                // Moves the tool icons into or out of the fullscreen strip. The web case never
                // calls it, so icons moved there stay until a later PDF call brings them back.
                switchFullscreenTools(isFullScreen);

                break;

            case 1:
                mLayoutToolsH5.setVisibility(View.VISIBLE);
                mLayoutToolsPdf.setVisibility(View.GONE);

                // 全屏的时候，学生视频隐藏
                if (isFullScreen) {
                    mStuVideoContainer.setVisibility(View.GONE);
                    mTvHelp.setVisibility(GONE);
                    mTvInformation.setVisibility(GONE);
                } else {
                    mStuVideoContainer.setVisibility(View.VISIBLE);
                    mTvHelp.setVisibility(VISIBLE);
                    mTvInformation.setVisibility(VISIBLE);
                }

                break;
        }
        // In fullscreen, a teacher view that is on the wall leaves its area INVISIBLE, which keeps
        // the space reserved. Outside fullscreen the area is always shown.
        if (isFullScreen) {
            mTeaVideoContainer.setVisibility(getTeaWall() ? INVISIBLE : VISIBLE);
        } else {
            mTeaVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    // 老师视频是否已上墙
    public boolean getTeaWall() {
        return (stateFlags & FLAG_TEA_WALL) == FLAG_TEA_WALL;
    }

    /**
     * 设置老师昵称
     */
    public void setTeaName(final String teaName) {
        mTvTeaName.setText(teaName);
    }

    /**
     * 设置学生昵称
     */
    public void setStuName(final String stuName) {
        mTvStuName.setText(stuName);
    }

    /**
     * 设置工具选中状态.
     */
    public void setToolsMode(final PaletteView.Mode mode) {
        // Sets the selection from code. Both tools are set directly, then the listener is told
        // with clicked false, and its return value is ignored. A mode other than DRAW or ERASER
        // deselects both tools.
        mPencilView.setSelected(mode == PaletteView.Mode.DRAW);
        mEraserView.setSelected(mode == PaletteView.Mode.ERASER);
        if (rightListener != null) {
            rightListener.onToolsModeChanged(mode, false);
        }
    }

    /**
     * 获取当前工具选中状态.
     */
    public PaletteView.Mode getToolsMode() {
        // Pencil is checked first. If neither tool view is selected, the mode is NONE.
        if (mPencilView.isSelected()) {
            return PaletteView.Mode.DRAW;
        } else if (mEraserView.isSelected()) {
            return PaletteView.Mode.ERASER;
        } else {
            return PaletteView.Mode.NONE;
        }
    }

    /**
     * 是否已关闭视频.
     */
    public boolean isStuClosed() {
        return (stateFlags & FLAG_STU_CLOSED) == FLAG_STU_CLOSED;
    }

    /**
     * 设置老师上麦状态
     */
    public void setTeaVideoStatus(boolean isUp) {
        String premiseStr = isUp ? "加载中" : "老师没有视频";
        mTvTeaVideoStatus.setText(premiseStr);
    }

    /**
     * 老师未入教室，显示提示
     */
    public void showTeacherAbsent() {
        // Stops the teacher voice animation and restores the static icon before the absent message
        // is shown.
        setVoiceActive(true, false);
        mTvTeaVideoStatus.setText("老师还没进入教室");
    }

    /**
     * 取出学生、老师的上麦视频窗口
     *
     * @param nMediaUid 老师或者学生的UID
     * @return 上麦窗口
     */
    public View attachVideoRoot(final String nMediaUid) {
        // A uid equal to AppConfig.userId means the local student, and any other uid means the
        // teacher. The chosen root is detached from its container and returned for the caller to
        // place elsewhere. Only the teacher branch sets the wall flag that setLayoutMode reads.
        View root = null;
        // 把老师或者学生的上麦区域的view 获取到
        // 并把窗口上移的文字显示
        if (TextUtils.equals(nMediaUid, AppConfig.userId)) {
            mTvStuVideoUp.setVisibility(View.VISIBLE);

            ViewGroup parent = (ViewGroup) mStuViewRoot.getParent();
            if (parent != null) {
                parent.removeView(mStuViewRoot);
            }
            root = mStuViewRoot;
        } else {
            stateFlags |= FLAG_TEA_WALL;
            mTvTeaVideoUp.setVisibility(View.VISIBLE);

            ViewGroup parent = (ViewGroup) mTeaViewRoot.getParent();
            if (parent != null) {
                parent.removeView(mTeaViewRoot);
            }
            root = mTeaViewRoot;
        }
        return root;
    }

    /**
     * 将学生、老师的上麦视频窗口放回原来的视频区域
     *
     * @param nMediaUid 老师或者学生的UID
     */
    public void detachVideoRoot(final String nMediaUid) {
        // 把老师或者学生的上麦区域的view 放回
        // 并把窗口上移的文字隐藏
        if (TextUtils.equals(nMediaUid, AppConfig.userId)) {
            mTvStuVideoUp.setVisibility(View.GONE);
            //学生的下麦就重置为学生的窗口即可
            ViewGroup parent = (ViewGroup) mStuViewRoot.getParent();
            if (parent != null) {
                parent.removeView(mStuViewRoot);
            }
            // The root goes back into its own container, filling it, which reverses
            // attachVideoRoot.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mStuVideoContainer.addView(mStuViewRoot, lp);
        } else {
            // Clearing the wall flag and forcing the area visible undoes the INVISIBLE state that
            // setLayoutMode sets in fullscreen.
            stateFlags &= ~FLAG_TEA_WALL;
            mTeaVideoContainer.setVisibility(VISIBLE);
            mTvTeaVideoUp.setVisibility(View.GONE);

            ViewGroup parent = (ViewGroup) mTeaViewRoot.getParent();
            if (parent != null) {
                parent.removeView(mTeaViewRoot);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mTeaVideoContainer.addView(mTeaViewRoot, lp);
        }
    }

    private void switchFullscreenTools(boolean isFullScreen) {
        int childCount = mFullscreenToolsRoot.getChildCount();
        if (isFullScreen) {
            // Icons move only when the strip is empty, so repeated fullscreen calls do not move
            // them twice. Pencil is added first, so it ends up at index 0.
            if (childCount <= 0) {
                View pencil = mPencilView.getItemIcon();
                mPencilView.removeView(pencil);
                mFullscreenToolsRoot.addView(pencil);

                View eraser = mEraserView.getItemIcon();
                mEraserView.removeView(eraser);
                mFullscreenToolsRoot.addView(eraser);
            }
        } else {
            // Relies on the order above: child 0 is the pencil icon and child 1 is the eraser
            // icon. removeAllViews detaches both before each one is given back to its tool view.
            if (childCount >= 2) {
                View pencil = mFullscreenToolsRoot.getChildAt(0);
                View eraser = mFullscreenToolsRoot.getChildAt(1);

                mFullscreenToolsRoot.removeAllViews();

                // One params object serves both icons. Its rules pin each icon to the bottom-right
                // corner of its tool view.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                mPencilView.addView(pencil, lp);
                mEraserView.addView(eraser, lp);
            }
        }
    }

    private void startVoiceAnim(ImageView view) {
        if (view != null) {
            // Any running animation is stopped and replaced before the new drawable starts, so
            // repeated active calls restart it rather than stacking.
            AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_youthclass_voice);
            stopVoiceAnim(view);
            view.setImageDrawable(anim);
            anim.start();
        }
    }

    private void stopVoiceAnim(ImageView view) {
        if (view != null) {
            Drawable d = view.getDrawable();
            if (d != null && d instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) d;
                if (anim.isRunning()) {
                    anim.stop();
                }
            }
            // Whether or not an animation was running, the image ends on the static volume icon.
            view.setImageResource(R.drawable.icon_youth_voice_volume_1);
        }
    }

    /**
     * 课堂右侧事件回调.
     */
    public interface RightEventListener {

        /**
         * 关闭视频窗口被点击.
         */
        void onStuCloseClick();

        /**
         * 学生窗口被点击.
         */
        void onStuVideoClick();

        /**
         * 工具模式发生变化
         *
         * @param clicked 当前是否属于点击触发的事件
         */
        boolean onToolsModeChanged(PaletteView.Mode mode, boolean clicked);
    }

}

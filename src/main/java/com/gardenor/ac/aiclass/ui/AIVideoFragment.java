/*
 * Drives the video side of the AI class: the student and teacher video walls, a media frame that
 * moves between the teacher wall and the H5 page, a camera preview frame and a looping waiting
 * video. Views are bound in onCreateView. EventBus events, received on the main thread from attach
 * to detach, deliver the waiting video URL and the SurfaceViews to place. The waiting video needs
 * both the surface of mWaitView and a local file for the URL; whichever arrives last calls
 * startPlayback. Destroying the surface releases the player.
 */
package com.gardenor.ac.aiclass.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.baseclass.bean.AIClassEvent;
import com.gardenor.ac.aiclass.bean.VideoBounds;
import com.gardenor.ac.aiclass.model.VideoItem;
import com.gardenor.ac.multiclass.bean.MultiClassInfo;
import app.classroom.AppState;
import com.gardenor.basiclib.common.utils.HashUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.callback.FileCallback;
import com.gardenor.kid.R;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AIVideoFragment extends Fragment {

    private static final String logTag = "AIClass";

    /**
     * Set by the activity before the fragment is added. Not read within this class.
     */
    public MultiClassInfo classInfo;
    @BindView(R.id.fl_actv_video)
    FrameLayout mActvVideoRoot;
    @BindView(R.id.fl_camera_video)
    FrameLayout mCameraVideoRoot;
    @BindView(R.id.rl_stu_video_view)
    ViewGroup mStuWallView;
    @BindView(R.id.rl_tea_video_view)
    ViewGroup mTeaWallView;
    @BindView(R.id.tv_stu_wall_on)
    View mTvStuWallOn;
    @BindView(R.id.tv_tea_wall_on)
    View mTvTeaWallOn;
    @BindView(R.id.video_tea_container)
    ViewGroup mTeaVideoContainer;
    @BindView(R.id.video_stu_container)
    ViewGroup mStuVideoContainer;

    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_stu_name)
    TextView mTVstuName;
    /**
     * Star count label. The activity writes " xN" into it and animates stars toward it.
     */
    @BindView(R.id.tv_star)
    TextView mTvStarView;// 星星

    /**
     * Surface for the waiting video. It stays invisible until event 4000 arrives.
     */
    @BindView(R.id.sv_wait_video)
    SurfaceView mWaitView;

    /**
     * Position of the media frame inside the teacher wall at inflation, so restoreVideoRoot can
     * put it back in the same slot. It is -1 if the frame is not a direct child, and addView
     * treats -1 as append.
     */
    private int actvRootIndex;

    /**
     * Local file of the waiting video. Together with surfaceHolder, it is one of the two inputs
     * startPlayback needs.
     */
    private Uri videoUri;
    /**
     * startPlayback releases any previous player before it makes a new one. surfaceDestroyed
     * releases the player and clears the field.
     */
    private IjkMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Last SurfaceView delivered by event 4000. Events 4005 and 4004 toggle its visibility and do
     * nothing before it is set.
     */
    private SurfaceView waitSurface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts until onDetach, so onAIClassEvent receives events only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 开启视频墙
     */
    public View showWall(String loginType) {
        // A loginType equal to AppState.roleName selects the student wall. Anything else,
        // including null, selects the teacher wall. The wall is detached because a View that has a
        // parent cannot be added to another one.
        if (TextUtils.equals(loginType, AppState.roleName)) {
            mTvStuWallOn.setVisibility(View.VISIBLE);

            ViewGroup parent = (ViewGroup) mStuWallView.getParent();
            if (parent != null) {
                parent.removeView(mStuWallView);
            }
            return mStuWallView;
        } else {
            mTvTeaWallOn.setVisibility(View.VISIBLE);
            ViewGroup parent = (ViewGroup) mTeaWallView.getParent();
            if (parent != null) {
                parent.removeView(mTeaWallView);
            }
            return mTeaWallView;
        }
    }

    /**
     * 关闭视频墙
     */
    public void hideWall(String loginType) {
        // Uses the same wall choice as showWall. It hides that wall's "on" label, detaches the
        // wall from wherever it was placed, and puts it back in its own container at full size (-1
        // is MATCH_PARENT).
        if (TextUtils.equals(loginType, AppState.roleName)) {
            mTvStuWallOn.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) mStuWallView.getParent();
            if (parent != null) {
                parent.removeView(mStuWallView);
            }
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(-1, -1);
            mStuVideoContainer.addView(mStuWallView, p);
        } else {
            mTvTeaWallOn.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) mTeaWallView.getParent();
            if (parent != null) {
                parent.removeView(mTeaWallView);
            }
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(-1, -1);
            mTeaVideoContainer.addView(mTeaWallView, p);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_video, container, false);
        ButterKnife.bind(this, view);
        // Recorded right after binding, while the media frame is still in its layout position.
        actvRootIndex = mTeaWallView.indexOfChild(mActvVideoRoot);
        mWaitView.setVisibility(View.INVISIBLE);
        mWaitView.getHolder().addCallback(surfaceCallback);
        return view;
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Playback starts here when the file was ready before the surface.
            surfaceHolder = holder;
            startPlayback();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The holder is cleared first so that a later startPlayback returns early. The player
            // is reset, released and nulled so that the next start builds a new one.
            surfaceHolder = null;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    private void startPlayback() {
        // Returns early while either input is missing. The arrival of the other input calls this
        // method again.
        if (surfaceHolder == null || videoUri == null) {
            return;
        }
        try {
            // A player from an earlier call, for example when a second URL's file arrives, is
            // reset and released before it is replaced.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setDataSource(getActivity(), videoUri);
            // The waiting video loops. start is called only after asynchronous preparation
            // finishes, in onPrepared.
            mediaPlayer.setLooping(true);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    mp.start();
                    LogUtil.e(logTag, "开始播放等待视频");
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareWaitVideo(String mediaUrl) {
        // An empty or null URL is ignored.
        if (TextUtils.isEmpty(mediaUrl)) {
            return;
        }

        String saveDir = getActivity().getFilesDir().getPath();
        // The file name depends only on the URL's hash. The same URL therefore maps to the same
        // file in the app's files directory, and that file is reused instead of being downloaded
        // again.
        String filename = "wait_" + HashUtil.hash(mediaUrl) + ".mp4";
        File file = new File(saveDir + File.separator + filename);
        if (file.exists()) {
            LogUtil.e(logTag, "等待视频已存在");
            videoUri = Uri.fromFile(file);
            startPlayback();
        } else {
            // Only the success callback is overridden: if the downloaded file exists, it becomes
            // videoUri and playback is attempted.
            HttpClient.get(mediaUrl).execute(new FileCallback(saveDir, filename) {

                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if (file != null && file.exists()) {
                        LogUtil.e(logTag, "等待视频下载成功");
                        videoUri = Uri.fromFile(file);
                        startPlayback();
                    }
                }
            });
        }
    }

    public void addWaitView(SurfaceView surfaceView) {
        // The membership check stops the same SurfaceView being added twice when event 4000
        // repeats with it. Both z-order flags are set before adding so that its surface is layered
        // over the window.
        if (mActvVideoRoot.indexOfChild(surfaceView) < 0) {
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(-1, -1);
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            mActvVideoRoot.addView(surfaceView, p);
        }
    }

    public void showCameraView(SurfaceView surfaceView) {
        // Only one camera view is kept: the frame is emptied before the new SurfaceView is added
        // at full size. Keep-screen-on holds the display awake while that view is shown.
        mCameraVideoRoot.removeAllViews();
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(-1, -1);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.setKeepScreenOn(true);
        mCameraVideoRoot.addView(surfaceView, p);
    }

    /**
     * 播放教具
     */
    public void playMedia(VideoItem videoItem, ViewGroup h5Root) {
        // Items of type "teaVideo" are only logged, and the media frame stays where it is.
        if (TextUtils.equals("teaVideo", videoItem.type)) {
            LogUtil.d(logTag, "play teacher video");
        } else {
            LogUtil.d(logTag, "play media video");
            // 播放教具
            VideoBounds videoBounds = videoItem.bounds;
            // Bounds become pixel size and margins inside h5Root. For example, left 100, top 50,
            // width 640 and height 360 give a 640x360 frame offset 100 px right and 50 px down.
            // The margins apply when h5Root lays out its children as a FrameLayout does.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    videoBounds.width, videoBounds.height);
            p.leftMargin = videoBounds.left;
            p.topMargin = videoBounds.top;
            // The frame is detached from its current parent first, because a View that still has a
            // parent cannot be added again.
            ViewGroup parent = (ViewGroup) mActvVideoRoot.getParent();
            if (parent != null) {
                parent.removeView(mActvVideoRoot);
            }
            h5Root.addView(mActvVideoRoot, p);
        }
    }

    /**
     * 停止播放教具
     */
    public void restoreVideoRoot() {
        ViewGroup parent = (ViewGroup) mActvVideoRoot.getParent();
        // If the frame is already in the teacher wall, nothing is done. Otherwise it is detached
        // and reinserted at actvRootIndex, filling the wall.
        if (parent == mTeaWallView) {
            return;
        }
        if (parent != null) {
            parent.removeView(mActvVideoRoot);
        }
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, -1);
        mTeaWallView.addView(mActvVideoRoot, actvRootIndex, p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIClassEvent(AIClassEvent event) {
        if (event == null) {
            return;
        }
        switch (event.code) {
            // 3003 carries the waiting video URL as a String.
            case 3003:
                String mediaUrl = (String) event.data;
                prepareWaitVideo(mediaUrl);
                break;
            // 4000 carries a SurfaceView. mWaitView becomes visible, while the delivered view is
            // added to the media frame hidden until 4005 shows it.
            case 4000:
                mWaitView.setVisibility(View.VISIBLE);
                waitSurface = (SurfaceView) event.data;
                waitSurface.setVisibility(View.INVISIBLE);
                addWaitView(waitSurface);
                break;
            case 4005:
                if (waitSurface != null) {
                    waitSurface.setVisibility(View.VISIBLE);
                }
                break;
            case 4004:
                if (waitSurface != null) {
                    waitSurface.setVisibility(View.INVISIBLE);
                }
                break;
            // 4001 carries the camera SurfaceView. Other codes are ignored. A data value of the
            // wrong type throws on the cast.
            case 4001:
                SurfaceView surfaceView = (SurfaceView) event.data;
                showCameraView(surfaceView);
                break;

            default:
        }
    }

}

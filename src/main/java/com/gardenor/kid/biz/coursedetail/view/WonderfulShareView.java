/*
 * Shows a class highlight clip. setRecordData chooses between a muted video and a not-uploaded
 * label, stores the appointment id, and shows a share button when the share data has a link.
 * Playback follows the surface callbacks: surfaceCreated stores the holder and calls prepareVideo,
 * which needs both a non-empty videoUrl and a live surface. onPrepared then starts the player,
 * surfaceDestroyed releases it, and onSwitch runs prepareVideo again. A tap on the whole view
 * opens the course detail, and a tap on the share button opens a reused ShareDialog and logs
 * events tagged with appointId.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.util.LogUtil2;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.basiclib.share.ShareDialog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;
import com.gardenor.kid.biz.coursedetail.navigation.CourseDetailNavigator;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.MediaPlayerFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 精彩一刻
 */
public class WonderfulShareView extends FrameLayout implements
        SurfaceHolder.Callback, View.OnClickListener, MediaPlayerFactory.OnSwitchListener,
        IMediaPlayer.OnPreparedListener {
    private static final String TAG = "WonderfulShareView";
    @BindView(R.id.iv_loading_anim)
    LottieAnimationView mLoadingView;
    @BindView(R.id.videoview)
    SurfaceView mDisplayView;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Non-null only while the surface exists; prepareVideo does nothing while it is null.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * One player reused across prepares. prepareVideo creates it when missing and releasePlayer
     * nulls it, so the next prepare builds a new instance.
     */
    private IMediaPlayer mediaPlayer;
    /**
     * Set from the first entry of the record's video list; prepareVideo does nothing while it is
     * null or empty.
     */
    public String videoUrl;
    /**
     * Read by both click branches. The share-channel listener reads it at tap time.
     */
    String appointId;

    public WonderfulShareView(Context context) {
        super(context);
            init();
    }


    public WonderfulShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
            init();
    }


    public WonderfulShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
            init();
    }

    /**
     * Registers the surface callbacks after binding, so playback can only begin once the
     * SurfaceView has created its surface.
     */
    private void init() {
        inflate(getContext(), R.layout.itemview_wonderful_share, this);
        ButterKnife.bind(this);
        mDisplayView.getHolder().addCallback(this);
    }

    /**
     * A null record or empty appointId returns without changes. Only status 1 with at least one
     * URL takes the video branch; status 1 with an empty list, or status 2 with URLs, shows the
     * label instead.
     */
    public void setRecordData(RecordItem recordItem, VideoShare videoShare, String appointId) {
        if (recordItem == null || TextUtils.isEmpty(appointId)) {
            return;
        }
        this.appointId = appointId;
        //状态为1且有视频地址时展示视频
        if (recordItem.status == 1 && !CollectionUtil.isEmpty(recordItem.multiVideoUrl)) {
            videoUrl = recordItem.multiVideoUrl.get(0);
            mDisplayView.setVisibility(View.VISIBLE);
            mTvStatus.setVisibility(View.GONE);
            // The whole view becomes clickable only in the video branch, and onClick sends it to
            // the course detail page.
            setOnClickListener(this);
            LogUtil2.debug(TAG, "setRecordData  playVideo");
            //是否存在视频分享数据
            if (videoShare != null && !TextUtils.isEmpty(videoShare.url)) {
                //显示分享按钮
                mTvShare.setVisibility(View.VISIBLE);
                //附加分享内容
                mTvShare.setTag(videoShare);
                mTvShare.setOnClickListener(this);
            } else {
                mTvShare.setVisibility(View.GONE);
            }
        } else {

            // No playable clip: hide the surface and share button and show the not-uploaded label.
            mDisplayView.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText("未上传");
            mTvShare.setVisibility(View.GONE);
        }
    }

    /**
     * Runs prepareVideo again, which still needs a URL and a live surface.
     */
    @Override
    public void onSwitch(MediaPlayerFactory factory) {
        prepareVideo();
    }

    ShareDialog shareDialog;

    @Override
    public void onClick(View v) {
        // The share button's tag holds the VideoShare that setRecordData attached together with
        // this listener.
        if (v == mTvShare) {
            VideoShare videoShare = (VideoShare) v.getTag();
            // The dialog and its listeners are created on the first share tap only. Later taps
            // reuse them, and the content is set from the current tag on every tap.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(((Activity) getContext()), 0.8f);
                // On success the dialog closes after the toast; on failure only the toast appears.
                shareDialog.setShareListener(new ActivityHelper.ShareListener() {
                    @Override
                    public void onSuccess(SHARE_MEDIA platform) {
                        super.onSuccess(platform);
                        PromptManager.showToast("分享成功");
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onFailure(SHARE_MEDIA platform, Throwable t) {
                        super.onFailure(platform, t);
                        PromptManager.showToast("分享失败");
                    }
                });

                // This map is captured by the click listener. Each channel tap sets appointid to
                // the current value and overwrites "from".
                Map<String, String> extras = new HashMap<>(1);
                extras.put("appointid", appointId);
                shareDialog.setShareClickListener(new ShareDialog.ShareClickListener() {
                    @Override
                    public void onShareClick(int clickPosition) {
                        // Positions 0 to 3 each pick one Umeng event and one "from" value; for
                        // example, position 0 sends classMomentShareQQ and from=qq.
                        switch (clickPosition) {
                            case 0:
                                MobclickAgent.onEvent(MainApplication.inst(), "classMomentShareQQ");
                                extras.put("from", "qq");
                                break;
                            case 1:
                                MobclickAgent.onEvent(MainApplication.inst(), "classMomentShareWeiChat");
                                extras.put("from", "好友");
                                break;
                            case 2:

                                MobclickAgent.onEvent(MainApplication.inst(), "classMomentSharePYQ");
                                extras.put("from", "朋友圈");
                                break;
                            case 3:

                                MobclickAgent.onEvent(MainApplication.inst(), "classMomentShareWeiBo");
                                extras.put("from", "微博");
                                break;
                        }

                        extras.put("appointid", appointId);
                        // Logged after the channel tap with the shared map, so it carries
                        // appointid and the latest "from".
                        DataCollect.onClickEvent(MainApplication.inst(), "CK_CLASS_SPLENDID_SHARE_TYPE", extras);

                    }
                });
            }

            // Content is rebuilt from the tag on each tap, so the reused dialog follows the latest
            // record.
            shareDialog.setShareContent(buildShareContent(videoShare));
            shareDialog.show();

            // These two events count the opening of the share dialog, separately from the channel
            // taps.
            MobclickAgent.onEvent(MainApplication.inst(), "ClassMomentShare");
            Map<String, String> param = new HashMap<>(1);
            param.put("appointid", appointId);
            DataCollect.onClickEvent(getContext(), "CK_CLASS_SPLENDID_SHARE", param);
        } else if (v == this) {
            //精彩一刻入口进入课程详情
            CourseDetailNavigator.open(getContext(), appointId);

            MobclickAgent.onEvent(MainApplication.inst(), "ClassMoment");
        }
    }

    /**
     * Copies pic, title, content and url into a ShareContent; null input gives null.
     */
    public static ShareContent buildShareContent(VideoShare videoShare) {
        if (videoShare == null) {
            return null;
        }
        ShareContent mShareContent = new ShareContent();
        mShareContent.pic = videoShare.pic;
        mShareContent.title = videoShare.title;
        mShareContent.content = videoShare.content;
        mShareContent.url = videoShare.url;
        return mShareContent;
    }


    /**
     * Without a URL and a surface it does nothing, and the loading view is left as it was. The
     * request sends a no-cache header and zero volume on both channels mutes the clip.
     * prepareAsync returns at once, and onPrepared starts playback.
     */
    private void prepareVideo() {
        if (!TextUtils.isEmpty(videoUrl) && surfaceHolder != null) {
            mLoadingView.setVisibility(VISIBLE);
            try {
                if (mediaPlayer == null) {
                    // Passes this view, which implements the factory's OnSwitchListener, to
                    // create.
                    mediaPlayer = MediaPlayerFactory.create(this);
                }
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Map<String, String> headers = new HashMap<>();
                headers.put("Cache-control", "no-cache");
                Uri uriVideo = Uri.parse(videoUrl);
                mediaPlayer.setDataSource(getContext(), uriVideo, headers);
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setVolume(0,0);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                LogUtil2.debug(TAG, "prepareVideo failed: " + e);
                mLoadingView.setVisibility(GONE);
                releasePlayer();
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // 视频加载完成
        LogUtil2.debug(TAG, "onPrepared ");
        mLoadingView.setVisibility(GONE);
        mediaPlayer.start();
    }

    /**
     * Resets, releases and drops the reference; does nothing when no player exists.
     */
    protected void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A surface recreated after surfaceDestroyed gets a new player, because that callback released
     * the old one.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtil2.debug(TAG, "surfaceCreated ");
        this.surfaceHolder = surfaceHolder;
        prepareVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        LogUtil2.debug(TAG, "surfaceChanged ");
    }

    /**
     * The holder is cleared before release, so a later onSwitch cannot prepare onto the destroyed
     * surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogUtil2.debug(TAG, "surfaceDestroyed ");
        this.surfaceHolder = null;
        releasePlayer();
    }
}

/*
 * Plays a class-moment video muted inside a SurfaceView, with a share button and a tap action, all
 * driven by a RecordItem's status. setRecordData chooses the UI by status: 0 shows a status text,
 * 1 makes the whole view tappable, and above 1 shows an ActiveVideoView whose callback later sets
 * status to 1 and starts playback. Playback needs both videoUrl and a live surface. surfaceCreated
 * stores the holder and plays when status is 1, while surfaceDestroyed drops the holder and
 * releases the player, so the video restarts each time the surface is recreated. One onClick
 * serves both the share TextView, which opens a cached ShareDialog and logs events, and the view
 * itself, which opens a web page or a detail page.
 */
package com.gardenor.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.R2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 精彩课程瞬间
 * </p>
 */
public class WonderfulShareView extends FrameLayout implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    private static final String LOG_TAG = "WonderfulShareView";

    @BindView(R2.id.videoview)
    SurfaceView mDisplayView;
    @BindView(R2.id.tv_share)
    TextView mTvShare;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.iv_loading_anim)
    LottieAnimationView mLoadingView; // 加载进度
    @BindView(R2.id.active_view)
    ActiveVideoView mActiveView;

    /**
     * Non-null only between surfaceCreated and surfaceDestroyed. startPlayback does nothing
     * without it.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Created lazily in startPlayback. releasePlayer nulls it so the next start builds a fresh
     * one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The same object that onActiveComplete later changes to status 1.
     */
    RecordItem recordItem;
    /**
     * The first entry of multiVideoUrl, set only when the status is above 0.
     */
    public String videoUrl;
    /**
     * Sent with every analytics event and used as the key when opening the detail page.
     */
    String appointId;

    public WonderfulShareView(@NonNull Context context) {
        super(context);
        initView();
    }

    public WonderfulShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WonderfulShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Copies pic, title, content and url into a ShareContent. A null input gives a null result.
     */
    public static ShareContent toShareInfo(VideoShare videoShare) {
        if (videoShare == null) {
            return null;
        }
        ShareContent shareInfo = new ShareContent();
        shareInfo.imageUrl = videoShare.pic;
        shareInfo.title = videoShare.title;
        shareInfo.description = videoShare.content;
        shareInfo.url = videoShare.url;
        return shareInfo;
    }

    private void initView() {
        inflate(getContext(), CourseDetailResources.LayoutRes.itemview_wonderful_share, this);
        ButterKnife.bind(this);
        // Registering the callback is what lets surface creation and destruction start and stop
        // playback.
        mDisplayView.getHolder().addCallback(this);
    }

    private void onActiveComplete() {
        mActiveView.setVisibility(GONE);
        // Setting status 1 makes a later surfaceCreated restart playback. The view only becomes
        // tappable at this point.
        recordItem.status = 1;
        setOnClickListener(this);
        startPlayback();
    }

    private void startPlayback() {
        // If the surface does not exist yet, the call returns here and surfaceCreated starts
        // playback later, provided status is 1.
        if (TextUtils.isEmpty(videoUrl) || surfaceHolder == null)
            return;
        mLoadingView.setVisibility(VISIBLE);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Map<String, String> headers = new HashMap<>();
            // Sent with the request for the stream to ask for an uncached copy.
            headers.put("Cache-control", "no-cache");
            Uri uri = Uri.parse(videoUrl);
            mediaPlayer.setDataSource(getContext(), uri, headers);
            mediaPlayer.setDisplay(surfaceHolder);
            // 设置静音
            mediaPlayer.setVolume(0f, 0f);
            // Returns at once. onPrepared later hides the loading animation and starts the player.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.info(LOG_TAG, "startPlayback failed: " + e);
            mLoadingView.setVisibility(GONE);
            // Releasing on failure means the next attempt gets a new player instead of one in an
            // unknown state.
            releasePlayer();
        }
    }

    public void setRecordData(RecordItem record, final VideoShare share, String appointId) {
        // On an early return all earlier state and visibility stay as they were.
        if (record == null || TextUtils.isEmpty(appointId))
            return;
        recordItem = record;
        this.appointId = appointId;
        // For example, status 2 with two urls plays the first url and shows the activation
        // overlay, and the view stays untappable until onActiveComplete.
        if (record.status > 0 && !ListUtils.isNullOrEmpty(record.multiVideoUrl)) {
            videoUrl = record.multiVideoUrl.get(0);
            mDisplayView.setVisibility(VISIBLE);
            mTvStatus.setVisibility(GONE);
            // With status 1 the view is tappable at once, but playback still waits for a surface.
            if (record.status == 1) {
                setOnClickListener(this);
            } else if (record.status > 1) {
                mActiveView.setVisibility(VISIBLE);
                mActiveView.setRecordData(record);
                mActiveView.setCallback(() -> onActiveComplete());
            }
            LogUtil.info(LOG_TAG, "setRecordData  playVideo");
            // The VideoShare is kept as the tag so onClick can read it back and rebuild the share
            // content.
            if (share != null && !TextUtils.isEmpty(share.url)) {
                mTvShare.setVisibility(VISIBLE);
                mTvShare.setTag(share);
                mTvShare.setOnClickListener(this);
            } else {
                mTvShare.setVisibility(GONE);
            }
        } else {
            // Only status 0 changes the UI here. A negative status, or a positive one with no
            // urls, leaves the views unchanged.
            if (recordItem.status == 0) {
                mDisplayView.setVisibility(GONE);
                mTvStatus.setVisibility(VISIBLE);
                mTvStatus.setText("未上传");
                mTvShare.setVisibility(GONE);
            }
        }
    }

    /**
     * Created on the first share tap and reused afterwards.
     */
    ShareDialog shareDialog;

    protected void releasePlayer() {
        if (mediaPlayer != null) {
            // Reset then release frees the native player. Nulling the field makes startPlayback
            // create a new one.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvShare) {
            final VideoShare videoShare = (VideoShare) v.getTag();
            // The dialog and its listeners are built on the first tap only. Later taps reuse them,
            // and the content and appointId are set from the current values on every tap.
            if (shareDialog == null) {
                // The cast requires this view to live in an Activity context.
                shareDialog = new ShareDialog((Activity) getContext(), 0.8f);
                shareDialog.setShareListener(new ShareHelper.ShareListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable e) {
                        super.onError(platform, e);
                        PromptManager.showToast("分享失败");
                    }

                    @Override
                    public void onSuccess(SHARE_MEDIA media) {
                        super.onSuccess(media);
                        PromptManager.showToast("分享成功");
                        // Only success closes the dialog. On error it stays open after the toast.
                        shareDialog.dismiss();
                    }

                });
                // This one map is captured by the callback and reused across taps. "from" is
                // overwritten per tap, for example position 1 gives "好友", and a position outside 0
                // to 3 leaves the previous value.
                Map<String, String> eventParams = new HashMap<>(1);
                eventParams.put("appointid", appointId);
                shareDialog.setShareCallback(new ShareDialog.ShareCallback() {

                    // 点击
                    @Override
                    public void onShareClick(int pos) {
                        switch (pos) {
                            case 0:// QQ
                                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "classMomentShareQQ");
                                eventParams.put("from", "qq");
                                break;
                            case 1:// 微信好友
                                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "classMomentShareWeiChat");
                                eventParams.put("from", "好友");
                                break;
                            case 2:// 朋友圈
                                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "classMomentSharePYQ");
                                eventParams.put("from", "朋友圈");
                                break;
                            case 3:// 微博
                                MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "classMomentShareWeiBo");
                                eventParams.put("from", "微博");
                                break;
                        }
                        // Re-read from the field on every tap, so a later setRecordData's
                        // appointId reaches events logged by the cached dialog.
                        eventParams.put("appointid", appointId);
                        DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_CLASS_SPLENDID_SHARE_TYPE", eventParams);
                    }
                });
            }
            // The content is rebuilt from the tapped button's tag on every tap, not only on the
            // first.
            shareDialog.setShareContent(toShareInfo(videoShare));
            shareDialog.show();

            // Both events are logged for every tap on the share button, whether or not a target is
            // chosen later.
            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "ClassMomentShare");
            // 埋点-精彩瞬间-分享
            Map<String, String> map = new HashMap<>(1);
            map.put("appointid", appointId);
            DataCollect.onClickEvent(getContext(), "CK_CLASS_SPLENDID_SHARE", map);
        } else if (v == this) {
            // 如果精彩瞬间已生成
            if (!TextUtils.isEmpty(recordItem.h5CourseWonderful)) {
                // The view only becomes tappable through setRecordData or onActiveComplete, so
                // recordItem is set by the time this branch runs.
                H5Params params = new H5Params();
                params.url = recordItem.h5CourseWonderful;
                params.orientation = 0;
                params.routePath = "/coursedetail/WebGames";
                PageRouterUtil.openWebPage(getContext(), params);
            } else {
                // 如果当前视频为h5精彩课程内容，则无需跳转
                if (!recordItem.isUseH5Url) {
                    PageRouterUtil.openWonderDetail(getContext(), appointId);
                }
            }

            MobclickAgent.onEvent(AppInfoUtils.getAppContext(), "ClassMoment");
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Fires after prepareAsync completes.
        LogUtil.info(LOG_TAG, "onPrepared ");
        mLoadingView.setVisibility(GONE);
        mediaPlayer.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.info(LOG_TAG, "surfaceChanged ");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.info(LOG_TAG, "surfaceCreated ");
        this.surfaceHolder = holder;
        // Items still waiting for activation (status above 1) do not play until onActiveComplete.
        if (recordItem != null && recordItem.status == 1) {
            startPlayback();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.info(LOG_TAG, "surfaceDestroyed ");
        // The holder is cleared before releasing, so no later start tries to use the destroyed
        // surface.
        this.surfaceHolder = null;
        releasePlayer();
    }
}

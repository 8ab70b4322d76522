/*
 * Plays back a recorded lesson that may be split into several videos, which are received as a
 * "urls" list in the launching intent. Segments play in order: each completion moves to the next
 * URL, and a sliding tip warns shortly before a segment ends. When the intent also carries share
 * info, a share button opens a platform-picker dialog. The chosen platform is then passed to
 * ShareManager and logged as an analytics event. onCreate expects the bound views to be set once
 * super.onCreate returns, because it inflates the video stub and moves the surface view into it
 * right away.
 */
package com.gardenor.kid.activity.course;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.bean.LookLessonInfoBean;
import com.gardenor.kid.community.listener.AnimationEndListener;
import com.gardenor.kid.dialog.WonderfulShareDialog;
import com.gardenor.kid.share.ShareBean;
import com.gardenor.kid.share.ShareManager;
import com.gardenor.kid.util.CollectionUtil;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 课节回放
 */
public class CourseRewindActivity extends VideoActivity implements WonderfulShareDialog.ShareClickListenner {

    @BindView(R.id.vstub_course_rewind) ViewStub mVsRewind;
    @BindView(R.id.tips_views) LinearLayout tipsView;
    @BindView(R.id.tv_tipsview) TextView mTvTips;
    @BindView(R.id.im_share) ImageView mImShare;
    @BindAnim(R.anim.in_from_right) Animation inAnim;
    @BindAnim(R.anim.out_from_right) Animation exitAnim;

    /**
     * Set to true once the "next segment" tip has been shown for the current segment. It is also
     * set to true for the last segment, so that no such tip ever appears there.
     */
    private boolean isShowedTips;
    private LookLessonInfoBean.VideoShare mShareInfo;
    private ShareManager mShareManager;
    private WonderfulShareDialog mShareDialog;

    ViewGroup mVideoContainer;
    /**
     * Index into mUrls of the segment now playing.
     */
    private int mPosition = 0;

    private List<String> mUrls;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvLeftBack.setText("");
        inflateVideo();
        // The container must exist before the surface view can be moved into it, so inflation
        // comes first.
        addVideoView();

        // 分享功能
        mImShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The dialog is created on first tap and reused afterwards, with this activity
                // receiving the platform choice.
                if (mShareDialog == null) {
                    mShareDialog = new WonderfulShareDialog(CourseRewindActivity.this);
                    mShareDialog.setOwnerActivity(CourseRewindActivity.this);
                    mShareDialog.setShareClickListener(CourseRewindActivity.this);
                }
                mShareDialog.show();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The list must hold at least one URL, since the first entry is read directly as the
        // starting segment.
        mUrls = intent.getStringArrayListExtra("urls");
        url = mUrls.get(0);
        if (mutiUrl()) {
            showTips("本节课有多段视频，将会自动连续播放");
        }

        // 提取分享的数据
        mShareInfo = (LookLessonInfoBean.VideoShare) intent.getSerializableExtra("share_info");
        // 有分享信息时显示分享按钮
        if (mShareInfo != null) {
            mImShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the tip in, starts the exit slide 2000 ms later, and hides the view when that exit
     * ends. Each call replaces the listener on the shared exit animation.
     */
    private void showTips(String text) {
        mTvTips.setText(text);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.startAnimation(inAnim);

        tipsView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipsView.startAnimation(exitAnim);
            }
        }, 2000);

        exitAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tipsView.setVisibility(View.GONE);
            }
        });
    }

    @Override public void onCompletion(MediaPlayer mp) {
        super.onCompletion(mp);

        // Moves to the next segment only when there are several and one remains. With 3 URLs, the
        // finish of segment 0 starts 1 with the flag reset to false. The finish of 1 starts 2 with
        // the flag set to true, and the finish of 2 does nothing.
        if (mutiUrl()) {
            // 更新播放地址
            isPause = false;
            int lastPosition = mUrls.size() - 1;
            if (lastPosition > mPosition) {
                mPosition++;
                url = mUrls.get(mPosition);
                isShowedTips = mPosition == lastPosition;
                ToastUtil.cancelToast(this);
                startMediaPlayer(url);
            }
        }
    }

    /**
     * distribute message
     *
     * @param msg
     */
    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);

        // Checks the playing position on each message. Once 5000 or less remains before duration,
        // it shows the tip a single time per segment, as guarded by the flag.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying() && duration != 0 && mutiUrl()) {
            int currentPosition = mMediaPlayer.getCurrentPosition();
            if (duration - currentPosition <= 5000 && !isShowedTips) {
                showTips("即将播放下一段视频");
                isShowedTips = true;
            }
        }
    }

    /**
     * Copies the received share fields into a ShareBean, or returns null when no share info
     * arrived.
     */
    private ShareBean buildShareInfo() {
        ShareBean share = null;
        if (mShareInfo != null) {
            share = new ShareBean();
            share.pic = mShareInfo.pic;
            share.title = mShareInfo.title;
            share.content = mShareInfo.content;
            share.url = mShareInfo.url;
        }
        return share;
    }

    // 分享的点击事件
    @Override public void onShareClick(SHARE_MEDIA sharePlatform) {
        if (mShareManager == null) {
            mShareManager = new ShareManager(this);
        }
        mShareManager.share(sharePlatform, buildShareInfo());
        // The analytics event is logged after handing the share to ShareManager, whatever the
        // share's outcome.
        clickEvents(sharePlatform);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share platforms may return through an activity result, which ShareManager must see to
        // finish the share.
        ShareManager.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.release(this);
    }

    /**
     * True only when the list is non-empty and holds more than one URL, so a single-video lesson
     * skips all segment logic.
     */
    private boolean mutiUrl() {
        boolean muti = false;
        if (!CollectionUtil.isEmpty(mUrls) && mUrls.size() > 1) {
            muti = true;
        }
        return muti;
    }

    private void inflateVideo() {
        mVideoContainer = (ViewGroup) mVsRewind.inflate().findViewById(R.id.video_container);
        // Clears the stub layout's own children, so the container ends up holding only the surface
        // view added next.
        mVideoContainer.removeAllViews();
        int margin = CommonUtil.dp(5.0f);
        mVideoContainer.setPadding(margin, margin, margin, margin);
    }

    private void addVideoView() {
        // Detaches the surface view from its current parent, since a view can have only one parent
        // before it is added elsewhere.
        ViewGroup parent = (ViewGroup) mVideoSurFaceView.getParent();
        parent.removeView(mVideoSurFaceView);
        // Scales the width by 1200/1334 of the screen width and sets a 16:9 height. For example, a
        // 1334 px screen gives 1200 by 675.
        int width = (int) (AppConfig.screenWidth * 1200f / 1334);
        int height = (int) (width * 9f / 16);

        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(width, height);
        videoParams.gravity = Gravity.CENTER;
        mVideoContainer.addView(mVideoSurFaceView, videoParams);
    }

    private void clickEvents(SHARE_MEDIA share_media) {
        // Only the four listed platforms log an event; any other platform, or null, logs nothing.
        if (share_media != null) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                MobclickAgent.onEvent(this, "ClassMomentWX", "精彩瞬间分享到微信好友");
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                MobclickAgent.onEvent(this, "ClassMomentPYQ", "精彩瞬间分享到朋友圈");
            } else if (share_media == SHARE_MEDIA.QQ) {
                MobclickAgent.onEvent(this, "ClassMomentQQ", "精彩瞬间分享到QQ好友");
            } else if (share_media == SHARE_MEDIA.SINA) {
                MobclickAgent.onEvent(this, "ClassMomentWB", "精彩瞬间分到到微博");
            }
        }
    }
}

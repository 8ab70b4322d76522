/*
 * Rewind playback screen that plays one or more video URLs from the intent in sequence inside a
 * centered 16:9 area. initData reads the URL list, optional share info and the RecordItem;
 * onCreate inflates the stub and moves the surface view into it. handleMsg shows a 'next segment'
 * tip near each segment's end, and onCompletion advances mPosition to the next URL. A RecordItem
 * whose status is above 1 blocks playback behind an ActiveVideoView until its callback sets status
 * to 1. The share icon opens a dialog whose channel choice is shared through ShareHelper and
 * counted in analytics.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.view.ActiveVideoView;
import com.gardenor.coursedetail.view.WonderfulShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import bridge.CourseRouteEvent;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 回看页面
 */
public class CourseRewindActivity extends VideoActivity implements WonderfulShareDialog.ShareListener {

    @BindView(R2.id.vstub_course_rewind)
    ViewStub mVsRewind;
    ViewGroup mVideoContainer;         // 视频区域
    private RecordItem mRecordItem;

    @BindView(R2.id.tips_views)
    LinearLayout tipsView;
    @BindView(R2.id.tv_tipsview)
    TextView mTvTips;
    @BindView(R2.id.im_share)
    ImageView mImShare;

    private WonderfulShareDialog mShareDialog;
    private VideoShare mShareInfo;
    private ShareHelper mShareManager;

    @BindAnim(R2.anim.in_from_right)
    Animation inAnim;
    @BindAnim(R2.anim.out_from_right)
    Animation exitAnim;
    private boolean isShowedTips;
    /**
     * Index into mUrls of the segment now playing; only onCompletion moves it forward.
     */
    private int mPosition = 0; // 当前播放
    private List<String> mUrls;
    private ActiveVideoView mActiveView;

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The duration != 0 check keeps the remaining-time test from firing before the length is
        // known.
        if (mMPlayer != null && mMPlayer.isPlaying() && duration != 0) {
            if (mutiUrl()) {
                int position = (int) mMPlayer.getCurrentPosition();
                // 当前视频剩余不足5秒时提示
                if (duration - position <= 5000 && !isShowedTips) {
                    showTips("即将播放下一段视频");
                    isShowedTips = true;
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra("urls");
        // With no URLs there is nothing to play, so the screen closes and the rest of setup is
        // skipped.
        if (ListUtils.isNullOrEmpty(mUrls)) {
            finish();
            return;
        }
        // Playback always starts at the first segment, matching mPosition 0.
        url = mUrls.get(0);
        if (mutiUrl()) {
            showTips("本节课有多段视频，将会自动连续播放");
        }
        mShareInfo = (VideoShare) intent.getSerializableExtra("share_info");
        if (mShareInfo != null) {
            mImShare.setVisibility(View.VISIBLE);
        }
        mRecordItem = (RecordItem) intent.getSerializableExtra("record_item");

        // status大于1时不显示loading
        if (mRecordItem != null && mRecordItem.status > 1) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvLeftBack.setText("");
        inflateVideo();
        addVideoView();
        mImShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on first tap and reused afterwards.
                if (mShareDialog == null) {
                    mShareDialog = new WonderfulShareDialog(CourseRewindActivity.this);
                    mShareDialog.setOwnerActivity(CourseRewindActivity.this);
                    mShareDialog.setShareListener(CourseRewindActivity.this);
                }
                mShareDialog.show();
            }
        });
    }

    @Override
    protected void startMPlayer(String url) {
        // A null RecordItem or status 1 lets playback start; any other status returns before the
        // player is started.
        if (mRecordItem != null && mRecordItem.status != 1) {
            return;
        }
        super.startMPlayer(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.release(this);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        super.onCompletion(mp);
        if (mutiUrl()) {
            // Clears the paused flag so the next segment is not treated as paused.
            isPause = false;
            if (mUrls.size() - 1 > mPosition) {
                url = mUrls.get(++mPosition);
                // Re-arms the near-end tip for every segment except the last. With 3 URLs, moving
                // to index 1 gives false, and moving to index 2 gives true because nothing
                // follows.
                isShowedTips = mPosition == mUrls.size() - 1;
                startMPlayer(url);
                // Points the player's output at the surface holder again, but only while the
                // surface is valid.
                if (mMPlayer != null && isSurfaceValid) {
                    mMPlayer.setDisplay(mVideoSurFaceView.getHolder());
                }
            }
        }
    }

    // 填充视频布局
    private void inflateVideo() {
        // A ViewStub can be inflated only once, so this must run a single time per activity.
        View view = mVsRewind.inflate();
        mVideoContainer = (ViewGroup) view.findViewById(R.id.video_container);
        mVideoContainer.removeAllViews();
        // 5 dp of padding on all sides of the container.
        int padding = DensityUtils2.dp2px(5.0f);
        mVideoContainer.setPadding(padding, padding, padding, padding);
    }

    private void addVideoView() {
        // The surface view still has its layout parent, and Android will not add a view that
        // already has a parent, so it is detached first.
        ViewParent parent = mVideoSurFaceView.getParent();
        ((ViewGroup) parent).removeView(mVideoSurFaceView);
        // 添加到指定容器里
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                (int) (AppInfoUtils.screenLongSide * 1200f / 1334f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 1200/1334 of the screen's long side, and height keeps 16:9. Example: a long
        // side of 1334 px gives 1200 × 675.
        videoParams.width = (int) (AppInfoUtils.screenLongSide * 1200f / 1334f);
        videoParams.height = (int) (videoParams.width * 9f / 16f);
        videoParams.gravity = Gravity.CENTER;
        mVideoContainer.addView(mVideoSurFaceView, videoParams);
        if (mRecordItem != null && mRecordItem.status > 1) {
            mActiveView = new ActiveVideoView(this);
            mActiveView.setRecordData(mRecordItem);
            // Runs when the overlay is dismissed: it shows the loading view, sets status to 1 so
            // the startMPlayer check passes, starts the current URL and posts a route event.
            mActiveView.setCallback(() -> {
                mActiveView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mRecordItem.status = 1;
                startMPlayer(url);
                EventBus.getDefault().post(new CourseRouteEvent(null, 0, 0));
            });
            // The overlay uses the same size and gravity as the video, so it covers it exactly.
            mVideoContainer.addView(mActiveView, videoParams);
        }
    }

    private ShareContent buildShareInfo() {
        // Returns null when the intent carried no share info.
        if (mShareInfo == null) {
            return null;
        }
        ShareContent shareInfo = new ShareContent();
        shareInfo.imageUrl = mShareInfo.pic;
        shareInfo.title = mShareInfo.title;
        shareInfo.description = mShareInfo.content;
        shareInfo.url = mShareInfo.url;
        return shareInfo;
    }

    @Override
    public void onShareClick(SHARE_MEDIA channel) {
        // The helper is created lazily and kept for later shares.
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
        }
        mShareManager.share(channel, buildShareInfo());
        clickEvents(channel);
    }

    private void clickEvents(SHARE_MEDIA channel) {
        // Only WeChat friends, WeChat Moments, QQ and Sina Weibo record an analytics event; other
        // channels are shared without one.
        if (channel == null) {
            return;
        }
        if (channel == SHARE_MEDIA.WEIXIN) {
            MobclickAgent.onEvent(this, "ClassMomentWX", "精彩瞬间分享到微信好友");
        } else if (channel == SHARE_MEDIA.WEIXIN_CIRCLE) {
            MobclickAgent.onEvent(this, "ClassMomentPYQ", "精彩瞬间分享到朋友圈");
        } else if (channel == SHARE_MEDIA.QQ) {
            MobclickAgent.onEvent(this, "ClassMomentQQ", "精彩瞬间分享到QQ好友");
        }
        else if (channel == SHARE_MEDIA.SINA) {
            MobclickAgent.onEvent(this, "ClassMomentWB", "精彩瞬间分到到微博");
        }
    }

    private void showTips(String content) {
        // Slides the tip in, starts the exit animation after 2000 ms, and hides the view once that
        // animation ends.
        mTvTips.setText(content);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.startAnimation(inAnim);
        tipsView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipsView.startAnimation(exitAnim);
            }
        }, 2000);
        // The listener is set again on each call on the shared exitAnim; the hide happens only at
        // the end of the exit animation.
        exitAnim.setAnimationListener(new MyAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                tipsView.setVisibility(View.GONE);
            }
        });
    }

    // 判断是否多个url
    private boolean mutiUrl() {
        // True only for two or more URLs; a single URL never triggers sequencing or tips.
        return !ListUtils.isNullOrEmpty(mUrls) && mUrls.size() > 1;
    }
}

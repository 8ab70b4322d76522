/*
 * Plays a recorded course as one or more video segments taken from the intent's "urls" list,
 * reusing the player, surface and controls of VideoActivity. Segments play in order: each
 * completion advances mPosition and starts the next URL. The base class's once-a-second progress
 * tick is extended to warn five seconds before a segment ends, except on the last one. The surface
 * view is moved into a padded container inflated from a ViewStub and sized to 16:9. When share
 * info is supplied, a share button opens a dialog, and the chosen platform is shared through
 * ActivityHelper and logged as an analytics event.
 */
package com.gardenor.kid.biz.video;

import android.content.Intent;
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

import com.gardenor.basiclib.common.utils.CollectionUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.DisplayConfig;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.ShareContent;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.community.helper.AnimationEndAdapter;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;
import com.gardenor.kid.dialog.WonderfulShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程回看的播放界面
 */
public class CourseRewindActivity extends VideoActivity implements
        WonderfulShareDialog.ShareClickListener {
    /**
     * Segment URLs from the "urls" extra; initData finishes the activity when this is null or
     * empty, so later code can count on at least one entry.
     */
    private List<String> mUrls;
    ViewGroup mVideoContainer;
    @BindView(R.id.vstub_course_rewind)
    ViewStub mVsRewind;
    @BindView(R.id.tips_views)
    LinearLayout tipsView;
    @BindView(R.id.tv_tipsview)
    TextView mTvTips;
    @BindAnim(R.anim.in_from_right)
    Animation inAnim;
    @BindAnim(R.anim.out_from_right)
    Animation exitAnim;
    @BindView(R.id.im_share)
    ImageView mImShare;
    private VideoShare mShareInfo;
    /**
     * Index into mUrls of the segment now playing; it starts at 0 and only grows, in onCompletion.
     */
    private int mPosition = 0;
    /**
     * Set true once the next-segment tip has shown for the current segment, and preset to true on
     * moving to the last segment so that segment never shows the tip.
     */
    private boolean isShowedTips;
    /**
     * Created on the first share tap and reused for later taps.
     */
    private WonderfulShareDialog  mShareDialog;
    private ActivityHelper mShareManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the back label, overriding any title text the base class may put there.
        mTvLeftBack.setText("");
        // inflateVideo must run before addVideoView because addVideoView puts the surface view
        // into the container it creates; both use views that are set only by ButterKnife.bind in
        // initData, so that binding must already have happened.
        inflateVideo();
        addVideoView();

        mImShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are set up once and then only shown again.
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
    public void initData() {
        super.initData();
        // Runs after super.initData; the BindView and BindAnim fields stay null until this call.
        ButterKnife.bind(this);        
        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra("urls");
        if (CollectionUtil.isEmpty(mUrls)) {
            finish();
            return;
        }
        // Replaces any single "url" extra read by the base class, so playback starts from the
        // first segment.
        url = mUrls.get(0);
        if (mutiUrl()) {
            showTips("本节课有多段视频，将会自动连续播放");
        }
        // The share button stays hidden unless a VideoShare arrives under "share_info".
        mShareInfo = (VideoShare) intent.getSerializableExtra("share_info");
        if (mShareInfo != null) {
            mImShare.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Slides the tip bar in, then after 2000 ms plays the exit animation, whose end listener hides
     * the bar; each call sets a new listener on the shared exitAnim, replacing the old one.
     */
    private void showTips(String content) {
        mTvTips.setText(content);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.startAnimation(inAnim);
        tipsView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipsView.startAnimation(exitAnim);
            }
        }, 2000);
        exitAnim.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tipsView.setVisibility(View.GONE);
            }
        });
    }
    
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The base rewinds and pauses the finished segment; with a single URL, that is the final
        // state.
        super.onCompletion(mp);
        if (mutiUrl()) {            
            isPause = false;
            // Example with three URLs: lastPosition is 2. The first completion moves to 1 with
            // isShowedTips false. The second moves to 2 and sets it true, so the last segment
            // shows no warning. The third returns early and leaves the player paused at the start.
            int lastPosition = mUrls.size() - 1;
            if (lastPosition > mPosition) {
                mPosition ++;
                url = mUrls.get(mPosition);
                isShowedTips = (mPosition == lastPosition);
            } else {
                return;
            }
            // A progress dialog covers the wait while the next segment is prepared.
            PromptManager.showProgressDialog(this);
            // startMPlayer releases the finished player and prepares a new one for the next URL;
            // it does nothing if the surface holder is gone.
            startMPlayer(url);
            // Reattaches the display only while the surface still exists.
            if (mMPlayer != null && isSurfaceValid) {
                mMPlayer.setDisplay(mVideoSurFaceView.getHolder());
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The base call refreshes progress and reschedules the tick; this adds the warning check
        // under the same conditions, plus the need for several segments.
        if (mMPlayer != null && mMPlayer.isPlaying() && duration != 0 
                && mutiUrl()) {
            int currentPosition = (int) mMPlayer.getCurrentPosition();
            // Example: duration 60000 ms and position 55500 ms leave 4500 ms, so the tip shows
            // once; isShowedTips then blocks repeats until onCompletion resets it.
            if (duration - currentPosition <= 5000 && !isShowedTips) {
                showTips("即将播放下一段视频");
                isShowedTips = true;
            }
        }
    }

    /**
     * Copies the VideoShare fields into a ShareContent; returns null when no share info was
     * passed, which is also the case where the share button stays hidden.
     */
    private ShareContent buildShareInfo() {
        if (mShareInfo == null) {
            return null;
        }
        ShareContent content = new ShareContent();
        content.imageUrl = mShareInfo.pic;
        content.title = mShareInfo.title;
        content.content = mShareInfo.content;
        content.targetUrl = mShareInfo.url;
        return content;
    }


    @Override
    public void onShareClick(SHARE_MEDIA shareType) {
        if (mShareManager == null) {
            mShareManager = new ActivityHelper(this);
        }
        mShareManager.share(shareType, buildShareInfo());
        // The analytics event is logged after the share call, whatever its outcome.
        clickEvents(shareType);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to ActivityHelper as well as to the base handling.
        ActivityHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets ActivityHelper release what it holds for this activity.
        ActivityHelper.release(this);
    }

    /**
     * True only for two or more URLs.
     */
    private boolean mutiUrl() {
        return !CollectionUtil.isEmpty(mUrls) && mUrls.size() > 1;
    }
    private void inflateVideo() {
        // ViewStub.inflate can run only once, because the stub replaces itself with the inflated
        // layout; the container is emptied before the surface view goes in.
        mVideoContainer = (ViewGroup) mVsRewind.inflate().findViewById(R.id.video_container);
        mVideoContainer.removeAllViews();
        int padding = DensityUtil.dp2px(5.0F);
        mVideoContainer.setPadding(padding, padding, padding, padding);
    }
    private void addVideoView() {
        ViewGroup parent = (ViewGroup) mVideoSurFaceView.getParent();
        // A view can have only one parent, so the surface view is detached from the base layout
        // before being added here.
        parent.removeView(mVideoSurFaceView);
        // Width is 1200/1334 of the screen width, and height is 9/16 of that; for example, a
        // 1334-pixel-wide screen gives 1200 by 675.
        int width = (int)(DisplayConfig.screenWidth * 1200.0F / 1334f);
        int height = (int) (width * 0.5625f);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(width, height);
        llp.gravity = Gravity.CENTER;
        mVideoContainer.addView(mVideoSurFaceView, llp);
    }
    /**
     * Logs one analytics event for each of four platforms; null or any other platform logs
     * nothing.
     */
    private void clickEvents(SHARE_MEDIA platform) {
        if (platform == null) {
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN) {
            MobclickAgent.onEvent(this, "ClassMomentWX", "精彩瞬间分享到微信好友");
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            MobclickAgent.onEvent(this, "ClassMomentPYQ", "精彩瞬间分享到朋友圈");
        } else if (platform == SHARE_MEDIA.QQ) {
            MobclickAgent.onEvent(this, "ClassMomentQQ", "精彩瞬间分享到QQ好友");
        } else if (platform == SHARE_MEDIA.SINA) {
            MobclickAgent.onEvent(this, "ClassMomentWB", "精彩瞬间分到到微博");
        }
    }
}

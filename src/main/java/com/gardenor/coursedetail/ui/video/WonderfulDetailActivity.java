/*
 * Shows one highlight video for the appointment id passed in the launching intent, with its
 * titles, share buttons and a list of other highlights. initData reads the id and calls refresh,
 * which starts the loading animation and posts a request; the callback hands a good response to
 * fillData. fillData fills the texts, puts the video address into the inherited url field, builds
 * one tappable row per other highlight and hides share buttons that cannot be used. onClick
 * ignores every click until fillData has stored mWonderInfo. Share clicks go through
 * share2Platform, which creates its ShareHelper on first use.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.picasso.Picasso;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.kid.biz.coursedetail.bean.VideoShare;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.ushare.ShareUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.WonderfulDetailRes;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.view.WonderfulShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import app.classroom.AppState;

/**
 * 精彩时刻回放
 *
 */
@Route(path = "/coursedetail/WonderfulDetail")
public class WonderfulDetailActivity extends VideoActivity {
    @BindView(R2.id.tv_course_title)
    TextView mTvTitle;           // 标题
    @BindView(R2.id.tv_course_subtitle)
    TextView mTvSubTitle;        // 课程名称
    @BindView(R2.id.tv_time)
    TextView mTvTime;            // 上课日期
    @BindView(R2.id.tv_share_pyq)
    TextView mTvShareQYP;        // 分享至朋友圈
    @BindView(R2.id.tv_share_wechat)
    TextView mTvShareWechat;     // 分享至微信
    @BindView(R2.id.tv_share_qq)
    TextView mTvShareQQ;         // 分享至QQ
    @BindView(R2.id.tv_share_weibo)
    TextView mTvShareWeibo;      // 分享至微博
    @BindView(R2.id.tv_course_rewind)
    TextView mTvCourseRewind;    // 课程回放
    @BindView(R2.id.last_video_root)
    LinearLayout mLastVideoRoot; // 其他精彩视频
    @BindView(R2.id.ll_shareview)
    LinearLayout mLLShareView;
    @BindView(R2.id.rl_divider)
    View mDividerView;

    /**
     * Stays null until a response carrying wonderfulInfo arrives; onClick and share2Platform both
     * check it before reading share or replay data.
     */
    private WonderfulDetailRes.WonderfulInfoBean mWonderInfo;
    /**
     * Read from the "key_appoint_id" extra and sent both to the server and to the page-view event;
     * it is null when the extra is absent.
     */
    private String mAppointId;
    /**
     * Created lazily by share2Platform on the first share tap, then reused.
     */
    private ShareHelper mShareManager;

    @Override
    public void setLayout() {
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        setContentView(initLayout(R.layout.activity_wonderful_detail));
        // Binding must follow setContentView, because the binder looks the views up in the window
        // and throws when a required view is not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // These inherited player views have no @BindView here, so each is looked up by id after
        // the layout is set.
        mVideoSurFaceView = (SurfaceView) findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);
        mLayoutBottom = findViewById(R.id.layout_bottom);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mSeekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        mTvProgressTime = (TextView) findViewById(R.id.current);
        mTvMaxTime = (TextView) findViewById(R.id.total);
        mLoadingView = (LottieAnimationView) findViewById(R.id.iv_loading_anim);
        mLayoutleftBack = findViewById(R.id.ll_video_left);

        // With a maximum of 100, seek bar progress is on a 0–100 scale rather than in media time.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(this);
        SurfaceHolder holder = mVideoSurFaceView.getHolder();
        // Registers this activity for surface callbacks, which the player code relies on to know
        // when the surface exists.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mSeekBar.setEnabled(false);

        findViewById(R.id.fullscreen).setOnClickListener(this);
        findViewById(R.id.iv_video_left_back).setOnClickListener(this);

        mTvCourseRewind.setOnClickListener(this);
        mTvShareQYP.setOnClickListener(this);
        mTvShareWechat.setOnClickListener(this);
        mTvShareQQ.setOnClickListener(this);
        mTvShareWeibo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mAppointId = intent.getStringExtra("key_appoint_id");

        mAudioFocusHelper = new AudioFocusHelper(this, this);

        refresh();

        // Records the page view, keyed by appointid, once per initData call.
        Map<String, String> pm = new HashMap<>(1);
        pm.put("appointid", mAppointId);
        DataCollect.onPvEvent(this, "PG_CLASS_SPLENDID", pm);
    }

    @Override
    protected void refresh() {
        startLoadingAnim();
        queryData();
    }

    /**
     *  querying data
     */
    private void queryData() {
        HashMap<String, String> params = new HashMap<>(2);
        // The user id comes from global app state, not from the intent.
        params.put("userId", AppState.userId);
        params.put("appointId", mAppointId);

        postRequest(ApiConfig.BASE_URL + "/Appoint/getWonderfulMoment",
                params, new BizCallback<ApiBookResult<WonderfulDetailRes>>() {
                    @Override
                    public void onSuccessBiz(ApiBookResult<WonderfulDetailRes> result) {
                        stopLoadingAnim();
                        // A failed flag and a missing payload are treated alike. Both callbacks
                        // stop the loading animation before anything else.
                        if (result.isSuccess() && result.data != null) {
                            fillData(result.data);
                        } else {
                            showDefaultErrorHint();
                        }
                    }

                    @Override
                    public void onErrorBiz(int errCode, String errMsg) {
                        stopLoadingAnim();
                        showDefaultErrorHint();
                    }
                });
    }

    private void fillData(WonderfulDetailRes data) {
        mWonderInfo = data.wonderfulInfo;
        // A response without wonderfulInfo returns silently: no error hint, empty texts, and
        // clicks stay ignored.
        if (mWonderInfo == null) {
            return;
        }
        mTvTitle.setText(mWonderInfo.title);
        mTvSubTitle.setText(mWonderInfo.courseName);
        mTvTime.setText(mWonderInfo.appointTime);

        // Shown again after the request's animation was stopped, now covering the video while it
        // loads.
        mLoadingView.setVisibility(View.VISIBLE);
        showControlButtons(true);

        url = mWonderInfo.wonderfulUrl;
        // An existing surface does not fire surfaceCreated again, so it is called by hand here to
        // pick up the url that just arrived.
        if (isSurfaceValid) {
            surfaceCreated(mVideoSurFaceView.getHolder());
        }
        buildOthersList(data.otherList);
        // Without share data the whole share bar and its divider are hidden. Otherwise only
        // buttons for missing apps are hidden.
        if (mWonderInfo.videoShare == null) {
            mDividerView.setVisibility(View.GONE);
            mLLShareView.setVisibility(View.GONE);
        } else {
            ShareHelper.init(this);
            // Moments and chat sharing both need WeChat, so one check hides both buttons.
            if (!ShareHelper.isWxInstalled()) {
                mTvShareWechat.setVisibility(View.GONE);
                mTvShareQYP.setVisibility(View.GONE);
            }
            // Weibo has no install check, so its button stays visible whenever share data exists.
            if (!ShareUtils.isQqInstalled(this)) {
                mTvShareQQ.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 其他精彩视频
     */
    private void buildOthersList(List<WonderfulDetailRes.OtherListBean> otherList) {
        // A null or empty list hides the whole "other highlights" section.
        if (ListUtils.isNullOrEmpty(otherList)) {
            mLastVideoRoot.setVisibility(View.GONE);
            return;
        }

        for (WonderfulDetailRes.OtherListBean otherListBean : otherList) {
            // Inflated with attachToRoot false so the parent's layout params apply; the row is
            // added explicitly below.
            View item = getLayoutInflater().inflate(R.layout.itemview_other_wonderlist, mLastVideoRoot, false);
            ImageView cover = (ImageView) item.findViewById(R.id.im_cover);
            TextView title = (TextView) item.findViewById(R.id.tv_title);
            TextView time = (TextView) item.findViewById(R.id.tv_time);
            // An empty picUrl shows the default image at once. Otherwise the same image is shown
            // as a placeholder until Picasso finishes loading.
            if (!TextUtils.isEmpty(otherListBean.picUrl)) {
                Picasso.get().load(otherListBean.picUrl).placeholder(R.drawable.default_wonder_img).into(cover);
            } else {
                cover.setImageResource(R.drawable.default_wonder_img);
            }
            title.setText(otherListBean.courseName);
            time.setText(otherListBean.appointTime);
            // Every row gets the same view id and carries its appointId as the tag, so a single
            // onClick branch handles all rows.
            item.setTag(otherListBean.appointId);
            item.setId(R.id.id_other_list_item);
            item.setOnClickListener(this);
            mLastVideoRoot.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own player views first; everything below needs loaded data.
        super.onClick(v);
        if (mWonderInfo == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.fullscreen) {
            // Full screen reuses the replay screen with a one-item url list holding the current
            // video, and adds share info only when there is some.
            Intent intent = new Intent(this, CourseRewindActivity.class);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(url);
            intent.putStringArrayListExtra("urls", arrayList);
            VideoShare videoShare = mWonderInfo.videoShare;
            if (videoShare != null) {
                intent.putExtra("share_info", videoShare);
            }
            startActivity(intent);

        } else if (id == R.id.id_other_list_item) {
            // Opens another highlight for the appointId stored in the tapped row's tag.
            CourseNavigator.openWonderfulDetail(this, (String) v.getTag());

        } else if (id == R.id.tv_course_rewind) {
            // 查看课程回放
            if (ListUtils.isNullOrEmpty(mWonderInfo.lookBackUrl)) {
                PromptManager.showToast(TextUtils.isEmpty(mWonderInfo.lookBackUrlTip) ?
                        "课程回放未上传" : mWonderInfo.lookBackUrlTip);
                return;
            }
            Intent intent = new Intent(this, CourseRewindActivity.class);
            intent.putStringArrayListExtra("urls", mWonderInfo.lookBackUrl);
            startActivity(intent);

        } else if (id == R.id.iv_video_left_back) {
            finish();

        } else if (v == mTvShareQYP) {
            share2Platform(SHARE_MEDIA.WEIXIN_CIRCLE);

        } else if (v == mTvShareWechat) {
            share2Platform(SHARE_MEDIA.WEIXIN);

        } else if (v == mTvShareQQ) {
            share2Platform(SHARE_MEDIA.QQ);

        } else if (v == mTvShareWeibo) {
            share2Platform(SHARE_MEDIA.SINA);
        }
    }

    private void share2Platform(SHARE_MEDIA platform) {
        // Does nothing before data loads or when the item has no share data, even though the Weibo
        // button may still be visible.
        if (mWonderInfo != null && mWonderInfo.videoShare != null) {
            if (mShareManager == null) {
                mShareManager = new ShareHelper(this);
            }
            // The share payload is built from videoShare on every tap.
            mShareManager.share(platform, WonderfulShareView.toShareInfo(mWonderInfo.videoShare));
        }
    }
}

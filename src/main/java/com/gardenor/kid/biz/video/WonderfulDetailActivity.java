/*
 * Shows one course's highlight clip for the appoint id passed in the intent. It plays the clip
 * through the inherited video surface and controls, lists other courses' clips below it, and
 * offers share buttons. setLayout inflates and binds the views, init wires the player widgets and
 * click targets, and initData reads the id and calls refresh, which starts the loading animation
 * and posts the query. A good response reaches fillData, which fills the header, sets the
 * inherited url, starts playback if the surface already exists, and builds the list and the share
 * row. onClick ignores every page action until a response has set mWonderInfo.
 */
package com.gardenor.kid.biz.video;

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
import com.squareup.picasso.Picasso;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.base.common.CollectionUtil;
import com.gardenor.basiclib.base.constant.AppConstants;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.BaseResp;
import com.gardenor.basiclib.share.ActivityHelper;
import com.gardenor.basiclib.share.QQShareHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.WonderfulDetailRes;
import com.gardenor.kid.biz.community.helper.AudioFocusHelper;
import com.gardenor.kid.biz.coursedetail.navigation.CourseDetailNavigator;
import com.gardenor.kid.biz.coursedetail.view.WonderfulShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程高能视频回放详情页
 */

public class WonderfulDetailActivity extends VideoActivity {
    /**
     * These fields are filled by ButterKnife.bind in setLayout, and the binding uses required
     * lookups, so every annotated id must exist in the layout.
     */
    @BindView(R.id.tv_course_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_subtitle)
    TextView mTvSubTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_share_pyq)
    TextView mTvShareQYP;
    @BindView(R.id.tv_share_wechat)
    TextView mTvShareWechat;
    @BindView(R.id.tv_share_qq)
    TextView mTvShareQQ;
    @BindView(R.id.tv_share_weibo)
    TextView mTvShareWeibo;
    @BindView(R.id.tv_course_rewind)
    TextView mTvCourseRewind;
    @BindView(R.id.last_video_root)
    LinearLayout mLastVideoRoot;
    @BindView(R.id.ll_shareview)
    LinearLayout mLLShareView;
    @BindView(R.id.rl_divider)
    View mDividerView;
    /**
     * Read once from the "key_appoint_id" extra in initData and sent with every query; it stays
     * null if the extra is absent.
     */
    private String              mAppointId;            // 课程的ID，appointId
    /**
     * Null until a response carrying wonderfulInfo arrives; onClick and share2Platform return
     * early while it is null.
     */
    private WonderfulDetailRes.WonderfulInfoBean   mWonderInfo;
    /**
     * Created on the first share and reused for every later one.
     */
    private ActivityHelper mShareManager;

    @Override
    public void setLayout() {
        setTitleState(false);
        setForceVertical(false);
        setImmersiveMode(false);
        setContentView(initLayout(R.layout.activity_wonderful_detail));
        // Binding must follow setContentView, because the lookups search the view tree that call
        // has just installed.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mVideoSurFaceView = (SurfaceView) findViewById(R.id.video_surfaceview);
        mVideoSurFaceView.setOnClickListener(this);

        mLayoutBottom = findViewById(R.id.layout_bottom);
        mIvPlay = (ImageView) findViewById(R.id.iv_play);
        mSeekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        mTvProgressTime = (TextView) findViewById(R.id.current);
        mTvMaxTime = (TextView) findViewById(R.id.total);
        mLoadingView = (LottieAnimationView) findViewById(R.id.iv_loading_anim);
        mLayoutleftBack = findViewById(R.id.ll_video_left);

        // The bar's positions run from 0 to 100 rather than in media time units.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(this);
        SurfaceHolder holder = mVideoSurFaceView.getHolder(); // holder加入回调接口
        // Registers this activity for surface lifecycle callbacks: if the surface appears after
        // the data, that callback starts playback, otherwise fillData replays it by hand.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Seeking starts disabled so the bar cannot be dragged before any clip is loaded.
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
        mAppointId = getIntent().getStringExtra("key_appoint_id");
        mAudioFocusHelper = new AudioFocusHelper(this, this);
        // The page-view event below is logged straight after the request is posted, without
        // waiting for the response.
        refresh();
        Map<String, String> map = new HashMap<>(1);
        map.put("appointid", mAppointId);
        DataCollect.onPvEvent(this, "PG_CLASS_SPLENDID", map);
    }

    private void queryData() {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("userId", AppConstants.userId);
        params.put("appointId", mAppointId);
        // The request carries the global user id and this page's appoint id; both callbacks stop
        // the loading animation before doing anything else.
        postRequest(ApiConfig.BASE_URL + "/Appoint/getWonderfulMoment", params,
                new BizCallback<BaseResp<WonderfulDetailRes>>() {

                    @Override
                    public void onSuccessBiz(BaseResp<WonderfulDetailRes> data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        stopLoadingAnim();
                        showDefaultErrorHint();
                    }

                    private void handleResponse(BaseResp<WonderfulDetailRes> data) {
                        stopLoadingAnim();
                        // A delivered response can still hold a failed business result or an empty
                        // body, and either case gets the same error hint as onErrorBiz.
                        if (data.isSuccess() && data.data != null) {
                            fillData(data.data);
                            return;
                        }
                        showDefaultErrorHint();
                    }
                });
    }

    @Override
    protected void refresh() {
        startLoadingAnim();
        queryData();
    }

    /** 展示数据 */
    private void fillData(WonderfulDetailRes res) {
        mWonderInfo = res.wonderfulInfo;
        // A response without wonderfulInfo leaves the header empty and shows no error hint, and
        // because mWonderInfo stays null, clicks stay ignored.
        if (mWonderInfo == null) {
            return;
        }
        mTvTitle.setText(mWonderInfo.title);
        mTvSubTitle.setText(mWonderInfo.courseName);
        mTvTime.setText(mWonderInfo.appointTime);
        mLoadingView.setVisibility(View.VISIBLE);
        showControlButtons(true);
        // url is the inherited playback source, so it must be set before surfaceCreated runs
        // below.
        url = mWonderInfo.wonderfulUrl;
        // 如果surfaceView已经创建的情况下，进行播放管理
        if (isSurfaceValid) {
            surfaceCreated(mVideoSurFaceView.getHolder());
        }
        buildOthersList(res.otherList);
        // Without share data, the whole share row and its divider are hidden. Otherwise only the
        // buttons for apps that are not installed are hidden: the WeChat check hides both the chat
        // and moments buttons, and the Weibo button always stays visible.
        if (mWonderInfo.videoShare == null) {
            mDividerView.setVisibility(View.GONE);
            mLLShareView.setVisibility(View.GONE);
        } else {
            ActivityHelper.init(this);
            if (!ActivityHelper.isWechatInstalled()) {
                mTvShareWechat.setVisibility(View.GONE);
                mTvShareQYP.setVisibility(View.GONE);
            }
            if (!QQShareHelper.isQQInstalled(this)) {
                mTvShareQQ.setVisibility(View.GONE);
            }
        }
    }

    private void buildOthersList(List<WonderfulDetailRes.OtherListBean> otherList) {
        // A null or empty list hides the whole section.
        if (CollectionUtil.isEmpty(otherList)) {
            mLastVideoRoot.setVisibility(View.GONE);
            return;
        }
        for (WonderfulDetailRes.OtherListBean otherBean : otherList) {
            View itemView =
                    getLayoutInflater().inflate(R.layout.itemview_other_wonderlist, mLastVideoRoot, false);
            ImageView imCover = (ImageView) itemView.findViewById(R.id.im_cover);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            // With an empty cover URL, Picasso is skipped and the default image is set directly;
            // with a URL, the same image serves as the placeholder while loading.
            if (!TextUtils.isEmpty(otherBean.picUrl)) {
                Picasso.with(this).load(otherBean.picUrl).placeholder(R.drawable.default_wonder_img)
                        .into(imCover);
            } else {
                imCover.setImageResource(R.drawable.default_wonder_img);
            }
            tvTitle.setText(otherBean.courseName);
            tvTime.setText(otherBean.appointTime);
            // Every row gets the same view id, so the tag is what tells rows apart. For example,
            // rows for appoint ids "a1" and "a2" both match id_other_list_item in onClick, and the
            // String tag picks which course detail opens.
            itemView.setTag(otherBean.appointId);
            itemView.setId(R.id.id_other_list_item);
            itemView.setOnClickListener(this);
            mLastVideoRoot.addView(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, including the player's own controls, before
        // the null check below can return.
        super.onClick(v);
        if(mWonderInfo == null){
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.fullscreen) {
            Intent intent = new Intent(this, CourseRewindActivity.class);
            ArrayList<String> uelList = new ArrayList<>();
            // The fullscreen player gets a one-element list holding only the current clip url,
            // plus the share info when present.
            uelList.add(url);
            intent.putStringArrayListExtra("urls", uelList);
            if (mWonderInfo.videoShare != null) {
                intent.putExtra("share_info", mWonderInfo.videoShare);
            }
            startActivity(intent);
        } else if (viewId == R.id.id_other_list_item) {
            CourseDetailNavigator.openCourseDetail(this, (String)v.getTag());
        } else if (viewId == R.id.tv_course_rewind) {
            // With no replay urls, the server's tip is shown as a toast, or fallback text if the
            // tip is empty, and the page stays open.
            if (CollectionUtil.isEmpty(mWonderInfo.lookBackUrl)) {
                PromptManager
                        .showToast(!TextUtils.isEmpty(mWonderInfo.lookBackUrlTip) ? mWonderInfo.lookBackUrlTip
                                : "课程回放未上传");
                return;
            }
            Intent intent = new Intent(this, CourseRewindActivity.class);
            intent.putStringArrayListExtra("urls", mWonderInfo.lookBackUrl);
            startActivity(intent);
        } else if (viewId == R.id.iv_video_left_back) {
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
        // Nothing is shared without share data, even if called while mWonderInfo is set.
        if (mWonderInfo == null || mWonderInfo.videoShare == null) {
            return;
        }
        if (mShareManager == null) {
            mShareManager = new ActivityHelper(this);
        }
        // Share content is rebuilt from videoShare on every call.
        mShareManager.share(platform, WonderfulShareView.buildShareContent(mWonderInfo.videoShare));
    }

}

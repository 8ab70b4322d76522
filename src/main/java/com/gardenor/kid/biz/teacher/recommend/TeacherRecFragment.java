/*
 * Renders one recommended teacher as a pager page: the item handed in through setItem is drawn
 * into the bound views when the view is created, and taps on the favourite icon or count, the
 * booking button and the help icon all go through click. Toggling a favourite posts to the add or
 * remove endpoint, chosen by the item's current state, and only a successful reply flips the
 * item's flag, moves its stored count by one and updates the animation and label. Because bindData
 * runs inside onCreateView, setItem must be called before the view is created, or the page keeps
 * its layout defaults.
 */
package com.gardenor.kid.biz.teacher.recommend;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.util.CollectionUtil;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.downloader.FileDownloader;
import com.gardenor.basiclib.network.callback.RequestCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.basiclib.network.resp.CommonResponse;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.biz.teacher.view.LikeExplainDialog;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AppNavigator;
import com.gardenor.kid.util.CourseTimeUtil;
import com.gardenor.kid.view.PlayVoiceView;
import com.gardenor.kid.view.StarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TeacherRecFragment extends AbsNoTitleBaseFragment {

    /**
     * These views are filled in by ButterKnife.bind in onCreateView and are null before that.
     */
    @BindView(R.id.iv_teacher_photo)
    WebImageView mTeacherAvatar;
    @BindView(R.id.tv_teadetail_name)
    TextView mTvName;
    @BindView(R.id.iv_bookClass_star)
    StarView mStarView;
    @BindView(R.id.tv_teadtail_like)
    TextView mTvLikes;
    @BindView(R.id.tv_tags)
    SequentialLayout mTags;
    @BindView(R.id.iv_teadetail_introduce)
    PlayVoiceView mImIntroduce;
    @BindView(R.id.iv_tea_collect)
    LottieAnimationView mCollectIv;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.tv_bespoke)
    TextView mTvBespoke;
    @BindView(R.id.tv_user_comment)
    TextView mTvFirstComment;
    @BindView(R.id.iv_evalute_photo)
    WebImageView mEvaluationAvatar;
    @BindView(R.id.tv_evalute_info)
    TextView mEvaluationInfo;

    /**
     * Teacher shown on this page; it is the same object held in the pager adapter's list, so the
     * favourite callbacks change that entry in place.
     */
    private TeacherRecResBean.TeacherRecItem item;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_rec, container, false);
        // Binding must come before bindData, which writes into the bound views.
        ButterKnife.bind(this, view);

        bindData();

        return view;
    }

    /**
     * Must be called before the fragment's view is created; bindData is only called from
     * onCreateView in this class, so a later call is not drawn.
     */
    public void setItem(TeacherRecResBean.TeacherRecItem item) {
        this.item = item;
    }

    /**
     * One handler for the four clickable views; the binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.iv_question_mark, R.id.iv_tea_collect, R.id.tv_collect_num, R.id.tv_bespoke})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_question_mark: // 喜爱度弹窗提示
                new LikeExplainDialog().show(getChildFragmentManager(), "explain_dialog");
                break;
            case R.id.iv_tea_collect:
            case R.id.tv_collect_num:
                // With no item there is nothing to toggle, so the tap is ignored.
                if (item == null) break;

                // Count taken at tap time, with a missing or unparsable value counted as 0; both
                // callbacks derive the new count from this snapshot, e.g. "12" becomes "11" after
                // removal and "13" after adding.
                int collectNum = ParseUtil.parseInt(item.collectNum, 0);
                // Favourited items go to the remove endpoint and others to the add endpoint; the
                // flag itself only changes in the success callbacks.
                if (item.isCollected()) {
                    FileDownloader.post(ApiConfig.baseUrl + "/Teacher/delStuBestList")
                            .params("userId", AppConstants.userId, new boolean[0])
                            .params("tid", item.teaId, new boolean[0])
                            .execute(new RequestCallback<CommonResponse<ApiResponse>>() {
                                @Override
                                public void onSuccessBiz(CommonResponse<ApiResponse> result) {
                                    PromptManager.cancelDialog();
                                    if (result.isSuccess()) {
                                        // Back to the unfavourited look: stop any running
                                        // animation and jump to its first frame.
                                        item.isCollected = 0;
                                        mCollectIv.cancelAnimation();
                                        mCollectIv.setProgress(0);
                                        item.collectNum = String.valueOf(collectNum - 1);
                                        mTvCollectNum.setText(item.collectNum);
                                    } else {
                                        // A reply that is not a success shows the server's message
                                        // and leaves flag and count as they were.
                                        PromptManager.showToast(result.data.msg);
                                    }
                                }

                                @Override
                                public void onErrorBiz(int code, String msg) {
                                    PromptManager.showToast("取消收藏失败");
                                }
                            });
                } else {
                    FileDownloader.post(ApiConfig.baseUrl + "/Teacher/addStuBestList")
                            .params("userId", AppConstants.userId, new boolean[0])
                            .params("tid", item.teaId, new boolean[0])
                            .execute(new RequestCallback<CommonResponse<ApiResponse>>() {
                                @Override
                                public void onSuccessBiz(CommonResponse<ApiResponse> result) {
                                    PromptManager.cancelDialog();
                                    if (result.isSuccess()) {
                                        item.isCollected = 1;
                                        // Plays the animation forward toward the full-progress
                                        // frame that bindData shows for favourited items.
                                        mCollectIv.playAnimation();
                                        item.collectNum = String.valueOf(collectNum + 1);
                                        mTvCollectNum.setText(item.collectNum);
                                    } else {
                                        PromptManager.showToast(result.data.msg);
                                    }
                                }

                                @Override
                                public void onErrorBiz(int code, String msg) {
                                    PromptManager.showToast("收藏失败");
                                }
                            });
                }
                // Runs right after the request is queued, before any reply, so it shows the count
                // as it stood at the tap; the success callbacks overwrite it later.
                mTvCollectNum.setText(item.collectNum);
                break;
            case R.id.tv_bespoke:
                // Booking needs a teacher id; without one nothing opens and no page-view event is
                // sent, though the click event below is still logged.
                if (item != null && !TextUtils.isEmpty(item.teaId)) {
                    AppNavigator.openTeacherBooking(mActivity, item.teaId);
                    // The teacher's expands string is passed to the analytics event only when
                    // present.
                    String expands = item.teaExpands;
                    if (!TextUtils.isEmpty(expands)) {
                        DataCollect.onPvEvent(MainApplication.inst(), "FIRST_PAGE_REC_CLICK", expands);
                    }
                }
                // Logged on every booking tap, whether or not the booking screen opened.
                MobclickAgent.onEvent(MainApplication.inst(), "MoreRecommendBook", "更多推荐点击预约");
                break;
        }
    }

    public void bindData() {
        // Without an item the views keep whatever the layout defines.
        if (item == null) return;

        mTeacherAvatar.load(item.teaPic, R.drawable.tea);
        mTvName.setText(item.teaName);
        // The rating arrives as text, and unparsable text becomes 0.0; the total is rounded up and
        // the filled count rounded down, so a formatted value of 4.5 gives 5 stars with 4 filled.
        double star = CourseTimeUtil.formatStar(ParseUtil.parseDouble(item.star, 0.0));
        mStarView.setTotalStar(Math.ceil(star));
        mStarView.setCurrentStar(Math.floor(star));
        mStarView.setVisibility(View.VISIBLE);
        // With no intro audio the player is hidden with INVISIBLE, so its space in the layout
        // stays; otherwise it is bound to the audio together with the teacher id.
        if (TextUtils.isEmpty(item.teaMp3)) {
            mImIntroduce.setVisibility(View.INVISIBLE);
        } else {
            mImIntroduce.bindAudio(item.teaMp3, item.teaId);
        }
        String likeDegree = item.degreeOfLike;
        mTvLikes.setText(likeDegree);
        showCommentTags(item.commentTags, mTags);
        // Progress 1 shows the animation's final frame, the favourited look, without playing it.
        if (item.isCollected()) {
            mCollectIv.setProgress(1);
        } else {
            mCollectIv.setProgress(0);
        }
        mTvCollectNum.setText(item.collectNum);
        // An empty comment removes its text view from the layout with GONE, while the reviewer
        // avatar and name below are still filled.
        if (!TextUtils.isEmpty(item.evaluate)) {
            mTvFirstComment.setText(item.evaluate);
        } else {
            mTvFirstComment.setVisibility(View.GONE);
        }
        mEvaluationAvatar.load(item.avatar, R.drawable.tea);
        mEvaluationInfo.setText(item.nickName);
    }

    /**
     * Fills the container with one outlined chip per tag, or hides the container when the list is
     * empty.
     */
    private void showCommentTags(List<TeacherRecResBean.TeacherCommentTag> tags, SequentialLayout container) {
        if (CollectionUtil.isEmpty(tags)) {
            container.setVisibility(View.GONE);
        } else {
            // The same 8dp serves as the horizontal and vertical gap between chips, as each chip's
            // corner radius and as its left and right padding.
            int leftPadding = DensityUtil.dp2px(8);
            container.setSpacing(leftPadding, leftPadding);
            // The container is limited to two lines of chips.
            container.setMaxLines(2);
            int size = tags.size();
            int topPadding = DensityUtil.dp2px(6);
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Text and the 0.5dp border share one opaque blue, and the fill stays transparent,
                // so only the outline shows.
                textView.setTextColor(0xFF26B7FF);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(leftPadding);
                gd.setColor(Color.TRANSPARENT);
                gd.setStroke(DensityUtil.dp2px(0.5f), 0xFF26B7FF);
                textView.setBackground(gd);
                textView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
                // The label is the tag followed by its count in brackets, e.g. tag "Patient" with
                // num 3 gives "Patient(3)".
                textView.setText(tags.get(i).tag + "(" + tags.get(i).num + ")");
                container.addView(textView);
            }
        }
    }
}

/*
 * Shows one recommended teacher as a card and handles taps on it. onCreateView inflates the
 * layout, lets ButterKnife assign the annotated view fields, then calls bindData, which copies the
 * item's fields into those views. setItem therefore has to run before the view is created, or the
 * card keeps its layout defaults. Taps on the card, the booking button, and the collect icon or
 * count all reach click, which reads the same item. Collecting toggles the item's flag and count
 * in place, so a later bindData shows the toggled state.
 */
package com.gardenor.kid.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.activity.bespoke.TeacherDetailActivity;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.core.AbsNoTitleBaseFragment;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AdRouter;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.view.PlayVoiceView;
import com.gardenor.kid.view.StarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 推荐老师
 */
public class TeacherRecFragment extends AbsNoTitleBaseFragment {

    @BindView(R.id.iv_teacher_photo)
    TalkImageView mTeacherAvatar;       // 老师头像
    @BindView(R.id.tv_teadetail_name)
    TextView mTvName;                   // 老师名称
    @BindView(R.id.tv_teadtail_score)
    TextView mTvScore;                  // 老师分数
    @BindView(R.id.iv_bookClass_star)
    StarView mStarView;                 // 星级显示, 不显示星级时显示分数
    @BindView(R.id.tv_teadtail_like)
    TextView mTvLikes;                  // 喜爱度
    @BindView(R.id.tv_tags)
    TextView mTags;                     // 老师标签
    @BindView(R.id.iv_teadetail_introduce)
    PlayVoiceView mImIntroduce;        // 音频播放控件

    @BindView(R.id.tv_teacher_tips1)
    TextView mTvTips1;                  // 标签1
    @BindView(R.id.tv_teacher_tip2)
    TextView mTvTips2;                  // 标签2

    @BindView(R.id.iv_tea_collect)
    LottieAnimationView mCollectIv;                     // 喜欢
    @BindView(R.id.tv_collect_num)
    TextView mTvCollectNum;                    // 喜欢数量
    @BindView(R.id.tv_bespoke)
    TextView mTvBespoke;                // 预约按钮

    /**
     * Holds the data shown by the card. Every use checks it for null, and click writes its
     * isCollected and collectNum fields directly.
     */
    private TeacherRecResBean.TeacherRecItem item;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_rec, container, false);
        // Binding has to come before bindData, which writes to the bound fields.
        ButterKnife.bind(this, view);
        bindData();
        return view;
    }

    public void setItem(TeacherRecResBean.TeacherRecItem item) {
        this.item = item;
    }

    @OnClick({R.id.root_teacher_rec, R.id.tv_bespoke, R.id.iv_tea_collect, R.id.tv_collect_num})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.root_teacher_rec:
                if (item != null) {
                    AdRouter.openTeacherDetail(mActivity, item.teaId);
                }
                break;
            case R.id.tv_bespoke:
                if (item != null) {
                    AdRouter.openBespoke(mActivity, item.teaId, item.teaType, item.timeList);
                }
                // The analytics event is recorded on every booking tap, including when item is
                // null and no screen opens.
                MobclickAgent.onEvent(MainApplication.inst(), "MoreRecommendBook", "更多推荐点击预约");
                break;
            case R.id.iv_tea_collect:
            case R.id.tv_collect_num:
                if (item != null) {
                    // A collectNum that does not parse falls back to 0. For example, with
                    // collectNum "12" and the teacher not collected, the else branch starts
                    // CollectTask and stores "13". Tapping again with "13" takes the first branch
                    // and stores "12".
                    int collectCount = CommonUtil.parseInt(item.collectNum, 0);
                    if (item.isCollected()) {
                        new TeacherDetailActivity.CancelCollectTask(mActivity, item.teaId, null,
                                1004).execute();
                        // The flag and count change right after the task is started, without
                        // waiting for its result.
                        item.isCollected = 0;
                        mCollectIv.k();
                        // Puts the collect animation on its first frame, the same progress 0 that
                        // bindData uses for a teacher who is not collected.
                        mCollectIv.setProgress(0f);
                        item.collectNum = String.valueOf(--collectCount);
                    } else {
                        new TeacherDetailActivity.CollectTask(mActivity, item.teaId, null,
                                1003).execute();
                        item.isCollected = 1;
                        mCollectIv.g();
                        item.collectNum = String.valueOf(++collectCount);
                    }
                    // Only the count text is refreshed here, because the icon state was already
                    // set in the branch above.
                    mTvCollectNum.setText(item.collectNum);
                }
                break;
        }
    }

    public void bindData() {
        if (item != null) {
            mTeacherAvatar.setImageUri(item.teaPic, R.drawable.tea);
            mTvName.setText(item.teaName);   // 老师名
            // 老师分数
            if (item.isShowStar()) {// 星级显示
                // An unparseable star string becomes 0.0 before conversion. If toStarValue returns
                // 4.5, the star view gets a total of 5 and a current of 4; a whole value such as
                // 4.0 gives 4 and 4.
                double starValue = CommonUtil.toStarValue(CommonUtil.parseDouble(
                        item.star, 0.0));
                mStarView.setTotalStar(Math.ceil(starValue));
                mStarView.setCurrentStar(Math.floor(starValue));
                mStarView.setVisibility(View.VISIBLE);
                // GONE removes the score from the layout, while the other branch makes the star
                // view INVISIBLE so it keeps its space.
                mTvScore.setVisibility(View.GONE);
            } else {    // 分数显示
                mTvScore.setText(item.teaScore + "分");
                mTvScore.setVisibility(View.VISIBLE);
                mStarView.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(item.teaMp3)) {
                // With no audio URL the player is hidden but still takes up room.
                mImIntroduce.setVisibility(View.INVISIBLE);
            } else {
                mImIntroduce.setVoiceUrl(item.teaMp3);
            }
            // The like value is wrapped in a font tag so only the number is drawn in the accent
            // colour.
            mTvLikes.setText(Html.fromHtml("喜爱度 <font color='#ff3900'>" + item.degreeOfLike + "</font>"));
            if (!TextUtils.isEmpty(item.tags)) {
                // Commas become bars, so "a,b" is shown as "a | b". An empty tag string leaves the
                // view's existing text.
                mTags.setText(item.tags.replace(",", " | "));
            }
            // tips
            if (!TextUtils.isEmpty(item.recommendDesc)) {
                mTvTips1.setText(item.recommendDesc);
            } else {
                mTvTips1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.costText)) {
                mTvTips2.setText(item.costText);
            } else {
                mTvTips2.setVisibility(View.GONE);
            }
            // 设置收藏状态和收藏数
            if (item.isCollected()) {
                // Progress 1 shows the end frame of the collect animation for a collected teacher,
                // and 0 shows the first frame.
                mCollectIv.setProgress(1);
            } else {
                mCollectIv.setProgress(0);
            }
            mTvCollectNum.setText(item.collectNum);
        }
    }
}

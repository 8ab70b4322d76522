/*
 * Renders one recommended teacher as a card: photo, name, a star rating or a numeric score, cost
 * text, tags and like degree. setItemData or setData stores the item and fills the bound views,
 * and onClick uses the same stored item for navigation and analytics. Child views are inflated and
 * bound in the constructor, so they exist before any data is set. The card's context must be an
 * Activity, because click handling casts it to one.
 */
package com.gardenor.kid.biz.teacher.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.common.utils.NumberUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.biz.course.schedule.view.AITipPop;
import com.gardenor.kid.interfaces.ItemDataBindable;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.util.AdNavigator;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.kid.view.StarView;
import com.umeng.analytics.MobclickAgent;

public class TeacherRecItemView extends FrameLayout implements ItemDataBindable {
    @BindView(R.id.iv_teacher_photo)
    TalkImageView mImAvatar;
    @BindView(R.id.tv_teadetail_name)
    TextView mTvName;
    @BindView(R.id.tv_teadtail_score)
    TextView mTvScore;
    @BindView(R.id.iv_bookClass_star)
    StarView mStarView;

    @BindView(R.id.tv_us_cika)
    TextView mTvUsCika;
    @BindView(R.id.tv_tags)
    TextView mTvTags;
    @BindView(R.id.tv_teacher_likes)
    TextView mTvTeaLikes;
    @BindDrawable(R.drawable.icon_like_yellow)
    Drawable mDrLikeYellow;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private TeacherRecResBean.TeacherRecItem teacherItem;

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        // The caller must pass a TeacherRecItem; any other ScheduleCourBean subtype fails this
        // cast.
        setData((TeacherRecResBean.TeacherRecItem) data);

    }

    public TeacherRecItemView(@NonNull Context context) {
        this(context, null);
    }

    public TeacherRecItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherRecItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflates the layout into this view itself, then binds the fields from that same tree;
        // binding must follow inflation.
        inflate(getContext(), R.layout.itemview_teacher_rec, this);

        ButterKnife.bind(this);
        // Sends an analytics event each time a card is constructed, not each time data is bound.
        MobclickAgent.onEvent(MainApplication.inst(), "HoPaRecommendTeacher", "首页展示推荐老师");

    }

    public void setData(TeacherRecResBean.TeacherRecItem teacherItem) {
        // A null item is ignored and the previously bound item stays on screen.
        if (teacherItem != null) {
            this.teacherItem = teacherItem;
            bindData();

        }
    }

    private void bindData() {
        TeacherRecResBean.TeacherRecItem recItem = this.teacherItem;
        mImAvatar.setImageUri(recItem.teaPic, R.drawable.tea);
        mTvName.setText(recItem.teaName);
        // Exactly one of the star view and the score text is visible, while the other stays
        // INVISIBLE so the layout keeps its space.
        if (recItem.isShowStar()) {
            mStarView.setVisibility(VISIBLE);
            mTvScore.setVisibility(INVISIBLE);
        } else {
            mStarView.setVisibility(INVISIBLE);
            mTvScore.setVisibility(VISIBLE);
        }
        // The score text is filled even while hidden, so switching visibility later needs no
        // rebind.
        mTvScore.setText(recItem.teaScore + "分");
        // A missing or unparsable star value falls back to 0.0 before normalizing.
        double star = UserUtils.normalizeStar(NumberUtils.parseDouble(recItem.star, 0.0));

        // If the normalized value is 4.5, total becomes 5 and current becomes 4, so a half star is
        // shown as an extra empty star.
        mStarView.setTotalStar(Math.ceil(star));
        mStarView.setCurrentStar(Math.floor(star));

        // This view is shown only when costText is not empty, and hidden otherwise.
        if (!TextUtils.isEmpty(recItem.costText)) {
            mTvUsCika.setVisibility(VISIBLE);
            mTvUsCika.setText(recItem.costText);
        } else {
            mTvUsCika.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(recItem.tags)) {
            mTvTags.setVisibility(VISIBLE);
            // Comma-separated tags are shown with bar separators, for example "a,b" becomes "a |
            // b".
            mTvTags.setText(recItem.tags.replace(",", " | "));
        } else {
            mTvTags.setVisibility(GONE);
        }
        mTvTeaLikes.setText("小学员喜爱度 " + recItem.degreeOfLike);
    }


    @OnClick({R.id.root_teacher_rec, R.id.tv_bespoke, R.id.tv_show_ai, R.id.tv_more})
    public void onClick(View v) {
        // Throws ClassCastException if the view was created with a non-Activity context.
        Activity topActivity = (Activity) getContext();
        switch (v.getId()) {
            case R.id.root_teacher_rec:
                if (teacherItem != null) {
                    AdNavigator.openTeacherDetail(topActivity, teacherItem.teaId);
                }

                break;
            case R.id.tv_bespoke:
                // The booking button only records an analytics event here; no navigation happens.
                if (teacherItem != null) {
                    MobclickAgent.onEvent(MainApplication.inst(), "HoPaRecommendBook", "首页点击推荐预约");
                }

                break;
            case R.id.tv_show_ai:
                // The popup is shown relative to this card.
                AITipPop aiTipView = new AITipPop(topActivity);
                aiTipView.show(this);
                MobclickAgent.onEvent(MainApplication.inst(), "ViewRecommendRule", "查看推荐老师说明");
                break;

            case R.id.tv_more:
                AdNavigator.openMoreTeachers(topActivity);
                MobclickAgent.onEvent(MainApplication.inst(), "HoPaMoreRecommendTeacher", "首页点击更多老师");
                MobclickAgent.onEvent(MainApplication.inst(), "MoreRecommendTeacher", "展示更多推荐的页面");

                break;
            default:
                break;
        }
    }
}

package com.gardenor.kid.biz.teacher.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.DatePickerView;
import com.gardenor.kid.view.MyHorizontalScrollView;
import com.gardenor.kid.view.MyVerticalScrollView;
import com.gardenor.kid.view.PlayVoiceView;
import com.gardenor.kid.view.StarView;
import com.gardenor.kid.view.TimePickerView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; null afterwards, which is how a repeated
     * unbind is detected.
     */
    private TeacherDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs, or the required lookups fail.
     */
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up thirty views under source and writes each into the matching field of the activity.
     * Each typed lookup throws if its id is absent or the found view is not of the requested
     * class, so the layout and these classes must agree.
     */
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
        this.target = target;

        target.mDateView = Utils.findRequiredViewAsType(source, R.id.mDateView, "field 'mDateView'", DatePickerView.class);
        // Field names do not follow the ids here: mTimeView receives the view with id
        // mTimeView_time, while mTimeView_time is filled from MyHScrollView_time as a
        // MyHorizontalScrollView.
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView_time, "field 'mTimeView'", TimePickerView.class);
        target.mTimeView_head = Utils.findRequiredViewAsType(source, R.id.mTimeView_head, "field 'mTimeView_head'", TimePickerView.class);
        target.mVerticalScrollView = Utils.findRequiredViewAsType(source, R.id.MVerticalScrollView, "field 'mVerticalScrollView'", MyVerticalScrollView.class);
        target.myHScrollView_head = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_head, "field 'myHScrollView_head'", MyHorizontalScrollView.class);
        // Despite its name, this field holds a horizontal scroll view, not a TimePickerView.
        target.mTimeView_time = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_time, "field 'mTimeView_time'", MyHorizontalScrollView.class);
        target.mHScrollView_date = Utils.findRequiredViewAsType(source, R.id.MyHScrollView_date, "field 'mHScrollView_date'", MyHorizontalScrollView.class);
        target.mIvTeaPhonto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mIvTeaPhonto'", WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvTeaName'", TextView.class);
        target.mLinearTeaDetail = Utils.findRequiredViewAsType(source, R.id.ll_teacher_detail, "field 'mLinearTeaDetail'", LinearLayout.class);
        // The id starts with iv_ but the view is cast to StarView; the check is against the real
        // class, not the prefix.
        target.mStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarLevel'", StarView.class);
        target.mIvTeaMp3 = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_introduce, "field 'mIvTeaMp3'", PlayVoiceView.class);
        target.mTvTeaDes3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_teadesc3, "field 'mTvTeaDes3'", TextView.class);
        // Both the open and close ids start with iv_ yet are bound as TextView, so those views in
        // the layout must be TextViews.
        target.mTvTeaOpenDes = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_open, "field 'mTvTeaOpenDes'", TextView.class);
        target.mTvTeaCloseDes = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_close, "field 'mTvTeaCloseDes'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_classnum, "field 'mTvClassNum'", TextView.class);
        target.mTvSureOrder = Utils.findRequiredViewAsType(source, R.id.tv_sure_order, "field 'mTvSureOrder'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_commentNum, "field 'mTvCommentNum'", TextView.class);
        target.mTvTeacherScore = Utils.findRequiredViewAsType(source, R.id.iv_teacher_score, "field 'mTvTeacherScore'", TextView.class);
        target.mTags = Utils.findRequiredViewAsType(source, R.id.teacher_tags, "field 'mTags'", SequentialLayout.class);
        // Bound with findRequiredView and no type, so the field gets a plain View; the same holds
        // for mRlTeaIntroduce and btnQuestion below.
        target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
        target.mLlTeaNoTime = Utils.findRequiredViewAsType(source, R.id.ll_seaname_noresult, "field 'mLlTeaNoTime'", LinearLayout.class);
        target.mRlTeaIntroduce = Utils.findRequiredView(source, R.id.rl_tea_introduce, "field 'mRlTeaIntroduce'");
        // The collect icon must be a LottieAnimationView in the layout or this cast check throws.
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'mIvCollect'", LottieAnimationView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollect'", TextView.class);
        // The id tv_tags is bound as a SequentialLayout, not a TextView.
        target.mTvTeaTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTeaTags'", SequentialLayout.class);
        target.mImNation = Utils.findRequiredViewAsType(source, R.id.im_tea_nation, "field 'mImNation'", ImageView.class);
        target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", ImageView.class);
        target.btnQuestion = Utils.findRequiredView(source, R.id.iv_question_mark, "field 'btnQuestion'");
        target.mImBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read the target into a local first, then clear the field, so the bindings below can
        // still be released through the local.
        TeacherDetailActivity target = this.target;
        // A second unbind, or one after the target was already released, fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree, so no views
        // are reachable from it after unbind.
        target.mDateView = null;
        target.mTimeView = null;
        target.mTimeView_head = null;
        target.mVerticalScrollView = null;
        target.myHScrollView_head = null;
        target.mTimeView_time = null;
        target.mHScrollView_date = null;
        target.mIvTeaPhonto = null;
        target.mTvTeaName = null;
        target.mLinearTeaDetail = null;
        target.mStarLevel = null;
        target.mIvTeaMp3 = null;
        target.mTvTeaDes3 = null;
        target.mTvTeaOpenDes = null;
        target.mTvTeaCloseDes = null;
        target.mTvClassNum = null;
        target.mTvSureOrder = null;
        target.mTvCommentNum = null;
        target.mTvTeacherScore = null;
        target.mTags = null;
        target.mBottomBar = null;
        target.mLlTeaNoTime = null;
        target.mRlTeaIntroduce = null;
        target.mIvCollect = null;
        target.mTvCollect = null;
        target.mTvTeaTags = null;
        target.mImNation = null;
        target.mImageShare = null;
        target.btnQuestion = null;
        target.mImBack = null;
    }
}

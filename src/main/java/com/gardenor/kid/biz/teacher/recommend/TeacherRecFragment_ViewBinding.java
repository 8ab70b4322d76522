/*
 * Connects TeacherRecFragment to its inflated layout: the constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches debounced click listeners to the four
 * clickable views, each forwarding to the fragment's click method. The clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after clearing the
 * fragment's fields. A binding supports one unbind; a second call throws.
 */
package com.gardenor.kid.biz.teacher.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.PlayVoiceView;
import com.gardenor.kid.view.StarView;

public class TeacherRecFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private TeacherRecFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View collectView;
    private View collectNumView;
    private View bespokeView;
    private View questionMarkView;

    public TeacherRecFragment_ViewBinding(TeacherRecFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is missing or the view
        // has another type, so a layout change shows up at bind time rather than as a later null.
        target.mTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mTeacherAvatar'", WebImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvName'", TextView.class);
        target.mStarView = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarView'", StarView.class);
        target.mTvLikes = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_like, "field 'mTvLikes'", TextView.class);
        target.mTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTags'", SequentialLayout.class);
        target.mImIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_introduce, "field 'mImIntroduce'", PlayVoiceView.class);
        // Views that are both a field and a click target are found once, then cast for the field
        // and kept for the listener.
        View collect = Utils.findRequiredView(source, R.id.iv_tea_collect, "field 'mCollectIv' and method 'click'");
        target.mCollectIv = Utils.castView(collect, R.id.iv_tea_collect, "field 'mCollectIv'", LottieAnimationView.class);
        collectView = collect;
        // The debouncing listener drops quick repeat taps, so they do not each reach click and
        // send another favourite request.
        collect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View collectNum = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'mTvCollectNum' and method 'click'");
        target.mTvCollectNum = Utils.castView(collectNum, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        collectNumView = collectNum;
        collectNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View bespoke = Utils.findRequiredView(source, R.id.tv_bespoke, "field 'mTvBespoke' and method 'click'");
        target.mTvBespoke = Utils.castView(bespoke, R.id.tv_bespoke, "field 'mTvBespoke'", TextView.class);
        bespokeView = bespoke;
        bespoke.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTvFirstComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'mTvFirstComment'", TextView.class);
        target.mEvaluationAvatar = Utils.findRequiredViewAsType(source, R.id.iv_evalute_photo, "field 'mEvaluationAvatar'", WebImageView.class);
        target.mEvaluationInfo = Utils.findRequiredViewAsType(source, R.id.tv_evalute_info, "field 'mEvaluationInfo'", TextView.class);
        // The help icon has no field on the fragment, only a click handler.
        View questionMark = Utils.findRequiredView(source, R.id.iv_question_mark, "method 'click'");
        this.questionMarkView = questionMark;
        questionMark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherRecFragment target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to its views while the fragment object itself may live
        // on.
        target.mTeacherAvatar = null;
        target.mTvName = null;
        target.mStarView = null;
        target.mTvLikes = null;
        target.mTags = null;
        target.mImIntroduce = null;
        target.mCollectIv = null;
        target.mTvCollectNum = null;
        target.mTvBespoke = null;
        target.mTvFirstComment = null;
        target.mEvaluationAvatar = null;
        target.mEvaluationInfo = null;

        // Listeners are removed so the views no longer point back to the fragment through them.
        collectView.setOnClickListener(null);
        collectView = null;

        collectNumView.setOnClickListener(null);
        collectNumView = null;

        bespokeView.setOnClickListener(null);
        bespokeView = null;

        questionMarkView.setOnClickListener(null);
        questionMarkView = null;
    }
}

/*
 * Connects TeacherRecFragment to its inflated layout in ButterKnife's generated binding style. The
 * constructor looks up each required view by id and stores it in the fragment's fields. For the
 * four clickable ids it also installs a listener that forwards the view to the fragment's click
 * method. The clickable views are kept here so unbind can remove their listeners; unbind then
 * clears every field, and it can succeed only once per binding.
 */
package com.gardenor.kid.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.PlayVoiceView;
import com.gardenor.kid.view.StarView;

public class TeacherRecFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to detect a second call.
     */
    private TeacherRecFragment target;

    /**
     * These four views are kept only so unbind can detach the listeners set in the constructor.
     */
    private View collectIvView;
    private View collectNumView;
    private View bespokeView;
    private View rootView;

    @UiThread
    public TeacherRecFragment_ViewBinding(final TeacherRecFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from the source or the view has another
        // type, and it names the field in the message.
        target.mTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'mTeacherAvatar'", TalkImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teadetail_name, "field 'mTvName'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_score, "field 'mTvScore'", TextView.class);
        target.mStarView = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_star, "field 'mStarView'", StarView.class);
        target.mTvLikes = Utils.findRequiredViewAsType(source, R.id.tv_teadtail_like, "field 'mTvLikes'", TextView.class);
        target.mTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTags'", TextView.class);
        target.mImIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_teadetail_introduce, "field 'mImIntroduce'", PlayVoiceView.class);
        target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tips1, "field 'mTvTips1'", TextView.class);
        target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tip2, "field 'mTvTips2'", TextView.class);
        // The collect icon is both a field and a click target, so it is found untyped, stored for
        // unbind, then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_tea_collect, "field 'mCollectIv' and method 'click'");
        target.mCollectIv = Utils.castView(view, R.id.iv_tea_collect, "field 'mCollectIv'", LottieAnimationView.class);
        collectIvView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick,
        // which passes the clicked view on so click can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'mTvCollectNum' and method 'click'");
        target.mTvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        collectNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bespoke, "field 'mTvBespoke' and method 'click'");
        target.mTvBespoke = Utils.castView(view, R.id.tv_bespoke, "field 'mTvBespoke'", TextView.class);
        bespokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The card root has no field, only the click handler, so it is held solely in rootView.
        view = Utils.findRequiredView(source, R.id.root_teacher_rec, "method 'click'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherRecFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeacherAvatar = null;
        target.mTvName = null;
        target.mTvScore = null;
        target.mStarView = null;
        target.mTvLikes = null;
        target.mTags = null;
        target.mImIntroduce = null;
        target.mTvTips1 = null;
        target.mTvTips2 = null;
        target.mCollectIv = null;
        target.mTvCollectNum = null;
        target.mTvBespoke = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer reference it.
        collectIvView.setOnClickListener(null);
        collectIvView = null;
        collectNumView.setOnClickListener(null);
        collectNumView = null;
        bespokeView.setOnClickListener(null);
        bespokeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}

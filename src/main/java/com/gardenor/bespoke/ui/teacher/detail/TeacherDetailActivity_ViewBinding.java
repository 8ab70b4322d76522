/*
 * Binds the view fields of TeacherDetailActivity to views found by id in a source view, and wires
 * three image views to the activity's onClick. Every lookup is required, so a missing id or a view
 * of the wrong type stops the constructor with an exception that names the field. unbind reverses
 * this once: it clears target, nulls every bound field and removes the three click listeners, and
 * a second call throws.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;

import app.res.R2;

/**
 * Implements ButterKnife's Unbinder so the owner can call unbind when its views go away.
 */
public class TeacherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null means the bindings are already cleared.
     */
    private TeacherDetailActivity target;

    /**
     * The three clickable views are kept here, apart from the activity fields, so unbind can still
     * remove their listeners after the target's fields are nulled.
     */
    private View certificateView;
    private View tesolDescriptionView;
    private View h5DescriptionView;

    /**
     * Must run on the main thread because it reads and changes views.
     */
    @UiThread
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
        this.target = target;

        // The description string is used only in the error message when the id is missing or the
        // view has another type.
        target.mDateView = Utils.findRequiredViewAsType(source, R2.id.mDateView, "field 'mDateView'", DatePickerView.class);
        // Field and id names differ here: mTimeView takes the mTimeView_time id, while the
        // mTimeView_time field below takes the MyHScrollView_time scroll view, so search by id,
        // not by field name, when changing either.
        target.mTimeView = Utils.findRequiredViewAsType(source, R2.id.mTimeView_time, "field 'mTimeView'", TimePickerView.class);
        target.mTimeView_head = Utils.findRequiredViewAsType(source, R2.id.mTimeView_head, "field 'mTimeView_head'", TimePickerView.class);
        // Ids are matched exactly as declared; this one starts with a capital M.
        target.mVerticalScrollView = Utils.findRequiredViewAsType(source, R2.id.MVerticalScrollView, "field 'mVerticalScrollView'", MyVerticalScrollView.class);
        target.myHScrollView_head = Utils.findRequiredViewAsType(source, R2.id.MyHScrollView_head, "field 'myHScrollView_head'", MyHorizontalScrollView.class);
        target.mTimeView_time = Utils.findRequiredViewAsType(source, R2.id.MyHScrollView_time, "field 'mTimeView_time'", MyHorizontalScrollView.class);
        target.mHScrollView_date = Utils.findRequiredViewAsType(source, R2.id.MyHScrollView_date, "field 'mHScrollView_date'", MyHorizontalScrollView.class);
        target.mIvTeaPhonto = Utils.findRequiredViewAsType(source, R2.id.iv_teacher_photo, "field 'mIvTeaPhonto'", WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_teadetail_name, "field 'mTvTeaName'", TextView.class);
        target.mLinearTeaDetail = Utils.findRequiredViewAsType(source, R2.id.ll_teacher_detail, "field 'mLinearTeaDetail'", LinearLayout.class);
        target.mStarLevel = Utils.findRequiredViewAsType(source, R2.id.iv_bookClass_star, "field 'mStarLevel'", StarView.class);
        target.mTeaAttendSActsLV = Utils.findRequiredViewAsType(source, R2.id.teacher_attend_activity_listview, "field 'mTeaAttendSActsLV'", MyListView.class);
        target.mIvTeaMp3 = Utils.findRequiredViewAsType(source, R2.id.iv_teadetail_introduce, "field 'mIvTeaMp3'", PlayVoiceView.class);
        target.mTvTeaDes3 = Utils.findRequiredViewAsType(source, R2.id.tv_detail_teadesc3, "field 'mTvTeaDes3'", TextView.class);
        target.mTvTeaOpenDes = Utils.findRequiredViewAsType(source, R2.id.iv_teadetail_open, "field 'mTvTeaOpenDes'", TextView.class);
        target.mTvTeaCloseDes = Utils.findRequiredViewAsType(source, R2.id.iv_teadetail_close, "field 'mTvTeaCloseDes'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(source, R2.id.tv_selected_classnum, "field 'mTvClassNum'", TextView.class);
        target.mTvSureOrder = Utils.findRequiredViewAsType(source, R2.id.tv_sure_order, "field 'mTvSureOrder'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R2.id.tv_teadetail_commentNum, "field 'mTvCommentNum'", TextView.class);
        target.mTvTeacherScore = Utils.findRequiredViewAsType(source, R2.id.iv_teacher_score, "field 'mTvTeacherScore'", TextView.class);
        target.mTags = Utils.findRequiredViewAsType(source, R2.id.teacher_tags, "field 'mTags'", SequentialLayout.class);
        target.mBespokeTitle = Utils.findRequiredViewAsType(source, R2.id.tv_teacher_detail_bespoke_title, "field 'mBespokeTitle'", TextView.class);
        target.mBespokeTable = Utils.findRequiredViewAsType(source, R2.id.rl_teacher_detail_bespoke_table, "field 'mBespokeTable'", RelativeLayout.class);
        // findRequiredView with no type binds a plain View, so no type check is made.
        target.mBespokeGap = Utils.findRequiredView(source, R2.id.v_teacher_detail_bespoke_gap, "field 'mBespokeGap'");
        target.mBottomBar = Utils.findRequiredView(source, R2.id.bottom_bar, "field 'mBottomBar'");
        target.mTvNoTime = Utils.findRequiredViewAsType(source, R2.id.tv_seaname_noti, "field 'mTvNoTime'", TextView.class);
        target.mLlTeaNoTime = Utils.findRequiredViewAsType(source, R2.id.ll_seaname_noresult, "field 'mLlTeaNoTime'", LinearLayout.class);
        target.mRlTeaIntroduce = Utils.findRequiredView(source, R2.id.rl_tea_introduce, "field 'mRlTeaIntroduce'");
        target.mIvCollect = Utils.findRequiredViewAsType(source, R2.id.iv_tea_collect, "field 'mIvCollect'", LottieAnimationView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R2.id.tv_collect_num, "field 'mTvCollect'", TextView.class);
        target.mTvTeaTags = Utils.findRequiredViewAsType(source, R2.id.tv_tags, "field 'mTvTeaTags'", SequentialLayout.class);
        target.mImNation = Utils.findRequiredViewAsType(source, R2.id.im_tea_nation, "field 'mImNation'", ImageView.class);
        target.mImageShare = Utils.findRequiredViewAsType(source, R2.id.image_share, "field 'mImageShare'", ImageView.class);
        target.btnQuestion = Utils.findRequiredView(source, R2.id.iv_question_mark, "field 'btnQuestion'");
        target.mImBack = Utils.findRequiredViewAsType(source, R2.id.iv_back, "field 'mImBack'", ImageView.class);
        target.mLayoutTag = Utils.findRequiredViewAsType(source, R2.id.teacher_info_detail_tags, "field 'mLayoutTag'", ViewGroup.class);
        target.mTvTagTitle = Utils.findRequiredViewAsType(source, R2.id.tv_tag_title, "field 'mTvTagTitle'", TextView.class);

        target.mTvTesolName = Utils.findRequiredViewAsType(source, R2.id.tv_tesol_name, "field 'mTvTesolName'", TextView.class);
        // The view is found once as a plain View so it can both fill the field and receive the
        // listener.
        View view = Utils.findRequiredView(source, R2.id.iv_tesol_certificate, "field 'mIvTesolCert' and method 'onClick'");
        // castView checks the already-found view against ImageView and fails with the field name
        // if it is another type.
        target.mIvTesolCert = Utils.castView(view, R2.id.iv_tesol_certificate, "field 'mIvTesolCert'", ImageView.class);
        certificateView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same target.onClick, which must tell them
                // apart by the view it is given.
                target.onClick(p0);
            }
        });
        target.mTvTesolInstr = Utils.findRequiredViewAsType(source, R2.id.tv_tesol_instruction, "field 'mTvTesolInstr'", TextView.class);
        // view2 is reused below for the H5 description view; the saved fields hold the references
        // that unbind needs.
        View view2 = Utils.findRequiredView(source, R2.id.iv_tesol_description, "field 'mIvTesolDesc' and method 'onClick'");
        target.mIvTesolDesc = Utils.castView(view2, R2.id.iv_tesol_description, "field 'mIvTesolDesc'", ImageView.class);
        tesolDescriptionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A ConstraintLayout Group sets the visibility of the views it lists, so this section can
        // be shown or hidden as one.
        target.mGroupTesol = Utils.findRequiredViewAsType(source, R2.id.group_tesol, "field 'mGroupTesol'", Group.class);

        target.mTvH5Name = Utils.findRequiredViewAsType(source, R2.id.tv_h5_tag_name, "field 'mTvH5Name'", TextView.class);
        target.mTvH5Instr = Utils.findRequiredViewAsType(source, R2.id.tv_h5_instruction, "field 'mTvH5Instr'", TextView.class);
        // Reassigning view2 does not affect the earlier listener, which acts on the clicked view
        // passed to doClick.
        view2 = Utils.findRequiredView(source, R2.id.iv_h5_description, "field 'mIvH5Desc' and method 'onClick'");
        target.mIvH5Desc = Utils.castView(view2, R2.id.iv_h5_description, "field 'mIvH5Desc'", ImageView.class);
        h5DescriptionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGroupH5 = Utils.findRequiredViewAsType(source, R2.id.group_h5, "field 'mGroupH5'", Group.class);

        target.mTvLevelKName = Utils.findRequiredViewAsType(source, R2.id.tv_level_k_name, "field 'mTvLevelKName'", TextView.class);
        target.mTvLevelKInstr = Utils.findRequiredViewAsType(source, R2.id.tv_level_k_instruction, "field 'mTvLevelKInstr'", TextView.class);
        target.mGroupLevelK = Utils.findRequiredViewAsType(source, R2.id.group_level_k, "field 'mGroupLevelK'", Group.class);
        // A type mismatch for the banner fails here, at bind time, instead of at first use.
        target.mBannerView = Utils.findRequiredViewAsType(source, R2.id.banner, "field 'mBannerView'", CourseBannerView.class);
        target.mTvDetailTip = Utils.findRequiredViewAsType(source, R2.id.tv_teacher_detail_tip, "field 'mTvDetailTip'", TextView.class);
    }

    /**
     * CallSuper: a subclass that overrides unbind must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        TeacherDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field drops the activity's references to its views; code that reads them
        // after unbind sees null.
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
        target.mTeaAttendSActsLV = null;
        target.mIvTeaMp3 = null;
        target.mTvTeaDes3 = null;
        target.mTvTeaOpenDes = null;
        target.mTvTeaCloseDes = null;
        target.mTvClassNum = null;
        target.mTvSureOrder = null;
        target.mTvCommentNum = null;
        target.mTvTeacherScore = null;
        target.mTags = null;
        target.mBespokeTitle = null;
        target.mBespokeTable = null;
        target.mBespokeGap = null;
        target.mBottomBar = null;
        target.mTvNoTime = null;
        target.mLlTeaNoTime = null;
        target.mRlTeaIntroduce = null;
        target.mIvCollect = null;
        target.mTvCollect = null;
        target.mTvTeaTags = null;
        target.mImNation = null;
        target.mImageShare = null;
        target.btnQuestion = null;
        target.mImBack = null;
        target.mLayoutTag = null;
        target.mTvTagTitle = null;

        target.mTvTesolName = null;
        target.mIvTesolCert = null;
        target.mTvTesolInstr = null;
        target.mIvTesolDesc = null;
        target.mGroupTesol = null;

        target.mTvH5Name = null;
        target.mTvH5Instr = null;
        target.mIvH5Desc = null;
        target.mGroupH5 = null;

        target.mTvLevelKName = null;
        target.mTvLevelKInstr = null;
        target.mGroupLevelK = null;
        target.mBannerView = null;
        target.mTvDetailTip = null;

        // Removing the listeners cuts the link from each view to its anonymous listener, which
        // refers to the activity; these saved fields are nulled only after they are used.
        certificateView.setOnClickListener(null);
        certificateView = null;
        tesolDescriptionView.setOnClickListener(null);
        tesolDescriptionView = null;
        h5DescriptionView.setOnClickListener(null);
        h5DescriptionView = null;
    }
}

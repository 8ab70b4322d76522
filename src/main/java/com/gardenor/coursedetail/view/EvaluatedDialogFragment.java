/*
 * Shows a read-only summary of an evaluation already submitted, as a sheet that slides up from the
 * bottom of the screen. A caller stores a CommentDetailBean with setCommentDetail before showing
 * the dialog, and onCreateView reads it back from the arguments. It turns the child's rating and
 * the teacher's star rating into images and tip texts, joins the chosen labels, words the course
 * difficulty and shows the parent's text, hiding rows that have nothing to show. onStart makes the
 * dialog window a full-width, transparent, bottom-anchored sheet that a tap outside does not
 * close, and the close button dismisses it.
 */
package com.gardenor.coursedetail.view;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.CommentDetailBean;
import com.gardenor.coursedetail.bean.EvaluationLabelBean;

import java.util.List;

/**
 * FileName : EvaluatedDialogFragment
 * Desc     : 已评价结果弹窗
 */
public class EvaluatedDialogFragment extends DialogFragment {

    /**
     * Read back in onCreateView from the arguments that setCommentDetail fills, so a recreated
     * dialog has it too; onCreateView reads it with no null check.
     */
    private CommentDetailBean commentDetail;

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        //设置点击空白区域不可dismiss弹窗
        getDialog().setCanceledOnTouchOutside(false);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.evaluationDialogWindowAnim);
        // getAttributes hands back the window's layout params; the edits below only apply once
        // they are passed back through setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //底部展示
        lp.gravity = Gravity.BOTTOM;
        // Bottom gravity alone would leave the dialog at its wrapped width; MATCH_PARENT makes it
        // span the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        //去掉背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_evaluated_layout, container);
        ImageView ivFace = rootView.findViewById(R.id.iv_face);
        TextView tvTip = rootView.findViewById(R.id.tv_tip);
        TextView tvTeacherTip = rootView.findViewById(R.id.tv_teacher_tip);
        TextView tvTeacher = rootView.findViewById(R.id.tv_teacher);
        TextView tvCourse = rootView.findViewById(R.id.tv_course);
        TextView tvParent = rootView.findViewById(R.id.tv_parent);
        LinearLayout llTeacher = rootView.findViewById(R.id.ll_teacher);
        LinearLayout llParent = rootView.findViewById(R.id.ll_parent);
        LinearLayout llCourse = rootView.findViewById(R.id.ll_course);
        ImageView ivStar = rootView.findViewById(R.id.iv_star);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);

        // requireArguments throws IllegalStateException if setCommentDetail was never called, and
        // the cast expects a CommentDetailBean under the key "data".
        commentDetail = (CommentDetailBean) requireArguments().getSerializable("data");
        int faceId;
        String faceTipString;
        // default sits above case 0 with no break, so any value outside 1 to 5 falls through and
        // is treated like 0: no face image and an empty tip.
        switch (commentDetail.nps_stars) {
            default:
            case 0:
                faceId = 0;
                faceTipString = "";
                break;
            case 1:
                faceId = R.drawable.face_1;
                faceTipString = "孩子非常不喜欢这节课";
                break;
            case 2:
                faceId = R.drawable.face_2;
                faceTipString = "孩子不喜欢这节课";
                break;
            case 3:
                faceId = R.drawable.face_3;
                faceTipString = "孩子认为这节课一般";
                break;
            case 4:
                faceId = R.drawable.face_4;
                faceTipString = "孩子喜欢这节课";
                break;
            case 5:
                faceId = R.drawable.face_5;
                faceTipString = "孩子非常喜欢这节课";
                break;
        }
        // Only exactly 0 hides the row; an out-of-range value such as 7 keeps it visible with
        // image resource 0 and empty text.
        if (commentDetail.nps_stars == 0) {
            ivFace.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        } else {
            ivFace.setImageResource(faceId);
            tvTip.setText(faceTipString);
        }

        int starId;
        String teacherTipString;
        // With no star rating the teacher tip reuses the child's tip, e.g. nps_stars 4 and stars 0
        // shows "孩子喜欢这节课" here as well.
        switch (commentDetail.stars) {
            default:
            case 0:
                starId = 0;
                teacherTipString = faceTipString;
                break;
            case 1:
                starId = R.drawable.star_1;
                teacherTipString = "您对老师非常不满意";
                break;
            case 2:
                starId = R.drawable.star_2;
                teacherTipString = "您对老师不满意";
                break;
            case 3:
                starId = R.drawable.star_3;
                teacherTipString = "您认为老师一般";
                break;
            case 4:
                starId = R.drawable.star_4;
                teacherTipString = "您对老师满意";
                break;
            case 5:
                starId = R.drawable.star_5;
                teacherTipString = "您对老师非常满意";
                break;
        }
        // Resource id 0 clears the image; the star row itself is never hidden.
        ivStar.setImageResource(starId);
        tvTeacherTip.setText(teacherTipString);

        List<EvaluationLabelBean> labelList = commentDetail.labelList;
        // Labels are appended to whatever text tvTeacher already has, separated by "、" with none
        // after the last, e.g. two labels A and B give "A、B".
        if (labelList != null && labelList.size() != 0) {
            int size = commentDetail.labelList.size();
            for (int i = 0; i < size; i++) {
                tvTeacher.append(commentDetail.labelList.get(i).label_name);
                if (i != size - 1) {
                    tvTeacher.append("、");
                }
            }
        } else {
            llTeacher.setVisibility(View.GONE);
        }

        // Only 0, 1, 3 and 5 are handled; any other value leaves the row visible with the layout's
        // own text.
        int courseDifficulty = commentDetail.course_difficulty;
        if (courseDifficulty == 0) {
            llCourse.setVisibility(View.GONE);
        } else if (courseDifficulty == 1) {
            tvCourse.setText("您认为课程太简单");
        } else if (courseDifficulty == 3) {
            tvCourse.setText("您认为课程难度刚好");
        } else if (courseDifficulty == 5) {
            tvCourse.setText("您认为课程太难");
        }

        // TextUtils.isEmpty is true for both null and "", so either hides the parent comment row.
        boolean isEmpty = TextUtils.isEmpty(commentDetail.content);
        if (isEmpty) {
            llParent.setVisibility(View.GONE);
        } else {
            tvParent.setText(commentDetail.content);
        }

        // The view starts a screen height below its place; post runs after layout, when the view's
        // height is known for the animation.
        rootView.setTranslationY(DensityUtils2.getScreenHeight(getContext()));
        rootView.post(() -> {
            slideInFromBottom(rootView);
        });
        DataCollect.onPvEvent(getContext(), "PG_EXPERIENCE_EVALUATION_RESULTS", Pair.create("appointment_id", commentDetail.appoint_id));
        return rootView;
    }

    /**
     * Animates translationY from the view's own measured height back to 0 over 500 ms.
     */
    private static void slideInFromBottom(View view) {
        int screenHeight = view.getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                screenHeight, 0);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Replaces any existing arguments bundle; Fragment forbids setArguments once the fragment is
     * added and its state saved, so call this before showing.
     */
    public void setCommentDetail(CommentDetailBean detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detail);
        setArguments(bundle);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}

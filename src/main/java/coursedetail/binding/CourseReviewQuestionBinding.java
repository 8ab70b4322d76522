/*
 * Binds the course_review_question layout, whose LinearLayout root holds a ColumnLayout, two
 * ImageViews, two LinearLayouts, a ScrollView, a TextView and a plain View. The inflate overloads
 * create the layout and hand its root to bind, and bind can also be called on a view inflated
 * elsewhere. Lookups run in a fixed order, and the first id with no matching view aborts binding
 * with a NullPointerException naming that id, so no partially filled binding is returned.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class CourseReviewQuestionBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ColumnLayout clImageAnswer;

    @NonNull
    public final ImageView ivOpenQuestion;

    @NonNull
    public final ImageView ivStyle2Line;

    @NonNull
    public final LinearLayout llAnswer;

    @NonNull
    public final LinearLayout llQuestion;

    /**
     * This is not a child lookup: bind assigns the root view itself here, so contentLayout and
     * getRoot() return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scQuestion;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final View viewStyle1Line;

    /**
     * The constructor is private, so instances come only from bind, after every argument has
     * passed its null check.
     */
    private CourseReviewQuestionBinding(@NonNull LinearLayout root,
            @NonNull ColumnLayout clImageAnswer, @NonNull ImageView ivOpenQuestion,
            @NonNull ImageView ivStyle2Line, @NonNull LinearLayout llAnswer,
            @NonNull LinearLayout llQuestion, @NonNull LinearLayout contentLayout,
            @NonNull ScrollView scQuestion, @NonNull TextView tvQuestion,
            @NonNull View viewStyle1Line) {
        this.root = root;
        this.clImageAnswer = clImageAnswer;
        this.ivOpenQuestion = ivOpenQuestion;
        this.ivStyle2Line = ivStyle2Line;
        this.llAnswer = llAnswer;
        this.llQuestion = llQuestion;
        this.contentLayout = contentLayout;
        this.scQuestion = scQuestion;
        this.tvQuestion = tvQuestion;
        this.viewStyle1Line = viewStyle1Line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Eight child ids are required and are checked in declaration order. If both ll_answer and
     * tv_question were missing, the exception would name ll_answer, because it is checked first.
     */
    @NonNull
    public static CourseReviewQuestionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.cl_image_answer;
            ColumnLayout clImageAnswer = ViewFinder.findViewInChildren(rootView, id);
            if (clImageAnswer == null) {
                break missingId;
            }

            id = R.id.iv_open_question;
            ImageView ivOpenQuestion = ViewFinder.findViewInChildren(rootView, id);
            if (ivOpenQuestion == null) {
                break missingId;
            }

            id = R.id.iv_style2_line;
            ImageView ivStyle2Line = ViewFinder.findViewInChildren(rootView, id);
            if (ivStyle2Line == null) {
                break missingId;
            }

            id = R.id.ll_answer;
            LinearLayout llAnswer = ViewFinder.findViewInChildren(rootView, id);
            if (llAnswer == null) {
                break missingId;
            }

            id = R.id.ll_question;
            LinearLayout llQuestion = ViewFinder.findViewInChildren(rootView, id);
            if (llQuestion == null) {
                break missingId;
            }

            // This is a cast of the root rather than a lookup, so it cannot break out. If rootView
            // is not a LinearLayout, it throws ClassCastException instead. Its place between the
            // ll_question and sc_question lookups does not change the result.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.sc_question;
            ScrollView scQuestion = ViewFinder.findViewInChildren(rootView, id);
            if (scQuestion == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewFinder.findViewInChildren(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.view_style1_line;
            View viewStyle1Line = ViewFinder.findViewInChildren(rootView, id);
            if (viewStyle1Line == null) {
                break missingId;
            }

            return new CourseReviewQuestionBinding((LinearLayout) rootView, clImageAnswer,
                    ivOpenQuestion, ivStyle2Line, llAnswer, llQuestion, contentLayout, scQuestion,
                    tvQuestion, viewStyle1Line);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CourseReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the view is never added twice. When attachToParent is
        // true, addView below does the attaching, and parent must not be null. With the
        // one-argument inflate, parent is null and the root gets no layout params from a parent.
        View root = inflater.inflate(R.layout.course_review_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

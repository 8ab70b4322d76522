/*
 * Binds the task base fragment layout: a RelativeLayout root and 28 required children of mixed
 * types, including the project view classes RecycleImageView and BaseTalkTopBar and two plain
 * Views. The inflate overloads inflate the layout, attach it to parent only on request, and
 * delegate to bind. bind resolves every child by id in alphabetical order of the id names and
 * passes them all to the private constructor, so a binding exists only when the whole tree is
 * present. The first absent id aborts construction with a NullPointerException that names it.
 * Fields are final and set once, so each binding stays tied to one inflated tree.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * Binding for {@code R.layout.fragment_task_base}.
 */
public final class TaskBaseBinding implements ViewBinding {

    /**
     * Exposed only through getRoot(); its RelativeLayout type is enforced by the cast at the end
     * of bind, not by the lookup.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Each child field from here down is assigned once in the constructor, from a lookup in bind
     * that has already been checked for null.
     */
    @NonNull
    public final Button btnAfterClassSubmit;

    @NonNull
    public final ImageView ivBack;

    /**
     * The three center bean views are separate fields filled from iv_center_bean1 to
     * iv_center_bean3, and bind checks them in ascending number order.
     */
    @NonNull
    public final ImageView ivCenterBean1;

    @NonNull
    public final ImageView ivCenterBean2;

    @NonNull
    public final ImageView ivCenterBean3;

    @NonNull
    public final ImageView ivFlower;

    @NonNull
    public final ImageView ivMonkey;

    @NonNull
    public final ImageView ivPerfect;

    /**
     * ivRtAnimBean1 to 3 and ivRtBean1 to 3 form two separate sets of ImageViews, each found by
     * its own id. The binding itself does not link members of a set.
     */
    @NonNull
    public final ImageView ivRtAnimBean1;

    @NonNull
    public final ImageView ivRtAnimBean2;

    @NonNull
    public final ImageView ivRtAnimBean3;

    @NonNull
    public final ImageView ivRtBean1;

    @NonNull
    public final ImageView ivRtBean2;

    @NonNull
    public final ImageView ivRtBean3;

    @NonNull
    public final ImageView ivScoreBean1;

    @NonNull
    public final LinearLayout llBean1;

    /**
     * The view under ll_rt_bean must be a RelativeLayout, and the one under rl_task a
     * LinearLayout. The declared types, not the id prefixes, decide what bind accepts.
     */
    @NonNull
    public final RelativeLayout llRtBean;

    /**
     * Declared as RecycleImageView, so the view under riv_bg must be that class or a subclass of
     * it.
     */
    @NonNull
    public final RecycleImageView rivBg;

    @NonNull
    public final RelativeLayout rlBeforeClassBottom;

    @NonNull
    public final RelativeLayout rlGrayAnim;

    @NonNull
    public final LinearLayout rlTask;

    @NonNull
    public final RelativeLayout rlTopicLayout;

    /**
     * Must be a BaseTalkTopBar. A plain view carrying the id tl_title passes the null check but
     * fails the typed assignment in bind.
     */
    @NonNull
    public final BaseTalkTopBar tlTitle;

    @NonNull
    public final TextView tvBeforeClassLast;

    @NonNull
    public final TextView tvBeforeClassNext;

    @NonNull
    public final TextView tvTopicIndex;

    /**
     * Declared as plain View, so any view class under view_bottom_line or view_top_shade is
     * accepted; only absence makes bind fail.
     */
    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final View viewTopShade;

    /**
     * Parameter order matches both the field order and the lookup order in bind. It includes
     * fourteen ImageViews in a row, from ivBack to ivScoreBean1, which could be swapped without a
     * type error if the orders drift. A new child needs a field, a parameter, an assignment and a
     * lookup added in step.
     */
    private TaskBaseBinding(@NonNull RelativeLayout root, @NonNull Button btnAfterClassSubmit,
        @NonNull ImageView ivBack, @NonNull ImageView ivCenterBean1,
        @NonNull ImageView ivCenterBean2, @NonNull ImageView ivCenterBean3,
        @NonNull ImageView ivFlower, @NonNull ImageView ivMonkey, @NonNull ImageView ivPerfect,
        @NonNull ImageView ivRtAnimBean1, @NonNull ImageView ivRtAnimBean2,
        @NonNull ImageView ivRtAnimBean3, @NonNull ImageView ivRtBean1,
        @NonNull ImageView ivRtBean2, @NonNull ImageView ivRtBean3, @NonNull ImageView ivScoreBean1,
        @NonNull LinearLayout llBean1, @NonNull RelativeLayout llRtBean,
        @NonNull RecycleImageView rivBg, @NonNull RelativeLayout rlBeforeClassBottom,
        @NonNull RelativeLayout rlGrayAnim, @NonNull LinearLayout rlTask,
        @NonNull RelativeLayout rlTopicLayout, @NonNull BaseTalkTopBar tlTitle,
        @NonNull TextView tvBeforeClassLast, @NonNull TextView tvBeforeClassNext,
        @NonNull TextView tvTopicIndex, @NonNull View viewBottomLine, @NonNull View viewTopShade) {
        this.root = root;
        this.btnAfterClassSubmit = btnAfterClassSubmit;
        this.ivBack = ivBack;
        this.ivCenterBean1 = ivCenterBean1;
        this.ivCenterBean2 = ivCenterBean2;
        this.ivCenterBean3 = ivCenterBean3;
        this.ivFlower = ivFlower;
        this.ivMonkey = ivMonkey;
        this.ivPerfect = ivPerfect;
        this.ivRtAnimBean1 = ivRtAnimBean1;
        this.ivRtAnimBean2 = ivRtAnimBean2;
        this.ivRtAnimBean3 = ivRtAnimBean3;
        this.ivRtBean1 = ivRtBean1;
        this.ivRtBean2 = ivRtBean2;
        this.ivRtBean3 = ivRtBean3;
        this.ivScoreBean1 = ivScoreBean1;
        this.llBean1 = llBean1;
        this.llRtBean = llRtBean;
        this.rivBg = rivBg;
        this.rlBeforeClassBottom = rlBeforeClassBottom;
        this.rlGrayAnim = rlGrayAnim;
        this.rlTask = rlTask;
        this.rlTopicLayout = rlTopicLayout;
        this.tlTitle = tlTitle;
        this.tvBeforeClassLast = tvBeforeClassLast;
        this.tvBeforeClassNext = tvBeforeClassNext;
        this.tvTopicIndex = tvTopicIndex;
        this.viewBottomLine = viewBottomLine;
        this.viewTopShade = viewTopShade;
    }

    /**
     * Returns the inflated top-level RelativeLayout, the view to attach or display; children are
     * reached through the public fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload: no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static TaskBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; with a non-null parent it only derives the root's
        // layout params from it.
        View root = inflater.inflate(R.layout.fragment_task_base, parent, false);
        // Attachment happens before bind, so if bind then throws, the inflated root is already
        // added to parent. attachToParent true with a null parent throws NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a tree that is already inflated; both inflate overloads are thin
     * wrappers that end here.
     */
    @NonNull
    public static TaskBaseBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Breaking out of this labeled block jumps straight to the error path below, carrying in
        // id the lookup that failed. The block cannot otherwise fall through, since its last
        // statement returns.
        missingId: {
            id = R.id.btn_after_class_submit;
            // Each step sets id first and then searches. If btn_after_class_submit is missing,
            // bind stops here and none of the later 27 ids are looked up.
            Button btnAfterClassSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnAfterClassSubmit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_center_bean1;
            ImageView ivCenterBean1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterBean1 == null) {
                break missingId;
            }

            id = R.id.iv_center_bean2;
            ImageView ivCenterBean2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterBean2 == null) {
                break missingId;
            }

            id = R.id.iv_center_bean3;
            ImageView ivCenterBean3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterBean3 == null) {
                break missingId;
            }

            id = R.id.iv_flower;
            ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
            if (ivFlower == null) {
                break missingId;
            }

            id = R.id.iv_monkey;
            ImageView ivMonkey = ViewBindings.findChildViewById(rootView, id);
            if (ivMonkey == null) {
                break missingId;
            }

            id = R.id.iv_perfect;
            ImageView ivPerfect = ViewBindings.findChildViewById(rootView, id);
            if (ivPerfect == null) {
                break missingId;
            }

            id = R.id.iv_rt_anim_bean1;
            ImageView ivRtAnimBean1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRtAnimBean1 == null) {
                break missingId;
            }

            id = R.id.iv_rt_anim_bean2;
            ImageView ivRtAnimBean2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRtAnimBean2 == null) {
                break missingId;
            }

            id = R.id.iv_rt_anim_bean3;
            ImageView ivRtAnimBean3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRtAnimBean3 == null) {
                break missingId;
            }

            id = R.id.iv_rt_bean1;
            ImageView ivRtBean1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRtBean1 == null) {
                break missingId;
            }

            id = R.id.iv_rt_bean2;
            ImageView ivRtBean2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRtBean2 == null) {
                break missingId;
            }

            id = R.id.iv_rt_bean3;
            ImageView ivRtBean3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRtBean3 == null) {
                break missingId;
            }

            id = R.id.iv_score_bean1;
            ImageView ivScoreBean1 = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreBean1 == null) {
                break missingId;
            }

            id = R.id.ll_bean1;
            LinearLayout llBean1 = ViewBindings.findChildViewById(rootView, id);
            if (llBean1 == null) {
                break missingId;
            }

            id = R.id.ll_rt_bean;
            RelativeLayout llRtBean = ViewBindings.findChildViewById(rootView, id);
            if (llRtBean == null) {
                break missingId;
            }

            id = R.id.riv_bg;
            // Typed assignment: a view under riv_bg that is not a RecycleImageView throws
            // ClassCastException here, not the missing-view NullPointerException.
            RecycleImageView rivBg = ViewBindings.findChildViewById(rootView, id);
            if (rivBg == null) {
                break missingId;
            }

            id = R.id.rl_before_class_bottom;
            RelativeLayout rlBeforeClassBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBeforeClassBottom == null) {
                break missingId;
            }

            id = R.id.rl_gray_anim;
            RelativeLayout rlGrayAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlGrayAnim == null) {
                break missingId;
            }

            id = R.id.rl_task;
            // Expects a LinearLayout under rl_task. If the id occurs more than once in the tree,
            // whichever view the search meets first is bound.
            LinearLayout rlTask = ViewBindings.findChildViewById(rootView, id);
            if (rlTask == null) {
                break missingId;
            }

            id = R.id.rl_topic_layout;
            RelativeLayout rlTopicLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTopicLayout == null) {
                break missingId;
            }

            id = R.id.tl_title;
            // Same typed check as rivBg: a match for tl_title of any class other than
            // BaseTalkTopBar or a subclass fails here.
            BaseTalkTopBar tlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlTitle == null) {
                break missingId;
            }

            // Example: if both tv_before_class_last and view_top_shade are missing, this check
            // fails first and the message names tv_before_class_last; view_top_shade is never
            // searched.
            id = R.id.tv_before_class_last;
            TextView tvBeforeClassLast = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeClassLast == null) {
                break missingId;
            }

            id = R.id.tv_before_class_next;
            TextView tvBeforeClassNext = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeClassNext == null) {
                break missingId;
            }

            id = R.id.tv_topic_index;
            TextView tvTopicIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicIndex == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            // Assigned to plain View, so no class check applies to view_bottom_line; only a null
            // result breaks out.
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.view_top_shade;
            View viewTopShade = ViewBindings.findChildViewById(rootView, id);
            if (viewTopShade == null) {
                break missingId;
            }

            // All 28 children are non-null at this point. The root cast is last, so a root that is
            // not a RelativeLayout is noticed only after every lookup has succeeded.
            return new TaskBaseBinding((RelativeLayout) rootView, btnAfterClassSubmit, ivBack,
                ivCenterBean1, ivCenterBean2, ivCenterBean3, ivFlower, ivMonkey, ivPerfect,
                ivRtAnimBean1, ivRtAnimBean2, ivRtAnimBean3, ivRtBean1, ivRtBean2, ivRtBean3,
                ivScoreBean1, llBean1, llRtBean, rivBg, rlBeforeClassBottom, rlGrayAnim, rlTask,
                rlTopicLayout, tlTitle, tvBeforeClassLast, tvBeforeClassNext, tvTopicIndex,
                viewBottomLine, viewTopShade);
        }
        // id holds the failing lookup. getResourceName expands it to the package:id/name form, so
        // a missing iv_monkey yields a message ending in :id/iv_monkey.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

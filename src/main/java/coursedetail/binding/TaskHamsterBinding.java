/*
 * Binds the fragment_task_hamster layout, holding its RelativeLayout root and twenty-five required
 * descendant views. These are two cover-sign views, title and cave-grass images, two cover
 * layouts, a hammer image and view, a flag view, and four corner groups. Each corner group (tl,
 * tr, bl, br) has a message layout, a cloud image, a gophers layout and a KeyWordTextView. Both
 * inflate methods end in bind, which looks up every view in a fixed order and builds the instance
 * only when all are found. The first missing view stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;

public final class TaskHamsterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under cover_sign_bottom. The same holds
     * for coverSignTop, vHammer and vFlag.
     */
    @NonNull
    public final View coverSignBottom;
    @NonNull
    public final View coverSignTop;
    @NonNull
    public final ImageView ivCaveGrass;
    @NonNull
    public final ImageView ivTitle;
    /**
     * The four message layouts share the LinearLayout type and are told apart only by their
     * position in the constructor and in bind. Each maps to an id such as ll_bl_msg.
     */
    @NonNull
    public final LinearLayout llBlMsg;
    @NonNull
    public final LinearLayout llBrMsg;
    /**
     * Bound to id ll_cover_02 but cast to RelativeLayout, so the layout must declare a
     * RelativeLayout or a subclass under that id.
     */
    @NonNull
    public final RelativeLayout llCover02;
    @NonNull
    public final RelativeLayout llCoverTop;
    @NonNull
    public final LinearLayout llTlMsg;
    @NonNull
    public final LinearLayout llTrMsg;
    /**
     * This field and the corner fields after it map to m-prefixed ids with upper-case corner
     * letters, for example ivBlCloud to mIvBLCloud and rlTrGophers to mRlTRGophers.
     */
    @NonNull
    public final ImageView ivBlCloud;
    @NonNull
    public final ImageView ivBrCloud;
    @NonNull
    public final ImageView ivHammer;
    @NonNull
    public final ImageView ivTlCloud;
    @NonNull
    public final ImageView ivTrCloud;
    @NonNull
    public final RelativeLayout rlBlGophers;
    @NonNull
    public final RelativeLayout rlBrGophers;
    @NonNull
    public final RelativeLayout rlTlGophers;
    @NonNull
    public final RelativeLayout rlTrGophers;
    /**
     * The corner texts are cast to KeyWordTextView, so a plain TextView under one of these ids
     * fails the cast in bind.
     */
    @NonNull
    public final KeyWordTextView tvBlMsg;
    @NonNull
    public final KeyWordTextView tvBrMsg;
    @NonNull
    public final KeyWordTextView tvTlMsg;
    @NonNull
    public final KeyWordTextView tvTrMsg;
    /**
     * Bound to mVHammer, which is a separate id from the mIvHammer behind ivHammer.
     */
    @NonNull
    public final View vHammer;
    /**
     * Bound to the all-lower-case id vflag.
     */
    @NonNull
    public final View vFlag;

    /**
     * Takes twenty-six arguments, many of the same type, so swapping two LinearLayouts or two
     * corner views still compiles. The argument order must match the call in bind one for one.
     */
    private TaskHamsterBinding(@NonNull RelativeLayout rootView, @NonNull View coverSignBottom,
            @NonNull View coverSignTop, @NonNull ImageView ivCaveGrass, @NonNull ImageView ivTitle,
            @NonNull LinearLayout llBlMsg, @NonNull LinearLayout llBrMsg,
            @NonNull RelativeLayout llCover02, @NonNull RelativeLayout llCoverTop,
            @NonNull LinearLayout llTlMsg, @NonNull LinearLayout llTrMsg,
            @NonNull ImageView ivBlCloud, @NonNull ImageView ivBrCloud, @NonNull ImageView ivHammer,
            @NonNull ImageView ivTlCloud, @NonNull ImageView ivTrCloud,
            @NonNull RelativeLayout rlBlGophers, @NonNull RelativeLayout rlBrGophers,
            @NonNull RelativeLayout rlTlGophers, @NonNull RelativeLayout rlTrGophers,
            @NonNull KeyWordTextView tvBlMsg, @NonNull KeyWordTextView tvBrMsg,
            @NonNull KeyWordTextView tvTlMsg, @NonNull KeyWordTextView tvTrMsg,
            @NonNull View vHammer, @NonNull View vFlag) {
        this.rootView = rootView;
        this.coverSignBottom = coverSignBottom;
        this.coverSignTop = coverSignTop;
        this.ivCaveGrass = ivCaveGrass;
        this.ivTitle = ivTitle;
        this.llBlMsg = llBlMsg;
        this.llBrMsg = llBrMsg;
        this.llCover02 = llCover02;
        this.llCoverTop = llCoverTop;
        this.llTlMsg = llTlMsg;
        this.llTrMsg = llTrMsg;
        this.ivBlCloud = ivBlCloud;
        this.ivBrCloud = ivBrCloud;
        this.ivHammer = ivHammer;
        this.ivTlCloud = ivTlCloud;
        this.ivTrCloud = ivTrCloud;
        this.rlBlGophers = rlBlGophers;
        this.rlBrGophers = rlBrGophers;
        this.rlTlGophers = rlTlGophers;
        this.rlTrGophers = rlTrGophers;
        this.tvBlMsg = tvBlMsg;
        this.tvBrMsg = tvBrMsg;
        this.tvTlMsg = tvTlMsg;
        this.tvTrMsg = tvTrMsg;
        this.vHammer = vHammer;
        this.vFlag = vFlag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind cast from its argument; it is not a child found by id.
        return rootView;
    }

    @NonNull
    public static TaskHamsterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskHamsterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that attaching is controlled by the flag below. A non-null parent
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_task_hamster, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskHamsterBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in the order below. If both cover_sign_bottom and vflag are absent,
            // the message names cover_sign_bottom, because the block exits at the first failure.
            id = R.id.cover_sign_bottom;
            // No cast is made here, so this lookup fails only when no descendant has the id.
            View coverSignBottom = ViewBindings.findChildViewById(rootView, id);
            if (coverSignBottom == null) {
                break missingId;
            }

            id = R.id.cover_sign_top;
            View coverSignTop = ViewBindings.findChildViewById(rootView, id);
            if (coverSignTop == null) {
                break missingId;
            }

            id = R.id.iv_cave_grass;
            ImageView ivCaveGrass = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCaveGrass == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_bl_msg;
            LinearLayout llBlMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBlMsg == null) {
                break missingId;
            }

            id = R.id.ll_br_msg;
            LinearLayout llBrMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBrMsg == null) {
                break missingId;
            }

            id = R.id.ll_cover_02;
            RelativeLayout llCover02 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCover02 == null) {
                break missingId;
            }

            id = R.id.ll_cover_top;
            RelativeLayout llCoverTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCoverTop == null) {
                break missingId;
            }

            id = R.id.ll_tl_msg;
            LinearLayout llTlMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTlMsg == null) {
                break missingId;
            }

            id = R.id.ll_tr_msg;
            LinearLayout llTrMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTrMsg == null) {
                break missingId;
            }

            // A rename of any id from here on means editing the matching R.id reference in this
            // method, since the field names do not follow the ids' casing.
            id = R.id.mIvBLCloud;
            ImageView ivBlCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlCloud == null) {
                break missingId;
            }

            id = R.id.mIvBRCloud;
            ImageView ivBrCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBrCloud == null) {
                break missingId;
            }

            id = R.id.mIvHammer;
            ImageView ivHammer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHammer == null) {
                break missingId;
            }

            id = R.id.mIvTLCloud;
            ImageView ivTlCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTlCloud == null) {
                break missingId;
            }

            id = R.id.mIvTRCloud;
            ImageView ivTrCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrCloud == null) {
                break missingId;
            }

            id = R.id.mRlBLGophers;
            RelativeLayout rlBlGophers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBlGophers == null) {
                break missingId;
            }

            id = R.id.mRlBRGophers;
            RelativeLayout rlBrGophers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBrGophers == null) {
                break missingId;
            }

            id = R.id.mRlTLGophers;
            RelativeLayout rlTlGophers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTlGophers == null) {
                break missingId;
            }

            id = R.id.mRlTRGophers;
            RelativeLayout rlTrGophers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTrGophers == null) {
                break missingId;
            }

            // A view of the wrong class under this id throws a ClassCastException from the cast,
            // not the missing-view NullPointerException, and the later lookups do not run.
            id = R.id.mTvBLMsg;
            KeyWordTextView tvBlMsg = (KeyWordTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlMsg == null) {
                break missingId;
            }

            id = R.id.mTvBRMsg;
            KeyWordTextView tvBrMsg = (KeyWordTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBrMsg == null) {
                break missingId;
            }

            id = R.id.mTvTLMsg;
            KeyWordTextView tvTlMsg = (KeyWordTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTlMsg == null) {
                break missingId;
            }

            id = R.id.mTvTRMsg;
            KeyWordTextView tvTrMsg = (KeyWordTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrMsg == null) {
                break missingId;
            }

            id = R.id.mVHammer;
            View vHammer = ViewBindings.findChildViewById(rootView, id);
            if (vHammer == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all twenty-five views were
            // found.
            id = R.id.vflag;
            View vFlag = ViewBindings.findChildViewById(rootView, id);
            if (vFlag == null) {
                break missingId;
            }

            // The arguments follow the lookup order above, matching the constructor parameters.
            // The root cast throws a ClassCastException if the inflated root is not a
            // RelativeLayout.
            return new TaskHamsterBinding((RelativeLayout) rootView, coverSignBottom, coverSignTop,
                    ivCaveGrass, ivTitle, llBlMsg, llBrMsg, llCover02, llCoverTop, llTlMsg,
                    llTrMsg, ivBlCloud, ivBrCloud, ivHammer, ivTlCloud, ivTrCloud, rlBlGophers,
                    rlBrGophers, rlTlGophers, rlTrGophers, tvBlMsg, tvBrMsg, tvTlMsg, tvTrMsg,
                    vHammer, vFlag);
        }
        // Resolves the id saved before the failed lookup into its full resource name. For example,
        // a missing mTvTRMsg gives a message ending in :id/mTvTRMsg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

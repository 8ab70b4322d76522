/*
 * Binds the activity_result_evaluatea_collect_layout tree, whose root is a ConstraintLayout, to
 * typed fields for its button, images, layout containers and text views. inflate builds the tree,
 * optionally adds it to a parent, then calls bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when every one is present. The included header under
 * ll_top_root is wrapped in its own ResultEvaluateTitleBinding. A missing child stops the lookups
 * at once and ends in an exception that names its id.
 */
package app.binding3;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.R;

public final class ActivityResultEvaluateaCollectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnCollect;

    @NonNull
    public final WebImageView ivTeaAvatar;

    @NonNull
    public final ImageView ivTopBlueBg;

    @NonNull
    public final RelativeLayout llBottomRoot;

    @NonNull
    public final LinearLayout llEvaItemRoot;

    @NonNull
    public final LinearLayout llEvaPrivilege;

    /**
     * Binding for the included header layout, built by ResultEvaluateTitleBinding.bind from the
     * plain View found at ll_top_root.
     */
    @NonNull
    public final ResultEvaluateTitleBinding includeTopRoot;

    @NonNull
    public final RelativeLayout rlTopRoot;

    @NonNull
    public final TextView tvCollectContent;

    @NonNull
    public final TextView tvCollectTitle;

    @NonNull
    public final TextView tvEvaPrivilege;

    private ActivityResultEvaluateaCollectLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull Button btnCollect, @NonNull WebImageView ivTeaAvatar,
            @NonNull ImageView ivTopBlueBg, @NonNull RelativeLayout llBottomRoot,
            @NonNull LinearLayout llEvaItemRoot, @NonNull LinearLayout llEvaPrivilege,
            @NonNull ResultEvaluateTitleBinding includeTopRoot, @NonNull RelativeLayout rlTopRoot,
            @NonNull TextView tvCollectContent, @NonNull TextView tvCollectTitle,
            @NonNull TextView tvEvaPrivilege) {
        this.root = root;
        this.btnCollect = btnCollect;
        this.ivTeaAvatar = ivTeaAvatar;
        this.ivTopBlueBg = ivTopBlueBg;
        this.llBottomRoot = llBottomRoot;
        this.llEvaItemRoot = llEvaItemRoot;
        this.llEvaPrivilege = llEvaPrivilege;
        this.includeTopRoot = includeTopRoot;
        this.rlTopRoot = rlTopRoot;
        this.tvCollectContent = tvCollectContent;
        this.tvCollectTitle = tvCollectTitle;
        this.tvEvaPrivilege = tvEvaPrivilege;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityResultEvaluateaCollectLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultEvaluateaCollectLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, so it gets that parent's layout
        // params; addView then attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_result_evaluatea_collect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultEvaluateaCollectLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single failure exit: every null check breaks out of it,
        // skipping the constructor, and the code after the block reports the failed lookup.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found. For example, if iv_top_blue_bg is absent, the lookups stop there with id
            // equal to R.id.iv_top_blue_bg, and ll_bottom_root and the later ids are never
            // checked.
            id = R.id.btn_collect;
            // findChildViewById returns null when no view has this id; a view of another class
            // fails the cast at this assignment with ClassCastException instead.
            Button btnCollect = ViewBindings.findChildViewById(rootView, id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.iv_tea_avatar;
            WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeaAvatar == null) {
                break missingId;
            }

            id = R.id.iv_top_blue_bg;
            ImageView ivTopBlueBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBlueBg == null) {
                break missingId;
            }

            id = R.id.ll_bottom_root;
            RelativeLayout llBottomRoot = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRoot == null) {
                break missingId;
            }

            id = R.id.ll_eva_item_root;
            LinearLayout llEvaItemRoot = ViewBindings.findChildViewById(rootView, id);
            if (llEvaItemRoot == null) {
                break missingId;
            }

            id = R.id.ll_eva_privilege;
            LinearLayout llEvaPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (llEvaPrivilege == null) {
                break missingId;
            }

            id = R.id.ll_top_root;
            // Looked up as a plain View because only the included binding's bind uses it; the null
            // check comes first so that bind gets a non-null root.
            View llTopRoot = ViewBindings.findChildViewById(rootView, id);
            if (llTopRoot == null) {
                break missingId;
            }
            // Anything thrown inside the included binding's bind propagates from here, before
            // rl_top_root and the ids after it are looked up.
            ResultEvaluateTitleBinding includeTopRoot = ResultEvaluateTitleBinding.bind(llTopRoot);

            id = R.id.rl_top_root;
            RelativeLayout rlTopRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlTopRoot == null) {
                break missingId;
            }

            id = R.id.tv_collect_content;
            TextView tvCollectContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectContent == null) {
                break missingId;
            }

            id = R.id.tv_collect_title;
            TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectTitle == null) {
                break missingId;
            }

            id = R.id.tv_eva_privilege;
            TextView tvEvaPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaPrivilege == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast requires the layout's root
            // to be a ConstraintLayout.
            return new ActivityResultEvaluateaCollectLayoutBinding((ConstraintLayout) rootView,
                    btnCollect, ivTeaAvatar, ivTopBlueBg, llBottomRoot, llEvaItemRoot,
                    llEvaPrivilege, includeTopRoot, rlTopRoot, tvCollectContent, tvCollectTitle,
                    tvEvaPrivilege);
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name,
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

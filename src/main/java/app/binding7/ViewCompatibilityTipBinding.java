/*
 * Binds R2.layout.view_compatibility_tip, a RelativeLayout root holding three ImageViews, a
 * LinearLayout, a nested RelativeLayout, a NoEventRelativeLayout and three TextViews. The static
 * inflate methods build the tree and delegate to bind, the one place an instance is created. bind
 * checks nine children in field order and builds the instance only when all are present. The first
 * missing child stops the search and is named in the thrown NullPointerException.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.guide.NoEventRelativeLayout;

import app.res2.R2;

public final class ViewCompatibilityTipBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Found by id among the root's descendants, so it is a separate view from the RelativeLayout
     * returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final NoEventRelativeLayout rlWhole;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSecondContent;

    @NonNull
    public final TextView tvTitle;


    private ViewCompatibilityTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivBg, @NonNull ImageView ivTip, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitle, @NonNull NoEventRelativeLayout rlWhole, @NonNull TextView tvContent, @NonNull TextView tvSecondContent, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivArrow = ivArrow;
        this.ivBg = ivBg;
        this.ivTip = ivTip;
        this.llContent = llContent;
        this.rlTitle = rlTitle;
        this.rlWhole = rlWhole;
        this.tvContent = tvContent;
        this.tvSecondContent = tvSecondContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewCompatibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewCompatibilityTipBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens through
        // addView when requested, which requires parent to be non-null.
        final View root = inflater.inflate(R2.layout.view_compatibility_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCompatibilityTipBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // id is reassigned before each of the nine lookups, so after a break it identifies the
        // failed one. For example, if tv_second_content and tv_title are both absent, the loop
        // stops at tv_second_content and only that name is reported.
        missingView:
        {
            id = R2.id.iv_arrow;
            ImageView iv_arrow = ViewBindings.findChildViewById(rootView, id);
            if (iv_arrow == null) {
                break missingView;
            }
            id = R2.id.iv_bg;
            ImageView iv_bg = ViewBindings.findChildViewById(rootView, id);
            if (iv_bg == null) {
                break missingView;
            }
            id = R2.id.iv_tip;
            ImageView iv_tip = ViewBindings.findChildViewById(rootView, id);
            if (iv_tip == null) {
                break missingView;
            }
            id = R2.id.ll_content;
            LinearLayout ll_content = ViewBindings.findChildViewById(rootView, id);
            if (ll_content == null) {
                break missingView;
            }
            id = R2.id.rl_title;
            RelativeLayout rl_title = ViewBindings.findChildViewById(rootView, id);
            if (rl_title == null) {
                break missingView;
            }
            id = R2.id.rl_whole;
            // The generic lookup result is cast to NoEventRelativeLayout on assignment, so a view
            // with this id of a different class throws ClassCastException rather than being
            // treated as missing.
            NoEventRelativeLayout rl_whole = ViewBindings.findChildViewById(rootView, id);
            if (rl_whole == null) {
                break missingView;
            }
            id = R2.id.tv_content;
            TextView tv_content = ViewBindings.findChildViewById(rootView, id);
            if (tv_content == null) {
                break missingView;
            }
            id = R2.id.tv_second_content;
            TextView tv_second_content = ViewBindings.findChildViewById(rootView, id);
            if (tv_second_content == null) {
                break missingView;
            }
            id = R2.id.tv_title;
            TextView tv_title = ViewBindings.findChildViewById(rootView, id);
            if (tv_title == null) {
                break missingView;
            }
            // Every child has been found; rootView must itself be a RelativeLayout or the cast
            // throws.
            return new ViewCompatibilityTipBinding((RelativeLayout) rootView, iv_arrow, iv_bg, iv_tip, ll_content, rl_title, rl_whole, tv_content, tv_second_content, tv_title);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}

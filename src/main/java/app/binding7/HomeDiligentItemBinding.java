/*
 * Binds the home_diligent_item layout: a LinearLayout root with an
 * ItemDiligentStudentAwardTopView, a RelativeLayout and two TextViews found below it. inflate
 * produces the tree and hands it to bind, which resolves each child by ID in order and stops at
 * the first one missing. The resulting holder exposes the root twice, as getRoot and as
 * llDiligentRoot.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardTopView;

public final class HomeDiligentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Cast in bind to this custom view type, so a different view under that ID fails with
     * ClassCastException.
     */
    @NonNull
    public final ItemDiligentStudentAwardTopView diligentItemView;
    @NonNull
    public final LinearLayout llDiligentRoot;
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final TextView tvModuleMore;
    @NonNull
    public final TextView tvModuleName;

    private HomeDiligentItemBinding(@NonNull LinearLayout rootView, @NonNull ItemDiligentStudentAwardTopView diligentItemView, @NonNull LinearLayout llDiligentRoot, @NonNull RelativeLayout rlLayout, @NonNull TextView tvModuleMore, @NonNull TextView tvModuleName) {
        this.rootView = rootView;
        this.diligentItemView = diligentItemView;
        this.llDiligentRoot = llDiligentRoot;
        this.rlLayout = rlLayout;
        this.tvModuleMore = tvModuleMore;
        this.tvModuleName = tvModuleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeDiligentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDiligentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // At this point the parent, if given, only provides layout params. The view joins it below
        // when attachToParent is true, and a null parent with a true flag throws
        // NullPointerException.
        View itemView = inflater.inflate(R2.layout.home_diligent_item, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static HomeDiligentItemBinding bind(@NonNull View itemView) {
        // Checked first, so when several views are missing the error reports diligent_item_view
        // before the others.
        int resId = R2.id.diligent_item_view;
        ItemDiligentStudentAwardTopView diligentItemView = (ItemDiligentStudentAwardTopView) ViewBindings.findChildViewById(itemView, resId);
        if (diligentItemView != null) {
            // Cast before the remaining lookups, so a root that is not a LinearLayout fails here
            // with ClassCastException.
            LinearLayout llDiligentRoot = (LinearLayout) itemView;
            resId = R2.id.rl_layout;
            RelativeLayout rlLayout = (RelativeLayout) ViewBindings.findChildViewById(itemView, resId);
            if (rlLayout != null) {
                resId = R2.id.tv_module_more;
                TextView tvModuleMore = (TextView) ViewBindings.findChildViewById(itemView, resId);
                if (tvModuleMore != null) {
                    resId = R2.id.tv_module_name;
                    TextView tvModuleName = (TextView) ViewBindings.findChildViewById(itemView, resId);
                    if (tvModuleName != null) {
                        return new HomeDiligentItemBinding((LinearLayout) itemView, diligentItemView, llDiligentRoot, rlLayout, tvModuleMore, tvModuleName);
                    }
                }
            }
        }
        // resId names the lookup that just failed, and getResourceName turns it into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}

/*
 * Binds a layout whose root is a LinearLayout holding a ProgressWithBeansView and three TextViews
 * for sub title, take and title. bind searches for them in that order and stops at the first id
 * with no matching view, throwing a NullPointerException that names it. On success it wraps the
 * root and the four children. The inflate overloads create the tree from the layout resource,
 * attach it only on request, and always finish with bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.course.magic.view.ProgressWithBeansView;

public final class ViewMagicTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Found by the id progresswithBeans, whose spelling differs in case from this field's name;
     * searches of the layout must use the id form.
     */
    @NonNull
    public final ProgressWithBeansView progressWithBeans;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView take;
    @NonNull
    public final TextView title;

    private ViewMagicTaskBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressWithBeansView progresswithBeans,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvTake,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.progressWithBeans = progresswithBeans;
        this.subTitle = tvSubTitle;
        this.take = tvTake;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewMagicTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.id.progresswithBeans;
            // findChildViewById returns the match cast to the declared variable type, so a view of
            // a different class under this id fails with ClassCastException rather than taking the
            // missing-view path.
            ProgressWithBeansView progresswithBeans = ViewBindings.findChildViewById(rootView, id);
            if (progresswithBeans == null) {
                break missingId;
            }

            id = R2.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R2.id.tv_take;
            TextView tvTake = ViewBindings.findChildViewById(rootView, id);
            if (tvTake == null) {
                break missingId;
            }

            id = R2.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewMagicTaskBinding((LinearLayout) rootView, progresswithBeans,
                    tvSubTitle, tvTake, tvTitle);
        }
        // Reached only through a break, so id holds the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMagicTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMagicTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R2.layout.view_magic_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a layout with a RelativeLayout root and three children: a LinearLayout content area and
 * two TextViews. bind looks up the content layout, the button text and the plain text in that
 * order. It throws a NullPointerException with the resource name of the first id it cannot find.
 * The inflate overloads build the tree from the layout resource and delegate to bind.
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

public final class VAllCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView text;

    private VAllCourseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
            @NonNull TextView tvBtn, @NonNull TextView tvText) {
        this.root = rootView;
        this.content = llContent;
        this.button = tvBtn;
        this.text = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VAllCourseBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the break path reports the exact view that failed;
        // for example, if ll_content and tv_btn are found but tv_text is not, the message names
        // the tv_text resource.
        missingId: {
            id = R2.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R2.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R2.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new VAllCourseBinding((RelativeLayout) rootView, llContent, tvBtn, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAllCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only to derive the root's layout params; attaching is done separately
        // with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R2.layout.v_all_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

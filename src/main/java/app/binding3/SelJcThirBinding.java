/*
 * Binds the activity_seljc_thir layout, whose LinearLayout root must hold a ListView with id
 * lv_jc_thir. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * lv_jc_thir if that child cannot be found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelJcThirBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    private SelJcThirBinding(@NonNull LinearLayout rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelJcThirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelJcThirBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params while the attach is manual, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(app.res.R2.layout.activity_seljc_thir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelJcThirBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.res.R2.id.lv_jc_thir;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            // lv_jc_thir is the single id looked up, so a break here always reports that name.
            if (listView == null) {
                break missingId;
            }

            // The cast follows the lookup; a root that is not a LinearLayout throws
            // ClassCastException.
            return new SelJcThirBinding((LinearLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

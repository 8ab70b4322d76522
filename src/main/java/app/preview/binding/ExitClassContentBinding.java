/*
 * View binding for the selfdialog_exitclass_content layout, whose FrameLayout root must hold a
 * TextView with ID tv_tips. bind finds that view and wraps it and the root in the fields.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.previewclass.R;

public final class ExitClassContentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tipsText;

    private ExitClassContentBinding(@NonNull FrameLayout rootView, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitClassContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view only when asked, so a null parent is
     * allowed only when attachToParent is false.
     */
    @NonNull
    public static ExitClassContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selfdialog_exitclass_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitClassContentBinding bind(@NonNull View rootView) {
        // Set before the single lookup so the error path can turn it into a resource name.
        int id;
        missingId: {
            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText != null) {
                return new ExitClassContentBinding((FrameLayout) rootView, tipsText);
            }
            break missingId;
        }
        // Reached only when tv_tips is not found, and the NullPointerException message ends with
        // that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

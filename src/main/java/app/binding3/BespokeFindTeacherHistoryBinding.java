/*
 * Binds the fragment_bespoke_find_teacher_history layout to typed fields. inflate builds the view
 * tree, and bind looks up two required children, a SequentialLayout under sl_tags and an ImageView
 * under tv_clean, then wraps them with the RelativeLayout root. If a child is absent, bind throws
 * a NullPointerException naming the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;

public final class BespokeFindTeacherHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SequentialLayout historyLayout;

    @NonNull
    public final ImageView clearIcon;

    private BespokeFindTeacherHistoryBinding(@NonNull RelativeLayout rootView,
                                             @NonNull SequentialLayout historyLayout,
                                             @NonNull ImageView clearIcon) {
        this.rootView = rootView;
        this.historyLayout = historyLayout;
        this.clearIcon = clearIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BespokeFindTeacherHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BespokeFindTeacherHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the attach is done by hand and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(app.res.R2.layout.fragment_bespoke_find_teacher_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BespokeFindTeacherHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.res.R2.id.sl_tags;
            // findChildViewById is generic, so this assignment also casts the result. A view of
            // another class under sl_tags throws ClassCastException instead of reaching the null
            // check.
            SequentialLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout != null) {
                id = app.res.R2.id.tv_clean;
                ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
                if (clearIcon != null) {
                    return new BespokeFindTeacherHistoryBinding((RelativeLayout) rootView, historyLayout,
                            clearIcon);
                }
            }
        }
        // Reached by falling out of the labelled block when either lookup returns null. id then
        // holds the id that failed, for example tv_clean when only the icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view_after_class_unit_test layout, a LinearLayout root with four TextView children, in
 * an object whose final public fields hold those children. Both inflate overloads build the tree
 * and hand its root to bind. bind finds each child by id and either returns a complete binding or
 * throws, naming the first id it could not find.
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

public final class AfterClassUnitTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView acUtCourseName;

    @NonNull
    public final TextView acUtTagTv;

    @NonNull
    public final TextView acUtTestTv;

    @NonNull
    public final TextView acUtTitleTv;

    private AfterClassUnitTestBinding(@NonNull LinearLayout rootView,
        @NonNull TextView acUtCourseName, @NonNull TextView acUtTagTv,
        @NonNull TextView acUtTestTv, @NonNull TextView acUtTitleTv) {
        this.rootView = rootView;
        this.acUtCourseName = acUtCourseName;
        this.acUtTagTv = acUtTagTv;
        this.acUtTestTv = acUtTestTv;
        this.acUtTitleTv = acUtTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AfterClassUnitTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order, and each one sets id before searching. Example: if
        // ac_ut_tag_tv is absent, the course-name lookup succeeds, id becomes R2.id.ac_ut_tag_tv
        // and the check breaks out; the test and title views are never searched.
        missingId: {
            id = R2.id.ac_ut_course_name;
            TextView acUtCourseName = ViewBindings.findChildViewById(rootView, id);
            if (acUtCourseName == null) {
                break missingId;
            }

            id = R2.id.ac_ut_tag_tv;
            TextView acUtTagTv = ViewBindings.findChildViewById(rootView, id);
            if (acUtTagTv == null) {
                break missingId;
            }

            id = R2.id.ac_ut_test_tv;
            TextView acUtTestTv = ViewBindings.findChildViewById(rootView, id);
            if (acUtTestTv == null) {
                break missingId;
            }

            id = R2.id.ac_ut_title_tv;
            TextView acUtTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (acUtTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, so bind
            // works only on this layout's root.
            return new AfterClassUnitTestBinding((LinearLayout) rootView, acUtCourseName, acUtTagTv,
                acUtTestTv, acUtTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AfterClassUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AfterClassUnitTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent still supplies layout params for the root even though attachToRoot is
        // false. Attaching happens below instead, so bind receives the root and not the parent.
        View root = inflater.inflate(R2.layout.view_after_class_unit_test, parent, false);
        // Needs a non-null parent whenever attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

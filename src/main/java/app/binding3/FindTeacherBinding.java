/*
 * Binds the layout from R2.layout.fragment_find_teacher to a holder that has a nested history
 * binding and a ListViewFinal. bind looks each required child up by ID, in a fixed order, and
 * stops at the first one that is missing. The nested view is handed on to
 * BespokeFindTeacherHistoryBinding.bind, so a failure inside that layout surfaces from there. The
 * inflate overloads inflate the layout detached, attach it when asked, and then call bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

import app.res.R2;

public final class FindTeacherBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    /**
     * Wraps the included history layout in its own holder rather than a raw View, so callers reach
     * its children through that binding.
     */
    @NonNull public final BespokeFindTeacherHistoryBinding teacherHistory;
    @NonNull public final ListViewFinal courseList;
    private FindTeacherBinding(@NonNull FrameLayout rootLayout,
            @NonNull BespokeFindTeacherHistoryBinding teacherHistory,
            @NonNull ListViewFinal courseList) {
        this.rootLayout = rootLayout;
        this.teacherHistory = teacherHistory;
        this.courseList = courseList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FindTeacherBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id and then breaks out of this labelled block on
        // null. Code after the block therefore always knows which ID failed. For example, if
        // rv_course_list is absent, id still holds R2.id.rv_course_list when the break runs.
        missingId: {
            id = R2.id.layout_find_teacher_history;
            View teacherHistory = ViewBindings.findChildViewById(rootView, id);
            if (teacherHistory == null) {
                break missingId;
            }
            // Runs before courseList is looked up, so an error in the nested layout is thrown here
            // even when the list is also missing.
            BespokeFindTeacherHistoryBinding binding_teacherHistory = BespokeFindTeacherHistoryBinding.bind(teacherHistory);

            id = R2.id.rv_course_list;
            ListViewFinal courseList = ViewBindings.findChildViewById(rootView, id);
            if (courseList == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both children are found; a root of any
            // other type throws ClassCastException at this point.
            return new FindTeacherBinding((FrameLayout) rootView, binding_teacherHistory, courseList);
        }
        // Converts the failing numeric ID into its resource name so that the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; when attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R2.layout.fragment_find_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

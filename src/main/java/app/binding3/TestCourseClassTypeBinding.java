/*
 * Binds the RelativeLayout from R2.layout.activity_course_testcourse_classtype to a next Button, a
 * bottom FrameLayout and a ListView. bind resolves the three IDs in order, and the first missing
 * one ends the search with a NullPointerException that names it. The inflate overloads create the
 * view detached, optionally attach it, and then call bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

/**
 * Holders are created only through bind, since the constructor is private, so every instance has
 * all three children present.
 */
public final class TestCourseClassTypeBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final Button nextButton;
    @NonNull public final FrameLayout bottomBar;
    @NonNull public final ListView itemsList;
    private TestCourseClassTypeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button nextButton, @NonNull FrameLayout bottomBar,
            @NonNull ListView itemsList) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.bottomBar = bottomBar;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TestCourseClassTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives each failed lookup one shared exit, with id recording which
        // lookup failed.
        missingId: {
            id = R2.id.btn_next;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only if btn_next was found; when both btn_next and fl_bottom_bar are absent,
            // the message names btn_next.
            id = R2.id.fl_bottom_bar;
            FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R2.id.lv_items;
            ListView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            // The root view is cast to RelativeLayout only after all three children resolve, so a
            // root of the wrong type throws ClassCastException here.
            return new TestCourseClassTypeBinding((RelativeLayout) rootView, nextButton, bottomBar, itemsList);
        }
        // Looks up the resource name of the failing ID, for example that of R2.id.lv_items when
        // only the list is missing, and places it in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TestCourseClassTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestCourseClassTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // after the detached inflate.
        View root = inflater.inflate(R2.layout.activity_course_testcourse_classtype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

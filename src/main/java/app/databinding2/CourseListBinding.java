package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.view.TitleLayout;

/**
 * This class holds all the view objects of fragment_list_course.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the fragment_list_course.xml
 */
public final class CourseListBinding implements ViewBinding {
    /**
     * Root view of fragment_list_course.xml, which is a RelativeLayout
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * The view object of the BaseTalkTopBar with id {@code R.id.course_list_base_top_bar} in the fragment_list_course.xml
     */
    @NonNull
    public final BaseTalkTopBar courseListBaseTopBar;

    /**
     * The view object of the TitleLayout with id {@code R.id.course_list_title} in the fragment_list_course.xml
     */
    @NonNull
    public final TitleLayout courseListTitle;

    /**
     * The view object of the PtrClassicFrameLayout with id {@code R.id.ptr_rv_layout} in the fragment_list_course.xml
     */
    @NonNull
    public final PtrClassicFrameLayout ptrRvLayout;

    /**
     * The view object of the ListViewFinal with id {@code R.id.rv_course_list} in the fragment_list_course.xml
     */
    @NonNull
    public final ListViewFinal rvCourseList;

    /**
     * The view object of the ViewStub with id {@code R.id.vs_compatibility_tip} in the fragment_list_course.xml
     */
    @NonNull
    public final ViewStub vsCompatibilityTip;

    /**
     * vsCompatibilityTip keeps referring to the ViewStub even after the stub is inflated. By then
     * the stub is no longer in the view hierarchy, and the inflated content must be reached
     * another way.
     */
    private CourseListBinding(@NonNull RelativeLayout root,
                              @NonNull BaseTalkTopBar courseListBaseTopBar,
                              @NonNull TitleLayout courseListTitle,
                              @NonNull PtrClassicFrameLayout ptrRvLayout,
                              @NonNull ListViewFinal rvCourseList,
                              @NonNull ViewStub vsCompatibilityTip) {
        this.root = root;
        this.courseListBaseTopBar = courseListBaseTopBar;
        this.courseListTitle = courseListTitle;
        this.ptrRvLayout = ptrRvLayout;
        this.rvCourseList = rvCourseList;
        this.vsCompatibilityTip = vsCompatibilityTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link CourseListBinding}
     * @param rootView root view of the fragment_list_course.xml usually is resource id {@code R.layout.fragment_list_course}
     */
    @NonNull
    public static CourseListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Five required views are checked in order. The first missing one stops the checks and its
        // id is reported, so a missing top bar hides any later gaps.
        missingId: {
            id = R.id.course_list_base_top_bar;
            BaseTalkTopBar courseListBaseTopBar = ViewBindings.findChildViewById(rootView, id);
            if (courseListBaseTopBar == null) {
                break missingId;
            }

            id = R.id.course_list_title;
            TitleLayout courseListTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseListTitle == null) {
                break missingId;
            }

            id = R.id.ptr_rv_layout;
            // The declared types must match the XML. A different class under one of these ids
            // throws ClassCastException at the assignment, not the missing-view exception.
            PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrRvLayout == null) {
                break missingId;
            }

            id = R.id.rv_course_list;
            ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseList == null) {
                break missingId;
            }

            // A ViewStub removes itself from the hierarchy when inflated, so calling bind on a
            // root whose stub was already inflated fails at this step. Bind before inflating the
            // stub.
            id = R.id.vs_compatibility_tip;
            ViewStub vsCompatibilityTip = ViewBindings.findChildViewById(rootView, id);
            if (vsCompatibilityTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a RelativeLayout.
            return new CourseListBinding((RelativeLayout) rootView, courseListBaseTopBar,
                    courseListTitle, ptrRvLayout, rvCourseList, vsCompatibilityTip);
        }
        // The message holds the resource name of the first missing view, such as
        // package:id/course_list_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is added to a
        // container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CourseListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's root rather than parent.
        View rootView = inflater.inflate(R.layout.fragment_list_course, parent, false);

        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

/*
 * Binds the RelativeLayout from R2.layout.activity_teacher_detail_new to a holder of typed
 * references: scroll views, picker views, text views, two containers and one nested
 * TeacherDetailInfoBinding. bind resolves thirteen child IDs, one after another, inside a labelled
 * block. The first lookup that returns null exits the block, and the method throws with that ID's
 * resource name, so no partial holder is ever created. The inflate overloads inflate the layout
 * detached, attach it on request, and then delegate to bind.
 */
package app.binding3;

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

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.bespoke.view.TimePickerView;

import app.res.R2;

public final class TeacherDetailNewBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootLayout;
    /**
     * This and all following public fields are final and assigned once in the constructor, so a
     * holder always describes the view tree it was bound from.
     */
    @NonNull public final MyVerticalScrollView verticalScroll;
    /**
     * The three horizontal scroll views have the same type and differ only by ID (date, head,
     * time); keep the field-to-ID pairing in bind intact when editing.
     */
    @NonNull public final MyHorizontalScrollView dateScroll;
    @NonNull public final MyHorizontalScrollView headScroll;
    @NonNull public final MyHorizontalScrollView timeScroll;
    @NonNull public final RelativeLayout bottomBar;
    @NonNull public final LinearLayout noResultLayout;
    /**
     * Holds a nested binding built from the ll_teacher_detail view, not the raw view; its own bind
     * decides which children it needs.
     */
    @NonNull public final TeacherDetailInfoBinding teacherDetail;
    @NonNull public final DatePickerView dateView;
    /**
     * headTimeView and timeView share the TimePickerView type and are told apart only by the
     * mTimeView_head and mTimeView_time IDs.
     */
    @NonNull public final TimePickerView headTimeView;
    @NonNull public final TimePickerView timeView;
    @NonNull public final TextView seanameNotiText;
    @NonNull public final TextView selectedClassNumText;
    @NonNull public final TextView sureOrderText;
    private TeacherDetailNewBinding(@NonNull RelativeLayout rootLayout,
            @NonNull MyVerticalScrollView verticalScroll,
            @NonNull MyHorizontalScrollView dateScroll,
            @NonNull MyHorizontalScrollView headScroll,
            @NonNull MyHorizontalScrollView timeScroll,
            @NonNull RelativeLayout bottomBar, @NonNull LinearLayout noResultLayout,
            @NonNull TeacherDetailInfoBinding teacherDetail, @NonNull DatePickerView dateView,
            @NonNull TimePickerView headTimeView, @NonNull TimePickerView timeView,
            @NonNull TextView seanameNotiText, @NonNull TextView selectedClassNumText,
            @NonNull TextView sureOrderText) {
        this.rootLayout = rootLayout;
        this.verticalScroll = verticalScroll;
        this.dateScroll = dateScroll;
        this.headScroll = headScroll;
        this.timeScroll = timeScroll;
        this.bottomBar = bottomBar;
        this.noResultLayout = noResultLayout;
        this.teacherDetail = teacherDetail;
        this.dateView = dateView;
        this.headTimeView = headTimeView;
        this.timeView = timeView;
        this.seanameNotiText = seanameNotiText;
        this.selectedClassNumText = selectedClassNumText;
        this.sureOrderText = sureOrderText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TeacherDetailNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this fixed order, and the first missing ID is the one reported. For
        // example, if both bottom_bar and tv_sure_order are absent, the message names bottom_bar,
        // because its break leaves the block first.
        missingId: {
            id = R2.id.MVerticalScrollView;
            // ViewBindings.findChildViewById searches below rootView and returns the view already
            // typed, so the result is assigned straight to MyVerticalScrollView.
            MyVerticalScrollView verticalScroll = ViewBindings.findChildViewById(rootView, id);
            if (verticalScroll == null) {
                break missingId;
            }

            id = R2.id.MyHScrollView_date;
            MyHorizontalScrollView dateScroll = ViewBindings.findChildViewById(rootView, id);
            if (dateScroll == null) {
                break missingId;
            }

            id = R2.id.MyHScrollView_head;
            MyHorizontalScrollView headScroll = ViewBindings.findChildViewById(rootView, id);
            if (headScroll == null) {
                break missingId;
            }

            id = R2.id.MyHScrollView_time;
            MyHorizontalScrollView timeScroll = ViewBindings.findChildViewById(rootView, id);
            if (timeScroll == null) {
                break missingId;
            }

            id = R2.id.bottom_bar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R2.id.ll_seaname_noresult;
            LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (noResultLayout == null) {
                break missingId;
            }

            id = R2.id.ll_teacher_detail;
            View teacherDetail = ViewBindings.findChildViewById(rootView, id);
            if (teacherDetail == null) {
                break missingId;
            }
            // Runs in the middle of the lookup chain, so an exception from the nested layout is
            // raised before mDateView and the later IDs are checked.
            TeacherDetailInfoBinding binding_teacherDetail = TeacherDetailInfoBinding.bind(teacherDetail);

            id = R2.id.mDateView;
            DatePickerView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R2.id.mTimeView_head;
            TimePickerView headTimeView = ViewBindings.findChildViewById(rootView, id);
            if (headTimeView == null) {
                break missingId;
            }

            id = R2.id.mTimeView_time;
            TimePickerView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R2.id.tv_seaname_noti;
            TextView seanameNotiText = ViewBindings.findChildViewById(rootView, id);
            if (seanameNotiText == null) {
                break missingId;
            }

            id = R2.id.tv_selected_classnum;
            TextView selectedClassNumText = ViewBindings.findChildViewById(rootView, id);
            if (selectedClassNumText == null) {
                break missingId;
            }

            id = R2.id.tv_sure_order;
            TextView sureOrderText = ViewBindings.findChildViewById(rootView, id);
            if (sureOrderText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child is found; the argument
            // order must match the constructor's parameter order exactly, because several
            // parameters share a type.
            return new TeacherDetailNewBinding((RelativeLayout) rootView, verticalScroll, dateScroll, headScroll, timeScroll, bottomBar, noResultLayout, binding_teacherDetail, dateView, headTimeView, timeView, seanameNotiText, selectedClassNumText, sureOrderText);
        }
        // Only the break statements reach this code, so id always holds the ID whose lookup just
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeacherDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added separately; with
        // attachToParent true, a null parent leads to an exception at addView.
        View root = inflater.inflate(R2.layout.activity_teacher_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

/*
 * Binds the views of the appoint_success layout to typed, public final fields, so callers reach
 * each widget without repeated lookups. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and hands the new view tree to bind. bind looks up twenty-three child views
 * by resource id, in a fixed order, and builds the binding only when every one of them is found.
 * If any lookup fails, it throws a NullPointerException naming the first missing id, and no
 * binding is created.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.biz.course.schedule.view.CNPreAppointEntryView;
import com.gardenor.bespoke.view.MyListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance holds references into a single inflated view tree. The fields are final and set
 * once by the private constructor, so a binding never points at views from two different
 * inflations.
 */
public final class AppointSuccessBinding implements ViewBinding {
    /**
     * Top-level view of the layout, exposed through getRoot. It is a different object from
     * scrollView, which bind finds as a child by id.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Filled from the view with id appointTitle, not from an id named after the field.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebImageView avatar;

    @NonNull
    public final CNPreAppointEntryView entryView;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView continueHint;

    @NonNull
    public final ColumnLayout contTimeLayout;

    @NonNull
    public final RecyclerView regularList;

    @NonNull
    public final MyListView listView;

    @NonNull
    public final LinearLayout courseLayout;

    @NonNull
    public final LinearLayout regularClassesLayout;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final LinearLayout noSupportLayout;

    @NonNull
    public final TextView noSupportText;

    /**
     * Bound to oc_suc_layout_bg_top, the same id name that OcAppointSuccessBinding binds as
     * bgTopLayout.
     */
    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView regularTitleText;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final RelativeLayout headLayout;

    /**
     * Unlike in the other bindings here, this scroll view is a child located by id, not the root
     * itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SequentialLayout tagTeaLayout;

    @NonNull
    public final TextView hintClassText;

    @NonNull
    public final TextView leaveMsgText;

    @NonNull
    public final TextView ocSucText;

    @NonNull
    public final TextView testTipText;

    /**
     * Private, so bind is the only path that creates an instance, and it runs only after every
     * lookup has returned a non-null view.
     */
    private AppointSuccessBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
            @NonNull WebImageView avatar, @NonNull CNPreAppointEntryView entryView,
            @NonNull TextView continueButton, @NonNull TextView continueHint,
            @NonNull ColumnLayout contTimeLayout, @NonNull RecyclerView regularList,
            @NonNull MyListView listView, @NonNull LinearLayout courseLayout,
            @NonNull LinearLayout regularClassesLayout, @NonNull TextView nicknameText,
            @NonNull LinearLayout noSupportLayout, @NonNull TextView noSupportText,
            @NonNull RelativeLayout topLayout, @NonNull TextView regularTitleText,
            @NonNull FrameLayout bottomLayout, @NonNull RelativeLayout headLayout,
            @NonNull NestedScrollView scrollView, @NonNull SequentialLayout tagTeaLayout,
            @NonNull TextView hintClassText, @NonNull TextView leaveMsgText,
            @NonNull TextView ocSucText, @NonNull TextView testTipText) {
        this.root = root;
        this.titleText = titleText;
        this.avatar = avatar;
        this.entryView = entryView;
        this.continueButton = continueButton;
        this.continueHint = continueHint;
        this.contTimeLayout = contTimeLayout;
        this.regularList = regularList;
        this.listView = listView;
        this.courseLayout = courseLayout;
        this.regularClassesLayout = regularClassesLayout;
        this.nicknameText = nicknameText;
        this.noSupportLayout = noSupportLayout;
        this.noSupportText = noSupportText;
        this.topLayout = topLayout;
        this.regularTitleText = regularTitleText;
        this.bottomLayout = bottomLayout;
        this.headLayout = headLayout;
        this.scrollView = scrollView;
        this.tagTeaLayout = tagTeaLayout;
        this.hintClassText = hintClassText;
        this.leaveMsgText = leaveMsgText;
        this.ocSucText = ocSucText;
        this.testTipText = testTipText;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, narrowed to RelativeLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AppointSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. Passing parent with attachToParent false still lets the inflater build layout params
     * for the root from that parent.
     */
    @NonNull
    public static AppointSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so that attaching is done in one place below by addView.
        View root = inflater.inflate(R2.layout.appoint_success, parent, false);
        // After addView, the view is already in the parent when bind runs; bind searches only
        // below rootView, so the outcome is the same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A mismatched view type at any id surfaces as a ClassCastException from the cast, not as the
     * missing-view error.
     */
    @NonNull
    public static AppointSuccessBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Each lookup sets id before searching, so at a break id still holds the id that failed.
        // For example, if continue_btn is absent, the block exits after continue_hint has not yet
        // been tried, and the message names continue_btn.
        missingId: {
            // findChildViewById returns null when no child of rootView carries this id, which
            // triggers the break below.
            id = R2.id.appointTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R2.id.avatar;
            WebImageView avatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R2.id.cnpre_appoint_entry;
            CNPreAppointEntryView entryView = (CNPreAppointEntryView) ViewBindings.findChildViewById(rootView, id);
            if (entryView == null) {
                break missingId;
            }

            id = R2.id.continue_btn;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R2.id.continue_hint;
            TextView continueHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueHint == null) {
                break missingId;
            }

            id = R2.id.gv_cont_time;
            ColumnLayout contTimeLayout = (ColumnLayout) ViewBindings.findChildViewById(rootView, id);
            if (contTimeLayout == null) {
                break missingId;
            }

            id = R2.id.listRegular;
            RecyclerView regularList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (regularList == null) {
                break missingId;
            }

            id = R2.id.listview;
            MyListView listView = (MyListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R2.id.ll_course_layout;
            LinearLayout courseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (courseLayout == null) {
                break missingId;
            }

            id = R2.id.llytRegularClasses;
            LinearLayout regularClassesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (regularClassesLayout == null) {
                break missingId;
            }

            id = R2.id.nickname;
            TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R2.id.no_support_hint;
            LinearLayout noSupportLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noSupportLayout == null) {
                break missingId;
            }

            id = R2.id.no_support_hint_txt;
            TextView noSupportText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noSupportText == null) {
                break missingId;
            }

            id = R2.id.oc_suc_layout_bg_top;
            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R2.id.regularTitle;
            TextView regularTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (regularTitleText == null) {
                break missingId;
            }

            id = R2.id.rl_bottom;
            FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R2.id.rl_sucess_head;
            RelativeLayout headLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R2.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R2.id.sl_tag_tea;
            SequentialLayout tagTeaLayout = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagTeaLayout == null) {
                break missingId;
            }

            id = R2.id.tv_hint_class;
            TextView hintClassText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintClassText == null) {
                break missingId;
            }

            id = R2.id.tv_leave_msg;
            TextView leaveMsgText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leaveMsgText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc;
            TextView ocSucText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ocSucText == null) {
                break missingId;
            }

            id = R2.id.tv_test_tip;
            TextView testTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testTipText == null) {
                break missingId;
            }

            // The root cast happens only here, after all twenty-three lookups have succeeded, so a
            // non-RelativeLayout root fails with ClassCastException rather than the missing-view
            // message.
            return new AppointSuccessBinding((RelativeLayout) rootView, titleText, avatar,
                    entryView, continueButton, continueHint, contTimeLayout, regularList, listView,
                    courseLayout, regularClassesLayout, nicknameText, noSupportLayout, noSupportText,
                    topLayout, regularTitleText, bottomLayout, headLayout, scrollView, tagTeaLayout,
                    hintClassText, leaveMsgText, ocSucText, testTipText);
        }
        // Reached only by a break, so id is the first id whose lookup returned null.
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Exactly one missing view is reported; the ids that follow it in the order above are
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

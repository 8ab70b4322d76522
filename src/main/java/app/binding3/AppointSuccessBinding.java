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

import c.i0_2;
import c.j0_2;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.CNPreAppointEntryView;
import com.gardenor.bespoke.view.MyListView;

import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Holds the root and 23 child views of the appoint_success layout. The constructor is private, so
 * every instance comes from bind and every field is set.
 */
public final class AppointSuccessBinding implements c_2 {
    @i0_2
    private final RelativeLayout root;

    @i0_2
    public final TextView titleText;

    @i0_2
    public final WebImageView avatar;

    @i0_2
    public final CNPreAppointEntryView entryView;

    @i0_2
    public final TextView continueButton;

    @i0_2
    public final TextView continueHint;

    @i0_2
    public final ColumnLayout contTimeLayout;

    @i0_2
    public final RecyclerView regularList;

    @i0_2
    public final MyListView listView;

    @i0_2
    public final LinearLayout courseLayout;

    @i0_2
    public final LinearLayout regularClassesLayout;

    @i0_2
    public final TextView nicknameText;

    @i0_2
    public final LinearLayout noSupportLayout;

    @i0_2
    public final TextView noSupportText;

    @i0_2
    public final RelativeLayout topLayout;

    @i0_2
    public final TextView regularTitleText;

    @i0_2
    public final FrameLayout bottomLayout;

    @i0_2
    public final RelativeLayout headLayout;

    @i0_2
    public final NestedScrollView scrollView;

    @i0_2
    public final SequentialLayout tagTeaLayout;

    @i0_2
    public final TextView hintClassText;

    @i0_2
    public final TextView leaveMsgText;

    @i0_2
    public final TextView ocSucText;

    @i0_2
    public final TextView testTipText;

    private AppointSuccessBinding(@i0_2 RelativeLayout root, @i0_2 TextView titleText,
            @i0_2 WebImageView avatar, @i0_2 CNPreAppointEntryView entryView,
            @i0_2 TextView continueButton, @i0_2 TextView continueHint,
            @i0_2 ColumnLayout contTimeLayout, @i0_2 RecyclerView regularList,
            @i0_2 MyListView listView, @i0_2 LinearLayout courseLayout,
            @i0_2 LinearLayout regularClassesLayout, @i0_2 TextView nicknameText,
            @i0_2 LinearLayout noSupportLayout, @i0_2 TextView noSupportText,
            @i0_2 RelativeLayout topLayout, @i0_2 TextView regularTitleText,
            @i0_2 FrameLayout bottomLayout, @i0_2 RelativeLayout headLayout,
            @i0_2 NestedScrollView scrollView, @i0_2 SequentialLayout tagTeaLayout,
            @i0_2 TextView hintClassText, @i0_2 TextView leaveMsgText,
            @i0_2 TextView ocSucText, @i0_2 TextView testTipText) {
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

    @Override
    @i0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @i0_2
    public static AppointSuccessBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws
     * NullPointerException. The inflater is always given false, so parent only supplies layout
     * params, and the explicit addView does the attaching.
     */
    @i0_2
    public static AppointSuccessBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.appoint_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. Unlike the other bindings, the root is cast only at
     * construction, after all 23 lookups. So any missing child is reported first, and a wrong root
     * type fails only then, with ClassCastException.
     */
    @i0_2
    public static AppointSuccessBinding bind(@i0_2 View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing only the first id here
            // is reported. A view of the wrong type at an id throws ClassCastException, not the
            // missing-view error.
            id = R2.id.appointTitle;
            TextView titleText = (TextView) d_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R2.id.avatar;
            WebImageView avatar = (WebImageView) d_2.a(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R2.id.cnpre_appoint_entry;
            CNPreAppointEntryView entryView = (CNPreAppointEntryView) d_2.a(rootView, id);
            if (entryView == null) {
                break missingId;
            }

            id = R2.id.continue_btn;
            TextView continueButton = (TextView) d_2.a(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R2.id.continue_hint;
            TextView continueHint = (TextView) d_2.a(rootView, id);
            if (continueHint == null) {
                break missingId;
            }

            id = R2.id.gv_cont_time;
            ColumnLayout contTimeLayout = (ColumnLayout) d_2.a(rootView, id);
            if (contTimeLayout == null) {
                break missingId;
            }

            id = R2.id.listRegular;
            RecyclerView regularList = (RecyclerView) d_2.a(rootView, id);
            if (regularList == null) {
                break missingId;
            }

            id = R2.id.listview;
            MyListView listView = (MyListView) d_2.a(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R2.id.ll_course_layout;
            LinearLayout courseLayout = (LinearLayout) d_2.a(rootView, id);
            if (courseLayout == null) {
                break missingId;
            }

            id = R2.id.llytRegularClasses;
            LinearLayout regularClassesLayout = (LinearLayout) d_2.a(rootView, id);
            if (regularClassesLayout == null) {
                break missingId;
            }

            id = R2.id.nickname;
            TextView nicknameText = (TextView) d_2.a(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R2.id.no_support_hint;
            LinearLayout noSupportLayout = (LinearLayout) d_2.a(rootView, id);
            if (noSupportLayout == null) {
                break missingId;
            }

            id = R2.id.no_support_hint_txt;
            TextView noSupportText = (TextView) d_2.a(rootView, id);
            if (noSupportText == null) {
                break missingId;
            }

            // This id, like tv_oc_suc below, is also bound by OcAppointSuccessBinding. Renaming it
            // in the R2 ids changes both bindings, and each layout must still hold a view of the
            // cast type under it.
            id = R2.id.oc_suc_layout_bg_top;
            RelativeLayout topLayout = (RelativeLayout) d_2.a(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R2.id.regularTitle;
            TextView regularTitleText = (TextView) d_2.a(rootView, id);
            if (regularTitleText == null) {
                break missingId;
            }

            id = R2.id.rl_bottom;
            FrameLayout bottomLayout = (FrameLayout) d_2.a(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R2.id.rl_sucess_head;
            RelativeLayout headLayout = (RelativeLayout) d_2.a(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            // Here scrollView is a child found by id, not the root. It is a different view from
            // getRoot(), and a missing one is reported like any other child.
            id = R2.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) d_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R2.id.sl_tag_tea;
            SequentialLayout tagTeaLayout = (SequentialLayout) d_2.a(rootView, id);
            if (tagTeaLayout == null) {
                break missingId;
            }

            id = R2.id.tv_hint_class;
            TextView hintClassText = (TextView) d_2.a(rootView, id);
            if (hintClassText == null) {
                break missingId;
            }

            id = R2.id.tv_leave_msg;
            TextView leaveMsgText = (TextView) d_2.a(rootView, id);
            if (leaveMsgText == null) {
                break missingId;
            }

            id = R2.id.tv_oc_suc;
            TextView ocSucText = (TextView) d_2.a(rootView, id);
            if (ocSucText == null) {
                break missingId;
            }

            id = R2.id.tv_test_tip;
            TextView testTipText = (TextView) d_2.a(rootView, id);
            if (testTipText == null) {
                break missingId;
            }

            // The argument order must match the constructor's 24 parameters. Many are TextViews or
            // LinearLayouts, so a swap between same-typed arguments compiles but binds the wrong
            // view to a field.
            return new AppointSuccessBinding((RelativeLayout) rootView, titleText, avatar,
                    entryView, continueButton, continueHint, contTimeLayout, regularList, listView,
                    courseLayout, regularClassesLayout, nicknameText, noSupportLayout, noSupportText,
                    topLayout, regularTitleText, bottomLayout, headLayout, scrollView, tagTeaLayout,
                    hintClassText, leaveMsgText, ocSucText, testTipText);
        }
        // Each break sets id just before it, so the reported name is always that of the failing
        // lookup, in package:id/entry form. getResourceName throws Resources.NotFoundException for
        // an id the resources do not hold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

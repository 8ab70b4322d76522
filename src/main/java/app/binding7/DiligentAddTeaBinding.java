/*
 * Wraps the layout_diligent_add_tea layout, rooted at a LinearLayout, and exposes ten children: an
 * add button, an avatar image, three layout containers and five text views. Callers obtain an
 * instance from inflate, which builds the view tree and then binds it, or from bind with a root
 * they already hold. bind checks the children one by one in field order and stops at the first
 * missing ID. In that case it throws with the resource name of that ID, and no partial binding is
 * ever returned.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiligentAddTeaBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the view with ID btn_add_tea.
     */
    @NonNull
    public final Button addTeaButton;

    /**
     * Holds the view with ID iv_tea_avatar.
     */
    @NonNull
    public final ImageView teaAvatar;

    /**
     * Declared as a RelativeLayout even though its ID is ll_teacher_info, so the XML element must
     * be a RelativeLayout for the typed assignment in bind to hold.
     */
    @NonNull
    public final RelativeLayout teacherInfoLayout;

    /**
     * Holds the view with ID ll_teacher_title.
     */
    @NonNull
    public final LinearLayout teacherTitleLayout;

    /**
     * Holds the view with ID rl_add_tea.
     */
    @NonNull
    public final RelativeLayout addTeaLayout;

    @NonNull
    public final TextView addTeaTitle;

    /**
     * Holds the view with ID tv_diligent_rule_content.
     */
    @NonNull
    public final TextView diligentRuleContent;

    @NonNull
    public final TextView ruleTitle;

    /**
     * Holds the view with ID tv_tea_des.
     */
    @NonNull
    public final TextView teaDescription;

    @NonNull
    public final TextView teaName;

    /**
     * Six parameters are TextViews, so their order here must match the call in bind exactly; a
     * swapped pair would still compile and would wire the wrong text views.
     */
    private DiligentAddTeaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTea,
            @NonNull ImageView ivTeaAvatar, @NonNull RelativeLayout llTeacherInfo,
            @NonNull LinearLayout llTeacherTitle, @NonNull RelativeLayout rlAddTea,
            @NonNull TextView tvAddTeaTitle, @NonNull TextView tvDiligentRuleContent,
            @NonNull TextView tvRuleTitle, @NonNull TextView tvTeaDes,
            @NonNull TextView tvTeaName) {
        this.root = rootView;
        this.addTeaButton = btnAddTea;
        this.teaAvatar = ivTeaAvatar;
        this.teacherInfoLayout = llTeacherInfo;
        this.teacherTitleLayout = llTeacherTitle;
        this.addTeaLayout = rlAddTea;
        this.addTeaTitle = tvAddTeaTitle;
        this.diligentRuleContent = tvDiligentRuleContent;
        this.ruleTitle = tvRuleTitle;
        this.teaDescription = tvTeaDes;
        this.teaName = tvTeaName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DiligentAddTeaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiligentAddTeaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params only; attaching is handled separately below.
        View root = inflater.inflate(R.layout.layout_diligent_add_tea, parent, false);
        // When this flag is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiligentAddTeaBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was missing.
        int id;
        missingId:   {
            // Each block below follows the same pattern: record the ID, look up the view, and
            // break out on null. The lookups run in the order the fields are declared.
            id = R.id.btn_add_tea;
            Button addTeaButton = ViewFinder.findViewInChildren(rootView, id);
            if (addTeaButton == null) {
                break missingId;
            }

            id = R.id.iv_tea_avatar;
            ImageView teaAvatar = ViewFinder.findViewInChildren(rootView, id);
            if (teaAvatar == null) {
                break missingId;
            }

            id = R.id.ll_teacher_info;
            RelativeLayout teacherInfoLayout = ViewFinder.findViewInChildren(rootView, id);
            if (teacherInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_teacher_title;
            LinearLayout teacherTitleLayout = ViewFinder.findViewInChildren(rootView, id);
            if (teacherTitleLayout == null) {
                break missingId;
            }

            id = R.id.rl_add_tea;
            RelativeLayout addTeaLayout = ViewFinder.findViewInChildren(rootView, id);
            if (addTeaLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_tea_title;
            TextView addTeaTitle = ViewFinder.findViewInChildren(rootView, id);
            if (addTeaTitle == null) {
                break missingId;
            }

            id = R.id.tv_diligent_rule_content;
            TextView diligentRuleContent = ViewFinder.findViewInChildren(rootView, id);
            if (diligentRuleContent == null) {
                break missingId;
            }

            id = R.id.tv_rule_title;
            TextView ruleTitle = ViewFinder.findViewInChildren(rootView, id);
            if (ruleTitle == null) {
                break missingId;
            }

            id = R.id.tv_tea_des;
            TextView teaDescription = ViewFinder.findViewInChildren(rootView, id);
            if (teaDescription == null) {
                break missingId;
            }

            id = R.id.tv_tea_name;
            TextView teaName = ViewFinder.findViewInChildren(rootView, id);
            if (teaName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new DiligentAddTeaBinding((LinearLayout) rootView, addTeaButton, teaAvatar, teacherInfoLayout, teacherTitleLayout, addTeaLayout, addTeaTitle, diligentRuleContent, ruleTitle, teaDescription, teaName);
        }
        // Example: if tv_rule_title is missing, the eight earlier lookups succeed, id holds
        // R.id.tv_rule_title, and the thrown message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

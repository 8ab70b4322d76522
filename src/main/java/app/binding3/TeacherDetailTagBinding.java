/*
 * Binds the ConstraintLayout from R2.layout.activity_teacher_detail_tag_layout. The holder exposes
 * a Barrier, three Groups, three ImageViews and seven TextViews. bind looks up fourteen IDs in a
 * fixed order and jumps to a single failure path at the first one that is missing. That path
 * throws a NullPointerException carrying the missing view's resource name. The inflate overloads
 * inflate the layout detached, attach it when asked, and delegate to bind, which can also wrap an
 * existing view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class TeacherDetailTagBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    /**
     * The Barrier and the Groups are ConstraintLayout helper views; findChildViewById returns them
     * like any other child, so they must be present in the layout.
     */
    @NonNull public final Barrier barrier;
    /**
     * The three Group fields share one type and are matched to group_h5, group_level_k and
     * group_tesol only by the ID used in bind.
     */
    @NonNull public final Group h5Group;
    @NonNull public final Group levelKGroup;
    @NonNull public final Group tesolGroup;
    @NonNull public final ImageView h5DescriptionImage;
    @NonNull public final ImageView tesolCertificateImage;
    @NonNull public final ImageView tesolDescriptionImage;
    /**
     * The seven TextView fields share one type, so only the ID on each lookup ties a field to its
     * view; swapping two lookups would compile without complaint.
     */
    @NonNull public final TextView h5InstructionText;
    @NonNull public final TextView h5TagNameText;
    @NonNull public final TextView levelKInstructionText;
    @NonNull public final TextView levelKNameText;
    @NonNull public final TextView tagTitleText;
    @NonNull public final TextView tesolInstructionText;
    @NonNull public final TextView tesolNameText;
    private TeacherDetailTagBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
            @NonNull Group h5Group, @NonNull Group levelKGroup, @NonNull Group tesolGroup,
            @NonNull ImageView h5DescriptionImage, @NonNull ImageView tesolCertificateImage,
            @NonNull ImageView tesolDescriptionImage, @NonNull TextView h5InstructionText,
            @NonNull TextView h5TagNameText, @NonNull TextView levelKInstructionText,
            @NonNull TextView levelKNameText, @NonNull TextView tagTitleText,
            @NonNull TextView tesolInstructionText, @NonNull TextView tesolNameText) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.h5Group = h5Group;
        this.levelKGroup = levelKGroup;
        this.tesolGroup = tesolGroup;
        this.h5DescriptionImage = h5DescriptionImage;
        this.tesolCertificateImage = tesolCertificateImage;
        this.tesolDescriptionImage = tesolDescriptionImage;
        this.h5InstructionText = h5InstructionText;
        this.h5TagNameText = h5TagNameText;
        this.levelKInstructionText = levelKInstructionText;
        this.levelKNameText = levelKNameText;
        this.tagTitleText = tagTitleText;
        this.tesolInstructionText = tesolInstructionText;
        this.tesolNameText = tesolNameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TeacherDetailTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup and survives the break, which lets the code after the
            // block name the failing view without tracking any extra state.
            id = R2.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R2.id.group_h5;
            Group h5Group = ViewBindings.findChildViewById(rootView, id);
            if (h5Group == null) {
                break missingId;
            }

            id = R2.id.group_level_k;
            Group levelKGroup = ViewBindings.findChildViewById(rootView, id);
            if (levelKGroup == null) {
                break missingId;
            }

            id = R2.id.group_tesol;
            Group tesolGroup = ViewBindings.findChildViewById(rootView, id);
            if (tesolGroup == null) {
                break missingId;
            }

            // The image lookups follow the group lookups; if a group and an image are both
            // missing, the group's ID is the one reported.
            id = R2.id.iv_h5_description;
            ImageView h5DescriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (h5DescriptionImage == null) {
                break missingId;
            }

            id = R2.id.iv_tesol_certificate;
            ImageView tesolCertificateImage = ViewBindings.findChildViewById(rootView, id);
            if (tesolCertificateImage == null) {
                break missingId;
            }

            id = R2.id.iv_tesol_description;
            ImageView tesolDescriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (tesolDescriptionImage == null) {
                break missingId;
            }

            id = R2.id.tv_h5_instruction;
            TextView h5InstructionText = ViewBindings.findChildViewById(rootView, id);
            if (h5InstructionText == null) {
                break missingId;
            }

            id = R2.id.tv_h5_tag_name;
            TextView h5TagNameText = ViewBindings.findChildViewById(rootView, id);
            if (h5TagNameText == null) {
                break missingId;
            }

            id = R2.id.tv_level_k_instruction;
            TextView levelKInstructionText = ViewBindings.findChildViewById(rootView, id);
            if (levelKInstructionText == null) {
                break missingId;
            }

            id = R2.id.tv_level_k_name;
            TextView levelKNameText = ViewBindings.findChildViewById(rootView, id);
            if (levelKNameText == null) {
                break missingId;
            }

            // The tag title is checked near the end, so it is reported only when every earlier ID
            // in the chain resolved.
            id = R2.id.tv_tag_title;
            TextView tagTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tagTitleText == null) {
                break missingId;
            }

            id = R2.id.tv_tesol_instruction;
            TextView tesolInstructionText = ViewBindings.findChildViewById(rootView, id);
            if (tesolInstructionText == null) {
                break missingId;
            }

            id = R2.id.tv_tesol_name;
            TextView tesolNameText = ViewBindings.findChildViewById(rootView, id);
            if (tesolNameText == null) {
                break missingId;
            }

            // The arguments are passed positionally to a constructor with many same-typed
            // parameters, so their order here must match the constructor's parameter list. The
            // root is cast to ConstraintLayout at this point.
            return new TeacherDetailTagBinding((ConstraintLayout) rootView, barrier, h5Group, levelKGroup, tesolGroup, h5DescriptionImage, tesolCertificateImage, tesolDescriptionImage, h5InstructionText, h5TagNameText, levelKInstructionText, levelKNameText, tagTitleText, tesolInstructionText, tesolNameText);
        }
        // Reached only through a break, so id names exactly the first lookup that returned null,
        // for example R2.id.barrier when that helper is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeacherDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherDetailTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that parent only provides layout parameters; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R2.layout.activity_teacher_detail_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

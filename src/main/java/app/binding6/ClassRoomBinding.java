/*
 * Wraps the root RelativeLayout of the class-room layout and five of its descendants, so callers
 * reach them through typed final fields instead of repeated lookups. A binding comes from a view
 * the caller already has, through bind, or from inflating the layout through inflate or
 * inflateWithRoot, both of which end in bind. Fields are set once in the private constructor, so a
 * binding stays tied to the views it was built from.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;

import openclass.R;

public final class ClassRoomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final SnackView snack;

    @NonNull
    public final FrameLayout h5Area;

    @NonNull
    public final OpenClassAvatarView avatarView;

    @NonNull
    public final RelativeLayout pdfLayout;

    @NonNull
    public final RelativeLayout rlQmFull;

    private ClassRoomBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout mainLayout,
            @NonNull SnackView snack, @NonNull FrameLayout h5Area,
            @NonNull OpenClassAvatarView avatarView, @NonNull RelativeLayout pdfLayout,
            @NonNull RelativeLayout rlQmFull) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.snack = snack;
        this.h5Area = h5Area;
        this.avatarView = avatarView;
        this.pdfLayout = pdfLayout;
        this.rlQmFull = rlQmFull;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClassRoomBinding bind(@NonNull View view) {
        // mainLayout is the root view itself rather than a child, so it and root refer to the same
        // object. A root that is not a RelativeLayout fails here with ClassCastException.
        RelativeLayout mainLayout = (RelativeLayout) view;
        int id;
        // Each lookup stores its id before searching. When a search returns null, the break leaves
        // id holding exactly the id that was missing. Lookups run in the fixed order below, and
        // the first miss wins.
        missingId: {
            id = R.id.fragment_class_room_snack;
            SnackView snack = ViewBindings.findChildViewById(view, id);
            if (snack == null) {
                break missingId;
            }

            id = R.id.h5_area;
            FrameLayout h5Area = ViewBindings.findChildViewById(view, id);
            if (h5Area == null) {
                break missingId;
            }

            id = R.id.layout_avatar;
            OpenClassAvatarView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.pdf_layout;
            RelativeLayout pdfLayout = ViewBindings.findChildViewById(view, id);
            if (pdfLayout == null) {
                break missingId;
            }

            id = R.id.rl_qm_full;
            RelativeLayout rlQmFull = ViewBindings.findChildViewById(view, id);
            if (rlQmFull == null) {
                break missingId;
            }

            return new ClassRoomBinding((RelativeLayout) view, mainLayout, snack, h5Area,
                    avatarView, pdfLayout, rlQmFull);
        }
        // For example, if every view but rl_qm_full is found, id is still R.id.rl_qm_full here,
        // and the message ends with that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static ClassRoomBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // left to the addView branch, so attachToParent set to true requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_class_room, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}

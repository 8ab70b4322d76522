/*
 * Binds the views of the person_popup_menu layout to typed fields: a Button, a LinearLayout, two
 * RelativeLayouts and two TextViews. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up each child by ID in a fixed order, stops at the first one missing and
 * throws an exception naming it. The private constructor runs only when all six children are
 * found, so the object simply holds views that are known to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import h5.R;

public final class PersonPopupMenuBinding implements ViewBinding {
    /**
     * Kept apart from the public fields and exposed only through getRoot, which the ViewBinding
     * interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * rid = bt_person_cancle
     */
    @NonNull
    public final Button cancelButton;

    /**
     * rid = ll_popup
     */
    @NonNull
    public final LinearLayout popupLayout;

    /**
     * rid = rl_person_camera
     */
    @NonNull
    public final RelativeLayout cameraLayout;

    /**
     * rid = rl_pserson_album
     */
    @NonNull
    public final RelativeLayout albumLayout;

    /**
     * rid = tv_yiyue_cancelCourse
     */
    @NonNull
    public final TextView cancelCourseTextView;

    /**
     * rid = tv_yiyue_changeLesType
     */
    @NonNull
    public final TextView changeLesTypeTextView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the views are stored without further checks.
     */
    private PersonPopupMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button btPersonCancle, @NonNull LinearLayout llPopup, @NonNull RelativeLayout rlPersonCamera, @NonNull RelativeLayout rlPsersonAlbum, @NonNull TextView tvYiyueCancelCourse, @NonNull TextView tvYiyueChangeLesType) {
        this.rootView = rootView;
        this.cancelButton = btPersonCancle;
        this.popupLayout = llPopup;
        this.cameraLayout = rlPersonCamera;
        this.albumLayout = rlPsersonAlbum;
        this.cancelCourseTextView = tvYiyueCancelCourse;
        this.changeLesTypeTextView = tvYiyueChangeLesType;
    }

    @NonNull
    public static PersonPopupMenuBinding bind(@NonNull View rootView) {
        // rid is updated before each lookup. When control falls out of the nested checks, it still
        // holds the ID of the view that was missing.
        int rid;
        rid = R.id.bt_person_cancle;
        Button btPersonCancle = ViewBindings.findChildViewById(rootView, rid);
        if (btPersonCancle != null) {
            rid = R.id.ll_popup;
            LinearLayout llPopup = ViewBindings.findChildViewById(rootView, rid);
            if (llPopup != null) {
                rid = R.id.rl_person_camera;
                RelativeLayout rlPersonCamera = ViewBindings.findChildViewById(rootView, rid);
                if (rlPersonCamera != null) {
                    rid = R.id.rl_pserson_album;
                    RelativeLayout rlPsersonAlbum = ViewBindings.findChildViewById(rootView, rid);
                    if (rlPsersonAlbum != null) {
                        rid = R.id.tv_yiyue_cancelCourse;
                        TextView tvYiyueCancelCourse = ViewBindings.findChildViewById(rootView, rid);
                        if (tvYiyueCancelCourse != null) {
                            rid = R.id.tv_yiyue_changeLesType;
                            TextView tvYiyueChangeLesType = ViewBindings.findChildViewById(rootView, rid);
                            if (tvYiyueChangeLesType != null) {
                                // The cast assumes the layout's root is a RelativeLayout. A
                                // different root type throws ClassCastException here, even though
                                // all six children were found.
                                return new PersonPopupMenuBinding((RelativeLayout) rootView, btPersonCancle, llPopup, rlPersonCamera, rlPsersonAlbum, tvYiyueCancelCourse, tvYiyueChangeLesType);
                            }
                        }
                    }
                }
            }
        }

        // Example: if bt_person_cancle and ll_popup are found but rl_person_camera is not, rid
        // equals R.id.rl_person_camera and the message names that resource. getResourceName itself
        // throws if the ID is unknown to the resources.
        String resourceName = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static PersonPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards, so bind
        // receives the layout root itself rather than the parent. parent is still passed so the
        // root gets layout parameters that fit it.
        View root = inflater.inflate(R.layout.person_popup_menu, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

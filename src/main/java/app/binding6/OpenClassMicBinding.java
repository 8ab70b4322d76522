/*
 * Binds the microphone layout: a RelativeLayout root with two ImageViews and two plain Views.
 * Besides standalone use through bind or inflate, OpenClassChatActionBarBinding builds one of
 * these from the view under fl_open_mic. A change to the ids here therefore changes what that
 * parent binding requires.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class OpenClassMicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView micAvatar;

    /**
     * Declared as plain View, so the layout may use any view class under iv_mic_inner_anim and
     * iv_mic_outer_anim, and the cast for these two cannot fail.
     */
    @NonNull
    public final View micInnerAnim;

    @NonNull
    public final View micOuterAnim;

    @NonNull
    public final ImageView openMic;

    private OpenClassMicBinding(@NonNull RelativeLayout root, @NonNull ImageView micAvatar,
            @NonNull View micInnerAnim, @NonNull View micOuterAnim, @NonNull ImageView openMic) {
        this.root = root;
        this.micAvatar = micAvatar;
        this.micInnerAnim = micInnerAnim;
        this.micOuterAnim = micOuterAnim;
        this.openMic = openMic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassMicBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.iv_mic_avatar;
            ImageView micAvatar = ViewBindings.findChildViewById(view, id);
            if (micAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mic_inner_anim;
            View micInnerAnim = ViewBindings.findChildViewById(view, id);
            if (micInnerAnim == null) {
                break missingId;
            }

            id = R.id.iv_mic_outer_anim;
            View micOuterAnim = ViewBindings.findChildViewById(view, id);
            if (micOuterAnim == null) {
                break missingId;
            }

            id = R.id.iv_open_mic;
            ImageView openMic = ViewBindings.findChildViewById(view, id);
            if (openMic == null) {
                break missingId;
            }

            // When nested, view is the child found by the parent binding. That child must be a
            // RelativeLayout, or this cast throws ClassCastException out of the parent's bind.
            return new OpenClassMicBinding((RelativeLayout) view, micAvatar, micInnerAnim,
                    micOuterAnim, openMic);
        }
        // id here is whichever of the four lookups returned null first. When nested, this
        // exception propagates unchanged through the parent's bind.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenClassMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassMicBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Reads fragment_open_class_mic. When nested, the view handed in by the parent binding
        // must keep the same four ids, or bind above throws.
        View view = inflater.inflate(R.layout.fragment_open_class_mic, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}

/*
 * Wraps a layout whose root is itself an OpenClassVideoView, with no other bound views. bind
 * therefore does no child lookups and cannot fail with a missing-id error.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gardenor.openclass.ui.view.OpenClassVideoView;

import openclass.R;

public final class OpenClassVideoBinding implements ViewBinding {
    @NonNull
    private final OpenClassVideoView root;

    @NonNull
    public final OpenClassVideoView videoView;

    private OpenClassVideoBinding(@NonNull OpenClassVideoView root,
            @NonNull OpenClassVideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public OpenClassVideoView getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassVideoBinding bind(@NonNull View view) {
        // Unlike the other bindings, bind checks for a null view itself and throws
        // NullPointerException with the message rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // videoView and root are the same object. A root of any other class throws
        // ClassCastException here.
        OpenClassVideoView videoView = (OpenClassVideoView) view;

        return new OpenClassVideoBinding((OpenClassVideoView) view, videoView);
    }

    @NonNull
    public static OpenClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    @NonNull
    public static OpenClassVideoBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so attachToParent set to true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.yy_video_openclass, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}

/*
 * View binding for layout_student_video, whose root is itself a PreViewSelfView. bind does no
 * child lookups and exposes that one view twice, as rootView and selfView.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.previewclass.R;
import com.gardenor.previewclass.view.PreViewSelfView;

public final class StudentVideoBinding implements ViewBinding {

    @NonNull
    private final PreViewSelfView rootView;

    @NonNull
    public final PreViewSelfView selfView;

    private StudentVideoBinding(@NonNull PreViewSelfView rootView,
            @NonNull PreViewSelfView selfView) {
        this.rootView = rootView;
        this.selfView = selfView;
    }

    @Override
    @NonNull
    public PreViewSelfView getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudentVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_student_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentVideoBinding bind(@NonNull View rootView) {
        // A null root fails here with an explicit message, and a root of another view class fails
        // at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PreViewSelfView selfView = (PreViewSelfView) rootView;

        return new StudentVideoBinding((PreViewSelfView) rootView, selfView);
    }
}

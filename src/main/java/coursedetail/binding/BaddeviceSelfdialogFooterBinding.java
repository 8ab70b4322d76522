/*
 * Holds direct references to the two buttons of the baddevice_selfdialog_footer layout. Instances
 * come only from bind, which inflate and inflateAndAttach reach after inflating; bind checks that
 * both buttons exist before the private constructor runs, so the public fields are never null.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Layout: baddevice_selfdialog_footer
 */
public final class BaddeviceSelfdialogFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button footerCloseButton;

    @NonNull
    public final Button footerConfirmButton;

    private BaddeviceSelfdialogFooterBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button footerCloseButton,
        @NonNull Button footerConfirmButton
    ) {
        this.rootView = rootView;
        this.footerCloseButton = footerCloseButton;
        this.footerConfirmButton = footerConfirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaddeviceSelfdialogFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BaddeviceSelfdialogFooterBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflation always passes false for attaching, so parent only supplies layout parameters
        // and the view is added by hand below; parent must therefore be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.baddevice_selfdialog_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaddeviceSelfdialogFooterBinding bind(@NonNull View rootView) {
        int viewId;

        // The single-pass loop lets each failed lookup break to the shared throw with viewId still
        // holding the missing ID; if the close button is absent, the message names
        // footer_close_button and the confirm button is never searched.
        do {
        viewId = R.id.footer_close_button;
        Button footerCloseButton = ViewBindings.findChildViewById(rootView, viewId);
        if (footerCloseButton == null) break;

        viewId = R.id.footer_confirm_button;
        Button footerConfirmButton = ViewBindings.findChildViewById(rootView, viewId);
        if (footerConfirmButton == null) break;

        // The cast assumes the layout root is a LinearLayout; any other root type fails here with
        // a ClassCastException.
        return new BaddeviceSelfdialogFooterBinding(
            (LinearLayout) rootView,
            footerCloseButton,
            footerConfirmButton
        );
        } while (false);
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

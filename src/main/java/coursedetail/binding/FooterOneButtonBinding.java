/*
 * Wraps the baddevice_selfdialog_footer_onebtn layout, whose root is a LinearLayout, and exposes
 * its one button as btnOk. Both inflate methods end in bind. bind either builds the binding or
 * throws a NullPointerException naming the missing id, so a returned binding never holds a null
 * button.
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

public final class FooterOneButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnOk;

    private FooterOneButtonBinding(@NonNull LinearLayout root, @NonNull Button btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FooterOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Passing parent to inflate with attachToRoot false lets the parent supply layout params
     * without adding the view. The view is added here only when attachToParent is true, and then
     * parent must be non-null.
     */
    @NonNull
    public static FooterOneButtonBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(com.gardenor.coursedetail.R.layout.baddevice_selfdialog_footer_onebtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterOneButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.gardenor.coursedetail.R.id.footer_ok_button;
            Button btnOk = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.footer_ok_button);
            if (btnOk == null) {
                break missingId;
            }

            // rootView itself must be a LinearLayout, or this cast throws ClassCastException even
            // though the button was found.
            return new FooterOneButtonBinding((LinearLayout) rootView, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated bad-device dialog header and holds typed references to its title and subtitle
 * text views. Either inflate overload inflates baddevice_selfdialog_header and passes the root to
 * bind. bind then looks up each required child by id and throws if one is absent. bind can also be
 * called directly on a header inflated elsewhere.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

//设备异常弹窗头部
public final class BadDeviceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Same object as the private root. bind casts the root view itself to fill this field and does
     * not search the children for it.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private BadDeviceHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BadDeviceHeaderBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing
        int id;
        missingId: {
            // Because this cast comes first, a root that is not a LinearLayout throws
            // ClassCastException before either child lookup runs.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_baddevice_suggest_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_baddevice_suggest_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BadDeviceHeaderBinding((LinearLayout) rootView, contentLayout, subtitleText, titleText);
        }
        // Example: if the subtitle is found but the title lookup fails, id still holds
        // tv_baddevice_suggest_title, so the message ends with that resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BadDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets a non-null parent supply layout params without
        // attaching the view. Attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.baddevice_selfdialog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

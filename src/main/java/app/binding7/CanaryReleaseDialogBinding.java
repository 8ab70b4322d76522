/*
 * Wraps the dialog_canary_release layout, whose root is a RelativeLayout, and exposes eight of its
 * children: a title text, two buttons, two panels, a title container, and a scroll view with its
 * message text. inflate creates the view tree and hands it to bind. bind fetches the children by
 * ID in a fixed order and returns a binding only when every lookup found its view. Otherwise it
 * throws, naming the first ID that was not found.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CanaryReleaseDialogBinding implements HasRootView {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView alertTitle;

    /**
     * Holds the view with ID button1; the field name differs from the layout ID, so look for
     * button1 when editing the XML.
     */
    @NonNull
    public final Button positiveButton;

    /**
     * Holds the view with ID button2.
     */
    @NonNull
    public final Button negativeButton;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final LinearLayout parentPanel;

    /**
     * Holds the view with ID sv_update_msg.
     */
    @NonNull
    public final ScrollView updateMessageScroll;

    @NonNull
    public final RelativeLayout titleTemplate;

    /**
     * Holds the view with ID tv_update_msg.
     */
    @NonNull
    public final TextView updateMessage;

    /**
     * Several parameters share a type (two Buttons, two LinearLayouts, two TextViews), so the
     * argument order in bind must match this list exactly; a swap would still compile and would
     * silently mislabel the views.
     */
    private CanaryReleaseDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView alertTitle, @NonNull Button button1, @NonNull Button button2,
            @NonNull LinearLayout contentPanel, @NonNull LinearLayout parentPanel,
            @NonNull ScrollView svUpdateMsg, @NonNull RelativeLayout titleTemplate,
            @NonNull TextView tvUpdateMsg) {
        this.root = rootView;
        this.alertTitle = alertTitle;
        this.positiveButton = button1;
        this.negativeButton = button2;
        this.contentPanel = contentPanel;
        this.parentPanel = parentPanel;
        this.updateMessageScroll = svUpdateMsg;
        this.titleTemplate = titleTemplate;
        this.updateMessage = tvUpdateMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CanaryReleaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CanaryReleaseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToRoot is false, so the inflater does
        // not attach the view.
        View root = inflater.inflate(R.layout.dialog_canary_release, parent, false);
        // Attaching is done by hand only on request, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CanaryReleaseDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always holds the ID whose lookup failed when control
        // breaks out of the block.
        int id;
        missingId:   {
            // Lookups run in the same order as the fields, and the first null ends the labeled
            // block at once.
            id = R.id.alertTitle;
            TextView alertTitle = ViewFinder.findViewInChildren(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = ViewFinder.findViewInChildren(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewFinder.findViewInChildren(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            LinearLayout contentPanel = ViewFinder.findViewInChildren(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.parentPanel;
            LinearLayout parentPanel = ViewFinder.findViewInChildren(rootView, id);
            if (parentPanel == null) {
                break missingId;
            }

            id = R.id.sv_update_msg;
            ScrollView svUpdateMsg = ViewFinder.findViewInChildren(rootView, id);
            if (svUpdateMsg == null) {
                break missingId;
            }

            id = R.id.title_template;
            RelativeLayout titleTemplate = ViewFinder.findViewInChildren(rootView, id);
            if (titleTemplate == null) {
                break missingId;
            }

            id = R.id.tv_update_msg;
            TextView tvUpdateMsg = ViewFinder.findViewInChildren(rootView, id);
            if (tvUpdateMsg == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new CanaryReleaseDialogBinding((RelativeLayout) rootView, alertTitle, button1, button2, contentPanel, parentPanel, svUpdateMsg, titleTemplate, tvUpdateMsg);
        }
        // Example: if every lookup through parentPanel succeeds but sv_update_msg is absent, id
        // equals R.id.sv_update_msg and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

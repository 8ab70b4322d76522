/*
 * Binds the item_activity_seljc layout: two images, a divider view and two texts under a
 * RelativeLayout root. Both inflate overloads create the tree and pass it to bind. bind checks
 * each child id in turn and either builds the binding or throws naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;

public final class ItemActivitySeljcBinding implements HasRootView {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * Typed as ImageView, so the view at checkBox_seljc_Item must be an ImageView or subclass, or
     * the cast in bind fails.
     */
    @NonNull
    public final ImageView checkBox;

    /**
     * Kept as a plain View, so any view class under the id line is accepted without a cast.
     */
    @NonNull
    public final View line;

    /**
     * Bound from txtView_seljc_name; failures are reported under that id, not the field name.
     */
    @NonNull
    public final TextView txtName;

    /**
     * Bound from txtView_seljc_new; as with txtName, the id and the field name differ.
     */
    @NonNull
    public final TextView txtNew;

    private ItemActivitySeljcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
            @NonNull ImageView checkBox, @NonNull View line, @NonNull TextView txtName,
            @NonNull TextView txtNew) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.checkBox = checkBox;
        this.line = line;
        this.txtName = txtName;
        this.txtNew = txtNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivitySeljcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivitySeljcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attach is false; the optional addView below
        // attaches it and requires a non-null parent.
        View root = inflater.inflate(R2.layout.item_activity_seljc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivitySeljcBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; on the first missing one, leaves the block
        // with its id so the error can name it.
        int id;
        // The order is arrow, checkBox_seljc_Item, line, txtView_seljc_name, txtView_seljc_new. A
        // layout missing both text views is reported as txtView_seljc_name.
        missingId: {
            ImageView arrow;
            id = R2.id.arrow;
            arrow = (ImageView) ViewFinder.findViewInChildren(rootView, id);
            if (arrow != null) {
                final ImageView arrow1 = arrow;
                ImageView checkBox;
                id = R2.id.checkBox_seljc_Item;
                checkBox = (ImageView) ViewFinder.findViewInChildren(rootView, id);
                if (checkBox != null) {
                    final ImageView checkBox1 = checkBox;
                    View line;
                    id = R2.id.line;
                    // No cast here, unlike the other lookups, matching the plain View field.
                    line = ViewFinder.findViewInChildren(rootView, id);
                    if (line != null) {
                        final View line1 = line;
                        TextView txtName;
                        id = R2.id.txtView_seljc_name;
                        txtName = (TextView) ViewFinder.findViewInChildren(rootView, id);
                        if (txtName != null) {
                            final TextView txtName1 = txtName;
                            TextView txtNew;
                            id = R2.id.txtView_seljc_new;
                            txtNew = (TextView) ViewFinder.findViewInChildren(rootView, id);
                            if (txtNew != null) {
                                final TextView txtNew1 = txtNew;
                                // The root cast requires a RelativeLayout root and throws
                                // ClassCastException otherwise.
                                return new ItemActivitySeljcBinding((RelativeLayout) rootView, arrow1, checkBox1, line1, txtName1, txtNew1);
                            } else {
                                break missingId;
                            }
                        } else {
                            break missingId;
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Converts the integer id left in id to its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

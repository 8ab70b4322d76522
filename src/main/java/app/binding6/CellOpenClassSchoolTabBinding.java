/*
 * Binds the views of the cell_openclass_school_tab layout: a RelativeLayout root holding a
 * placeholder view, a top LinearLayout and three child parts, each bound in turn by its own part
 * binding. Callers can inflate the layout through inflate or inflateAttached, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child in a
 * fixed order and fails on the first one that is missing, so a constructed binding holds every
 * view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ViewBinding for layout/cell_openclass_school_tab.
 */
public final class CellOpenClassSchoolTabBinding implements ViewBinding {

    /**
     * Same object as container. It is kept private and exposed through getRoot, as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View placeholder;

    /**
     * Not found by a child lookup: bind fills this with the root view itself, so container ==
     * getRoot().
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * Nested binding over the child with id relBottom; its own bind looks up that part's views.
     */
    @NonNull
    public final OpenClassBottomPartBinding bottom;

    @NonNull
    public final OpenClassLeftPartBinding left;

    @NonNull
    public final OpenClassRightPartBinding right;

    @NonNull
    public final LinearLayout top;

    private CellOpenClassSchoolTabBinding(@NonNull RelativeLayout root,
                                         @NonNull View placeholder,
                                         @NonNull RelativeLayout containerView,
                                         @NonNull OpenClassBottomPartBinding bottom,
                                         @NonNull OpenClassLeftPartBinding left,
                                         @NonNull OpenClassRightPartBinding right,
                                         @NonNull LinearLayout top) {
        this.root = root;
        this.placeholder = placeholder;
        this.container = containerView;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Throws ClassCastException if view is not a RelativeLayout, or if the child with id top is
     * not a LinearLayout.
     */
    @NonNull
    public static CellOpenClassSchoolTabBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first missing view for the statement after the block.
        missingId: {
        View placeholderView;
        id = R.id.placeholder;
        // findChildViewById searches the view's descendants, not the view itself.
        placeholderView = ViewBindings.findChildViewById(view, id);
        if (placeholderView == null) {
            break missingId;
        }

        // The root doubles as container. The cast throws ClassCastException when bind is handed a
        // root of another class.
        RelativeLayout containerView = (RelativeLayout) view;

        View relBottom;
        id = R.id.relBottom;
        relBottom = ViewBindings.findChildViewById(view, id);
        if (relBottom == null) {
            break missingId;
        }
        // Binding the part here means a view missing inside relBottom surfaces as that part
        // binding's own exception, before relLeft is even looked up.
        OpenClassBottomPartBinding bottom = OpenClassBottomPartBinding.bind(relBottom);

        View relLeft;
        id = R.id.relLeft;
        relLeft = ViewBindings.findChildViewById(view, id);
        if (relLeft == null) {
            break missingId;
        }
        OpenClassLeftPartBinding left = OpenClassLeftPartBinding.bind(relLeft);

        View relRight;
        id = R.id.relRight;
        relRight = ViewBindings.findChildViewById(view, id);
        if (relRight == null) {
            break missingId;
        }
        OpenClassRightPartBinding right = OpenClassRightPartBinding.bind(relRight);

        LinearLayout top;
        id = R.id.top;
        top = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (top == null) {
            break missingId;
        }

        return new CellOpenClassSchoolTabBinding((RelativeLayout) view, placeholderView, containerView, bottom,
            left, right, top);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message, so
        // a missing relLeft is reported by name rather than as an integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static CellOpenClassSchoolTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams; they are
        // supplied when the caller adds the view.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CellOpenClassSchoolTabBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams; attaching is left to the next step
        // so it happens once. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cell_openclass_school_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

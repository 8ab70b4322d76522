/*
 * Binds the qq/skype view layout: a RelativeLayout root and three required TextViews. Creation
 * goes through inflate, then an optional addView, then bind. bind resolves tv_course_type_qq,
 * tv_course_type_skape and tv_expand in that order and builds the binding only if all three are
 * found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Binding for {@code R.layout.view_qq_skype}.
 */
public final class QqSkypeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView courseTypeQq;

    /**
     * Filled from the id tv_course_type_skape; a rename on either side has to be mirrored in bind,
     * or the lookup reports that id as missing.
     */
    @NonNull
    public final TextView courseTypeSkype;

    @NonNull
    public final TextView expand;

    private QqSkypeBinding(@NonNull RelativeLayout root, @NonNull TextView courseTypeQq,
        @NonNull TextView courseTypeSkype, @NonNull TextView expand) {
        this.root = root;
        this.courseTypeQq = courseTypeQq;
        this.courseTypeSkype = courseTypeSkype;
        this.expand = expand;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static QqSkypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QqSkypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent only contributes layout params; the view is added to it below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_qq_skype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QqSkypeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Example: with tv_course_type_qq present and both tv_course_type_skape and tv_expand
        // missing, the second check breaks out while id holds tv_course_type_skape. Only that id
        // appears in the message, and tv_expand is never searched.
        missingId: {
            id = R.id.tv_course_type_qq;
            TextView courseTypeQq = ViewBindings.findChildViewById(rootView, id);
            if (courseTypeQq == null) {
                break missingId;
            }

            id = R.id.tv_course_type_skape;
            TextView courseTypeSkype = ViewBindings.findChildViewById(rootView, id);
            if (courseTypeSkype == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            // All three children are non-null here. The root's RelativeLayout type is first
            // checked by this cast, so a wrong root type surfaces as ClassCastException.
            return new QqSkypeBinding((RelativeLayout) rootView, courseTypeQq, courseTypeSkype,
                expand);
        }
        // Only reached by a break, with id set to the lookup that failed; the resource name makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

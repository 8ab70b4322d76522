package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * This class holds all of the {@link View}s inside {@code ui_course_manager_item.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class CourseManagerItemBinding implements ViewBinding {
    /**
     * Only getRoot exposes the root. It is always the same view that was passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnSkin;

    @NonNull
    public final ImageView ivFinished;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvItem;

    @NonNull
    public final TextView tvUnFinished;

    @NonNull
    public final View viewDivider;

    /**
     * The constructor is private, so every instance comes from bind. bind has already checked that
     * each child exists, which is what makes all these fields non-null.
     */
    private CourseManagerItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnSkin,
            @NonNull ImageView ivFinished,
            @NonNull ImageView ivRight,
            @NonNull ImageView ivTag,
            @NonNull TextView tvItem,
            @NonNull TextView tvUnFinished,
            @NonNull View viewDivider) {
        this.root = rootView;
        this.btnSkin = btnSkin;
        this.ivFinished = ivFinished;
        this.ivRight = ivRight;
        this.ivTag = ivTag;
        this.tvItem = tvItem;
        this.tvUnFinished = tvUnFinished;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link CourseManagerItemBinding} by inflating
     * {@code ui_course_manager_item.xml} xml.
     */
    @NonNull
    public static CourseManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link CourseManagerItemBinding} by inflating {@code ui_course_manager_item.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static CourseManagerItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated with attachToParent false and added by hand below, so the
        // returned value is the layout root in both cases and can be handed to bind. Passing
        // parent still lets the inflater build layout params from the root's layout attributes.
        final View root = inflater.inflate(R.layout.ui_course_manager_item, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code CourseManagerItemBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static CourseManagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child breaks out of this labeled block to the throw below. Because id holds
        // the last id looked up, the message names the first missing view in this lookup order.
        missingId:
        {
            id = R.id.btn_skin;
            // A child whose class is not Button throws ClassCastException here, not the
            // NullPointerException below.
            Button btnSkin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSkin == null) {
                break missingId;
            }

            id = R.id.iv_finished;
            ImageView ivFinished = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFinished == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tv_item;
            TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.tv_un_finished;
            TextView tvUnFinished = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnFinished == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // This is reached only when all seven lookups found a view. A root that is not a
            // LinearLayout fails this cast with ClassCastException.
            return new CourseManagerItemBinding((LinearLayout) rootView, btnSkin, ivFinished, ivRight, ivTag, tvItem, tvUnFinished, viewDivider);
        }
        // This is reached only through a break. id is the resource that was not found under
        // rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

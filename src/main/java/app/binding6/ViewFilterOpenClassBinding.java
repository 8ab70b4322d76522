/*
 * Binds the view_filter_openclass layout, whose views are inflated straight into a caller's
 * ViewGroup rather than under a root of their own. Besides bind, inflateInto is the only entry
 * point: it adds the layout's views to parent and then binds parent, so the binding's root is the
 * caller's container. bind finds the six children by id in order and throws, naming the first one
 * that is missing.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;

import com.gardenor.openclass.school.view.OpenClassDateFilterView;

/**
 * A ViewBinding for layout/view_filter_openclass.
 */
public final class ViewFilterOpenClassBinding implements ViewBinding {

    /**
     * Typed View, not a layout class, because it is whatever container was bound; bind never casts
     * it.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A custom view from the app's school view package; the cast in bind requires this class or a
     * subclass at dateView.
     */
    @NonNull
    public final OpenClassDateFilterView dateView;

    @NonNull
    public final TextView classTimeText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView resetText;

    private ViewFilterOpenClassBinding(@NonNull View root, @NonNull ImageView closeButton,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull OpenClassDateFilterView dateView,
                                      @NonNull TextView classTimeText, @NonNull TextView okText,
                                      @NonNull TextView resetText) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.classTimeText = classTimeText;
        this.okText = okText;
        this.resetText = resetText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * view is normally the parent given to inflateInto. Lookups search its descendants, so views
     * already in that parent under the same ids can match as well.
     */
    @NonNull
    public static ViewFilterOpenClassBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // id holds the id being searched when a break happens. For example, a missing dateView
        // exits after btn_close_filter and content_view were found, and the message names
        // dateView.
        missingId: {
        ImageView closeButton;
        id = R.id.btn_close_filter;
        closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            break missingId;
        }

        LinearLayout contentLayout;
        id = R.id.content_view;
        contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            break missingId;
        }

        OpenClassDateFilterView dateView;
        id = R.id.dateView;
        dateView = (OpenClassDateFilterView) ViewBindings.findChildViewById(view, id);
        if (dateView == null) {
            break missingId;
        }

        TextView classTimeText;
        id = R.id.tv_class_time;
        classTimeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (classTimeText == null) {
            break missingId;
        }

        TextView okText;
        id = R.id.tv_ok;
        okText = (TextView) ViewBindings.findChildViewById(view, id);
        if (okText == null) {
            break missingId;
        }

        TextView resetText;
        id = R.id.tv_reset;
        resetText = (TextView) ViewBindings.findChildViewById(view, id);
        if (resetText == null) {
            break missingId;
        }

        // view is stored as root without a cast, so any View class is accepted here.
        return new ViewFilterOpenClassBinding(view, closeButton, contentLayout, dateView, classTimeText,
            okText, resetText);
        }
        // The integer id is turned into its resource name for a readable message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ViewFilterOpenClassBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here, with the message parent, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the inflated views to it. The
        // returned view is not needed, because bind works on parent.
        inflater.inflate(R.layout.view_filter_openclass, parent);
        return bind(parent);
    }

}

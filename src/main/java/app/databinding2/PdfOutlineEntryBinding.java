package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * This class holds all of the {@link View}s inside {@code item_pdf_outline_entry.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class PdfOutlineEntryBinding implements ViewBinding {
    /**
     * The root holds both text views, and bind checks both before construction.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView page;

    @NonNull
    public final TextView title;

    private PdfOutlineEntryBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView page,
            @NonNull TextView title) {
        this.root = rootView;
        this.page = page;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link PdfOutlineEntryBinding} by inflating
     * {@code item_pdf_outline_entry.xml} xml.
     */
    @NonNull
    public static PdfOutlineEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link PdfOutlineEntryBinding} by inflating {@code item_pdf_outline_entry.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static PdfOutlineEntryBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so the layout root, not the parent, is what bind
        // receives. The parent still supplies layout params.
        final View root = inflater.inflate(R.layout.item_pdf_outline_entry, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code PdfOutlineEntryBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static PdfOutlineEntryBinding bind(@NonNull View rootView) {
        int id;
        // A missing page breaks out before title is looked up, so only the first missing view is
        // ever reported.
        missingId:
        {
            id = R.id.page;
            TextView page = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            // The generic id "title" only has to be unique within this layout, because the lookup
            // searches under rootView alone.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new PdfOutlineEntryBinding((RelativeLayout) rootView, page, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

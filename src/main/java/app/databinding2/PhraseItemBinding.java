package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.gardenor.coursedetail.view.CustomTextView;

/**
 * This class holds all of the {@link View}s inside {@code item_phrase.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class PhraseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * The view is bound from the layout id mTv, and the field name does not follow the id.
     */
    @NonNull
    public final CustomTextView tvText;

    private PhraseItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CustomTextView mTv) {
        this.root = rootView;
        this.tvText = mTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link PhraseItemBinding} by inflating
     * {@code item_phrase.xml} xml.
     */
    @NonNull
    public static PhraseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link PhraseItemBinding} by inflating {@code item_phrase.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static PhraseItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and then added below, so bind always gets the layout
        // root. The parent only contributes layout params.
        final View root = inflater.inflate(R.layout.item_phrase, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code PhraseItemBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static PhraseItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single child, any break means mTv is missing, and the message names that id.
        missingId:
        {
            id = R.id.mTv;
            // The cast requires a CustomTextView under mTv; a plain TextView there throws
            // ClassCastException.
            CustomTextView tvText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException.
            return new PhraseItemBinding((RelativeLayout) rootView, tvText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

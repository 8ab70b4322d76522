package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.gardenor.main.view.report.HistogramView;

/**
 * This class holds all of the {@link View}s inside {@code view_histogram.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class HistogramViewBinding implements ViewBinding {
    /**
     * root and histogram always refer to the same HistogramView object.
     */
    @NonNull
    private final HistogramView root;

    @NonNull
    public final HistogramView histogram;

    private HistogramViewBinding(
            @NonNull HistogramView rootView,
            @NonNull HistogramView vHistogram) {
        this.root = rootView;
        this.histogram = vHistogram;
    }

    @Override
    @NonNull
    public HistogramView getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link HistogramViewBinding} by inflating
     * {@code view_histogram.xml} xml.
     */
    @NonNull
    public static HistogramViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link HistogramViewBinding} by inflating {@code view_histogram.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static HistogramViewBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout's root is the histogram itself, so bind looks up no children.
        final View root = inflater.inflate(R.layout.view_histogram, parent, false);
        // Attaching with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code HistogramViewBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If {@code rootView} is {@code null}.
     */
    @NonNull
    public static HistogramViewBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null rootView is rejected here with the name
        // "rootView" as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a HistogramView throws ClassCastException.
        HistogramView view = (HistogramView) rootView;
        return new HistogramViewBinding(view, view);
    }
}

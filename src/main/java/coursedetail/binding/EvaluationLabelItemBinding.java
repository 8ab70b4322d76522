/*
 * Binds an evaluation label layout whose root is a single TextView, so there are no child lookups
 * and getRoot returns that TextView directly.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gardenor.coursedetail.R;

public final class EvaluationLabelItemBinding implements ViewBinding {
    @NonNull
    private final TextView textView;

    private EvaluationLabelItemBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static EvaluationLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluationLabelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.evaluation_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluationLabelItemBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail at once with a NullPointerException whose
        // message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView must be a TextView, otherwise this cast throws ClassCastException; that and the
        // null check are the only ways bind can fail.
        return new EvaluationLabelItemBinding((TextView) rootView);
    }
}

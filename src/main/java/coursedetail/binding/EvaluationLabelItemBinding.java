package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import com.gardenor.coursedetail.R;

/**
 * The whole layout is a single TextView. No children are looked up, so bind() cannot fail on a
 * missing id.
 */
public final class EvaluationLabelItemBinding implements c_2 {
    @i0_2
    private final TextView textView;

    private EvaluationLabelItemBinding(@i0_2 TextView textView) {
        this.textView = textView;
    }

    @Override
    @i0_2
    public TextView getRoot() {
        return textView;
    }

    @i0_2
    public static EvaluationLabelItemBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static EvaluationLabelItemBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.evaluation_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static EvaluationLabelItemBinding bind(@i0_2 View rootView) {
        // Casting null succeeds in Java, so without this check a binding with a null root could be
        // created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException.
        return new EvaluationLabelItemBinding((TextView) rootView);
    }
}

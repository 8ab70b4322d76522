package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;

/**
 * Binds R.layout.layout_task_title, whose root must be a RelativeLayout holding one required
 * CustomTextView.
 */
public final class TaskTitleBinding implements c_2 {
    @i0_2
    private final RelativeLayout root;

    @i0_2
    public final CustomTextView titleText;

    private TaskTitleBinding(@i0_2 RelativeLayout root, @i0_2 CustomTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @i0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @i0_2
    public static TaskTitleBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static TaskTitleBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind() gets the inflated root itself. attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_task_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static TaskTitleBinding bind(@i0_2 View rootView) {
        int id;
        // A null title view skips the return and falls through to the exception naming
        // tv_task_title.
        missingId: {
            id = R.id.tv_task_title;
            CustomTextView titleText = (CustomTextView)d_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TaskTitleBinding((RelativeLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

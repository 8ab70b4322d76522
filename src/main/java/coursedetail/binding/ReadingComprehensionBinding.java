/*
 * Wraps the task_reading_comprehension layout, whose root is a RelativeLayout, and exposes five
 * child views as public final fields. inflate delegates to inflateAttached, which inflates the
 * layout and hands its root to bind. bind looks the children up in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. A binding
 * therefore never holds a null field.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;

/** 阅读理解 Viewbinding。 */
public final class ReadingComprehensionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ScrollView scContent;

    /**
     * Declared as CustomTextView, so the view with id tv_question must be that class or a
     * subclass. Otherwise the typed assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CustomTextView tvQuestion;

    private ReadingComprehensionBinding(@NonNull RelativeLayout root,
            @NonNull EditText editContent, @NonNull LinearLayout llOptions,
            @NonNull RelativeLayout rlTitle, @NonNull ScrollView scContent,
            @NonNull CustomTextView tvQuestion) {
        this.root = root;
        this.editContent = editContent;
        this.llOptions = llOptions;
        this.rlTitle = rlTitle;
        this.scContent = scContent;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Passing parent to inflate with attachToRoot false lets the parent supply layout params
     * without adding the view. The view is added separately only when attachToParent is true, and
     * that case requires a non-null parent.
     */
    @NonNull
    public static ReadingComprehensionBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.task_reading_comprehension,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadingComprehensionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message can name the missing view.
        int id;
        // Lookups search the root's descendants, not the root itself, and the first null result
        // breaks out of the labeled block. Later ids are never checked, so only the first missing
        // one is reported. Example: if ll_options is absent, id still holds ll_options, and
        // rl_title, sc_content and tv_question are skipped.
        missingId: {
            id = com.gardenor.coursedetail.R.id.edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.edit_content);
            if (editContent == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.ll_options;
            LinearLayout llOptions = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.ll_options);
            if (llOptions == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.sc_content;
            ScrollView scContent = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.sc_content);
            if (scContent == null) {
                break missingId;
            }

            id = com.gardenor.coursedetail.R.id.tv_question;
            CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, com.gardenor.coursedetail.R.id.tv_question);
            if (tvQuestion == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of any other type throws
            // ClassCastException here even after every child was found.
            return new ReadingComprehensionBinding((RelativeLayout) rootView, editContent, llOptions,
                    rlTitle, scContent, tvQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

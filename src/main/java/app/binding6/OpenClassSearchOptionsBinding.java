/*
 * Binds the cell_openclass_search_options layout: a LinearLayout root holding an option title and
 * a TagFlowLayout from the com.zhy flowlayout library. inflate and inflateAttached inflate the
 * root and hand it to bind. bind resolves the two children and throws, naming the first one that
 * is missing.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A ViewBinding for layout/cell_openclass_search_options.
 */
public final class OpenClassSearchOptionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under tea_type_tags; the field name does not carry that id.
     */
    @NonNull
    public final TagFlowLayout tags;

    @NonNull
    public final TextView optionTitle;

    private OpenClassSearchOptionsBinding(@NonNull LinearLayout root, @NonNull TagFlowLayout tags,
                                         @NonNull TextView optionTitle) {
        this.root = root;
        this.tags = tags;
        this.optionTitle = optionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OpenClassSearchOptionsBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported when it is missing
        int id;
        // Order matters only for the message: tea_type_tags is checked first, so if both children
        // are missing the exception names it, not tv_option_title.
        missingId: {
        TagFlowLayout tags;
        id = R.id.tea_type_tags;
        tags = (TagFlowLayout) ViewBindings.findChildViewById(view, id);
        if (tags == null) {
            break missingId;
        }

        TextView optionTitle;
        id = R.id.tv_option_title;
        optionTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (optionTitle == null) {
            break missingId;
        }

        // Casting the root last means an absent child is reported before a root of the wrong class
        // would raise ClassCastException.
        return new OpenClassSearchOptionsBinding((LinearLayout) view, tags, optionTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static OpenClassSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static OpenClassSearchOptionsBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false lets the inflater return the new root instead of the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.cell_openclass_search_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

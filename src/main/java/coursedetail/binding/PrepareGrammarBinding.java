/*
 * Binds the fragment_prepare_grammar layout, a LinearLayout root with two LinearLayout children
 * and three TextViews. Both inflate overloads end in bind, which looks up the five children by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The root
 * is not looked up: it is the inflated or passed view cast to LinearLayout, and getRoot returns
 * it.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.coursedetail.R;

public final class PrepareGrammarBinding implements HasRootView {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llExample;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The field is declared as a LinearLayout, so the view under view_divider must be a
     * LinearLayout, not a plain View, or the assignment from the lookup throws ClassCastException.
     */
    @NonNull
    public final LinearLayout viewDivider;

    private PrepareGrammarBinding(@NonNull LinearLayout root, @NonNull LinearLayout llExample,
            @NonNull TextView tvDesc, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
            @NonNull LinearLayout viewDivider) {
        this.root = root;
        this.llExample = llExample;
        this.tvDesc = tvDesc;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * All five lookups are required. A missing tv_subtitle stops binding after ll_example and
     * tv_desc have been found, and the message names tv_subtitle.
     */
    @NonNull
    public static PrepareGrammarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.ll_example;
            LinearLayout llExample = ViewFinder.findViewInChildren(rootView, id);
            if (llExample == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewFinder.findViewInChildren(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewFinder.findViewInChildren(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findViewInChildren(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            LinearLayout viewDivider = ViewFinder.findViewInChildren(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new PrepareGrammarBinding((LinearLayout) rootView, llExample, tvDesc,
                    tvSubtitle, tvTitle, viewDivider);
        }
        // Reached only through a break, with id holding the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrepareGrammarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareGrammarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_prepare_grammar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

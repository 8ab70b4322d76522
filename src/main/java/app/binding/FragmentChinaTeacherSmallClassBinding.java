/*
 * Binds a fragment layout holding an empty-state text, a recycler view and a tips text under a
 * linear root. bind looks up iv_empty, recycler_view and tv_tips in turn and throws with the
 * resource name of the first missing id, so every field of the returned binding is non-null.
 * inflate creates the view tree and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R;

public final class FragmentChinaTeacherSmallClassBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipsText;

    private FragmentChinaTeacherSmallClassBinding(@NonNull LinearLayout rootView,
                                                  @NonNull TextView emptyText,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.tipsText = tipsText;
    }

    @NonNull
    public static FragmentChinaTeacherSmallClassBinding bind(@NonNull View rootView) {
        int id;
        // If a lookup returns null, the remaining lookups are skipped and control leaves the
        // block. For example, a missing recycler view means tv_tips is never searched and the
        // message names recycler_view.
        missingId:
        {
            id = R.id.iv_empty;
            // emptyText is declared as TextView although its id is iv_empty. The lookup's generic
            // type follows the variable, so a non-TextView there fails with ClassCastException.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tv_tips;
                    TextView tipsText = ViewBindings.findChildViewById(rootView, id);
                    if (tipsText != null) {
                        return new FragmentChinaTeacherSmallClassBinding((LinearLayout) rootView, emptyText,
                                recyclerView, tipsText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while attachToRoot is false gives the root layout params from
     * parent without attaching it; attaching happens only when the flag is set.
     */
    @NonNull
    public static FragmentChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_china_teacher_small_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

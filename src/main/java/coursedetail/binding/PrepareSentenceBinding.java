/*
 * Wraps a sentence row layout under a linear layout root: Chinese and English texts, a
 * PrepareReadView and a divider. inflate builds the row and bind looks up the four children by ID
 * in order. The binding exists only if none is absent; otherwise the first missing ID ends the
 * search and is named in a NullPointerException.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.PrepareReadView;

public final class PrepareSentenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chineseText;

    @NonNull
    public final TextView englishText;

    @NonNull
    public final PrepareReadView prepareReadView;

    /**
     * A plain View, so its lookup needs no cast and fails only when view_divider is absent.
     */
    @NonNull
    public final View dividerView;

    private PrepareSentenceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chineseText, @NonNull TextView englishText,
            @NonNull PrepareReadView prepareReadView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.chineseText = chineseText;
        this.englishText = englishText;
        this.prepareReadView = prepareReadView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrepareSentenceBinding bind(@NonNull View rootView) {
        int id;
        // Order is tv_chinese, tv_english, v_read, view_divider; with both texts missing, the
        // message names tv_chinese because the first break leaves id there.
        missingId: {
            TextView chineseText;
            id = R.id.tv_chinese;
            chineseText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chineseText == null) {
                break missingId;
            }

            TextView englishText;
            id = R.id.tv_english;
            englishText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (englishText == null) {
                break missingId;
            }

            PrepareReadView prepareReadView;
            id = R.id.v_read;
            prepareReadView = (PrepareReadView) ViewBindings.findChildViewById(rootView, id);
            if (prepareReadView == null) {
                break missingId;
            }

            View dividerView;
            id = R.id.view_divider;
            dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The LinearLayout cast of the root runs only after the four lookups pass, so a root
            // of another type throws ClassCastException here.
            return new PrepareSentenceBinding((LinearLayout) rootView, chineseText, englishText,
                    prepareReadView, dividerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PrepareSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareSentenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.ui_prepare_sentence;
        // false makes inflate return the inflated row itself; with true it would return parent,
        // and bind would search parent. Attaching then needs parent non-null.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

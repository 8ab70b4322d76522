/*
 * Holds the three required views of the iteam_credit_explain layout: two TextViews and a plain
 * View. inflate builds the tree, optionally adds it to a parent, and hands it to bind, which fills
 * the fields or throws naming the first missing ID.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class CreditExplainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView credit;
    /**
     * Typed as View, so bind needs no cast and accepts any view type under the line1 ID.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final TextView title;

    private CreditExplainBinding(@NonNull RelativeLayout rootView, @NonNull TextView credit, @NonNull View line1, @NonNull TextView title) {
        this.rootView = rootView;
        this.credit = credit;
        this.line1 = line1;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreditExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(R2.layout.iteam_credit_explain, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static CreditExplainBinding bind(@NonNull View itemView) {
        int resId = R2.id.credit;
        TextView credit = (TextView) ViewBindings.findChildViewById(itemView, resId);
        if (credit != null) {
            resId = R2.id.line1;
            View line1 = ViewBindings.findChildViewById(itemView, resId);
            if (line1 != null) {
                resId = R2.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(itemView, resId);
                if (title != null) {
                    // The root is cast only after all three lookups succeed, so a
                    // non-RelativeLayout root raises ClassCastException rather than the
                    // missing-view error.
                    return new CreditExplainBinding((RelativeLayout) itemView, credit, line1, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}

/*
 * Binds the activity_country_code layout: an EditText and a RecyclerView under a ConstraintLayout
 * root. Inflation goes through bind, which finds the EditText first and the RecyclerView second.
 * It throws naming whichever id is missing first.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCountryCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * countryCodeInput is bound to R.id.mEtCountry, not to an id matching its own name.
     */
    @NonNull
    public final EditText countryCodeInput;

    /**
     * The view with id recycler_view must be an androidx RecyclerView for the cast in bind to
     * succeed.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCountryCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText countryCodeInput,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;

        this.countryCodeInput = countryCodeInput;

        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when present, only shapes LayoutParams here. Attachment is a separate step
        // below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountryCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mEtCountry;
            EditText countryCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (countryCodeInput != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // rootView must be a ConstraintLayout; this cast checks that only once both
                    // children are found.
                    return new ActivityCountryCodeBinding((ConstraintLayout) rootView, countryCodeInput, recyclerView);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

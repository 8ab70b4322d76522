/*
 * Binds the record_play_layout layout, whose RelativeLayout root holds one required TextView with
 * id play. inflate creates the view tree and passes it to bind. bind looks up the TextView and
 * builds the instance, or throws a NullPointerException naming the play id when that view is
 * absent.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class RecordPlayLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView playText;
    /**
     * Refers to the same object that getRoot returns, not to a separate child view.
     */
    @NonNull
    public final RelativeLayout container;

    private RecordPlayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView playText,
            @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.playText = playText;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a non-null parent only lends layout params. addView below
        // throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.record_play_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordPlayLayoutBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.play;
            TextView playText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playText == null) {
                break missingId;
            }

            // The root layout doubles as the container view.
            RelativeLayout container = (RelativeLayout) rootView;

            // Passing rootView for both the root and the container keeps the two fields identical.
            // The play lookup is the only step in this method that can report a missing view.
            return new RecordPlayLayoutBinding((RelativeLayout) rootView, playText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

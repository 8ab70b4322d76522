/*
 * Inflates a layout whose root is a ScrollView and binds it together with seven descendants: a
 * Button, an EditText, a LinearLayout and four TextViews. bind walks the ids in a fixed order and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
 * The root is exposed twice, through getRoot and through the scrollView field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;

public final class MyLevelBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;
    @NonNull
    public final Button okButton;
    /**
     * Refers to the same object as root; it is never looked up by id, so it can never be the cause
     * of a missing-view error.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout topArea;
    @NonNull
    public final EditText levelNumInput;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView newDescText;
    @NonNull
    public final TextView oldDescText;
    private MyLevelBinding(@NonNull ScrollView root, @NonNull Button okButton,
                           @NonNull ScrollView scrollView, @NonNull TextView headerText,
                           @NonNull LinearLayout topArea, @NonNull EditText levelNumInput,
                           @NonNull TextView levelText, @NonNull TextView newDescText,
                           @NonNull TextView oldDescText) {
        this.root = root;
        this.okButton = okButton;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.topArea = topArea;
        this.levelNumInput = levelNumInput;
        this.levelText = levelText;
        this.newDescText = newDescText;
        this.oldDescText = oldDescText;
    }
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }
    @NonNull
    public static MyLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static MyLevelBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ScrollView itself rather than the
        // parent, which bind needs for its root casts.
        View view = inflater.inflate(R2.layout.activity_mylevel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static MyLevelBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R2.id.bt_myLevel_ok;
            Button okButton = (Button) ViewBindings.findChildViewById(view, id);
            if (okButton == null) {
                break missingId;
            }
            // Taken from the root by cast after the button lookup, so a root that is not a
            // ScrollView fails here with ClassCastException, after the button check but before the
            // remaining lookups.
            ScrollView scrollView = (ScrollView)view;
            // Each id below is assigned just before its lookup, keeping id in step with whichever
            // view was last searched for when the block is exited.
            id = R2.id.textView2;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }
            id = R2.id.top_area;
            LinearLayout topArea = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (topArea == null) {
                break missingId;
            }
            id = R2.id.tv_myLecel_num;
            // The cast requires an EditText, so a plain TextView declared under this id throws
            // ClassCastException instead of binding.
            EditText levelNumInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (levelNumInput == null) {
                break missingId;
            }
            id = R2.id.tv_myLevel_level;
            TextView levelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (levelText == null) {
                break missingId;
            }
            id = R2.id.tv_myLevel_newdes;
            TextView newDescText = (TextView) ViewBindings.findChildViewById(view, id);
            if (newDescText == null) {
                break missingId;
            }
            id = R2.id.tv_myLevel_olddes;
            TextView oldDescText = (TextView) ViewBindings.findChildViewById(view, id);
            if (oldDescText == null) {
                break missingId;
            }
            // root and scrollView receive the same ScrollView; this second cast repeats the one
            // made earlier and cannot fail once that one passed.
            return new MyLevelBinding((ScrollView) view, okButton, scrollView, headerText,
                topArea, levelNumInput, levelText, newDescText, oldDescText);
        }
        // If, say, the level text is the first missing view, id still holds tv_myLevel_level here
        // and the message ends with that entry's name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

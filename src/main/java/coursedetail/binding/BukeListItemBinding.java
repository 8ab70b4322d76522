/*
 * Wraps one list row layout in typed fields: a checkbox, a date text, an inner linear layout and a
 * bottom line. inflate builds the row and passes its root to bind, which looks up the four
 * children by ID in order. It gives up at the first child that is absent and throws with that ID's
 * resource name. The row root is exposed twice, through getRoot and containerLayout.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class BukeListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RelativeLayout containerLayout;

    private BukeListItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
            @NonNull CheckBox checkBox, @NonNull TextView dateText,
            @NonNull LinearLayout layout, @NonNull RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.checkBox = checkBox;
        this.dateText = dateText;
        this.layout = layout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BukeListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run bottom_line, checkbox, date, layout; when several are absent the message
        // names the earliest in this order, since the break leaves id at the first failure.
        missingId: {
            View bottomLine;
            id = R.id.bottom_line;
            bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            CheckBox checkBox;
            id = R.id.checkbox;
            checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            TextView dateText;
            id = R.id.date;
            dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            LinearLayout layout;
            id = R.id.layout;
            layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root view itself also serves as the container layout
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            // containerLayout is never looked up, so it cannot trigger the missing-view exception;
            // the RelativeLayout casts of the root throw ClassCastException if the layout root is
            // some other type.
            return new BukeListItemBinding((RelativeLayout) rootView, bottomLine, checkBox, dateText, layout, containerLayout);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the exact missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BukeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BukeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.buke_list_item;
        // Passing false here and adding the view below keeps root pointing at the inflated row
        // rather than at parent, which inflate would return with true.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

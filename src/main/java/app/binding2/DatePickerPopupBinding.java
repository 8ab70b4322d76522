/*
 * Inflates a layout whose root is a LinearLayout and keeps typed references to five views inside
 * it: three WheelView instances and two TextViews, each found by resource id. Both inflate methods
 * end in bind, which does every lookup and either returns a complete instance or throws, so no
 * instance ever holds a missing view. All fields are final and set once by the private
 * constructor, which only bind calls.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class DatePickerPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final WheelView dayWheel;
    @NonNull
    public final WheelView monthWheel;
    @NonNull
    public final TextView setText;
    @NonNull
    public final WheelView yearWheel;
    private DatePickerPopupBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
                                   @NonNull WheelView dayWheel, @NonNull WheelView monthWheel,
                                   @NonNull TextView setText, @NonNull WheelView yearWheel) {
        this.root = root;
        this.cancelText = cancelText;
        this.dayWheel = dayWheel;
        this.monthWheel = monthWheel;
        this.setText = setText;
        this.yearWheel = yearWheel;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static DatePickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for, so the
        // caller supplies params when it later adds the returned root somewhere.
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static DatePickerPopupBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return the parent instead of
        // the inflated root, and bind must receive the root itself; attaching, when asked for, is
        // done by the explicit addView below.
        View view = inflater.inflate(R2.layout.popu_datapick, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static DatePickerPopupBinding bind(@NonNull View view) {
        int id;
        // id is overwritten before every lookup, so after any break it still holds the id whose
        // lookup came back null, and the code after the block can name it.
        missingId: {
            id = R2.id.wv_askleave_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R2.id.wv_askleave_day;
            WheelView dayWheel = (WheelView) ViewBindings.findChildViewById(view, id);
            if (dayWheel == null) {
                break missingId;
            }
            id = R2.id.wv_askleave_month;
            WheelView monthWheel = (WheelView) ViewBindings.findChildViewById(view, id);
            if (monthWheel == null) {
                break missingId;
            }
            id = R2.id.wv_askleave_set;
            TextView setText = (TextView) ViewBindings.findChildViewById(view, id);
            if (setText == null) {
                break missingId;
            }
            id = R2.id.wv_askleave_year;
            WheelView yearWheel = (WheelView) ViewBindings.findChildViewById(view, id);
            // The checks run top to bottom and stop at the first gap: if both the day and year
            // wheels were absent, only the day wheel's id would be reported.
            if (yearWheel == null) {
                break missingId;
            }
            // Reaching this line means all five lookups succeeded; if the layout's root is not a
            // LinearLayout, this cast throws ClassCastException rather than the missing-view error
            // below.
            return new DatePickerPopupBinding((LinearLayout) view, cancelText, dayWheel, monthWheel,
                setText, yearWheel);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

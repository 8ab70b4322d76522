/*
 * Gives typed access to the views of the purchase_web_calendar layout: three WheelView wheels for
 * year, month and day and two text buttons, under a LinearLayout root. Both inflate overloads end
 * in bind, which checks the five children in order and throws on the first missing one. The holder
 * is immutable once built. getRoot gives back the LinearLayout so callers can show the whole
 * picker.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.wheel.WheelView;

import purchase.R;

public final class PurchaseWebCalendarBinding implements ViewBinding {
    @NonNull public final WheelView dayWheel;
    @NonNull public final TextView dismissButton;
    /**
     * cancelButton is bound from detail_dismiss_cancel and dismissButton from detail_dismiss. The
     * two ids differ only by their suffix, so take care to keep each one on the right field.
     */
    @NonNull public final TextView cancelButton;
    @NonNull public final WheelView monthWheel;
    @NonNull public final WheelView yearWheel;
    @NonNull private final LinearLayout root;

    private PurchaseWebCalendarBinding(@NonNull LinearLayout root, @NonNull WheelView dayWheel,
                                       @NonNull TextView dismissButton, @NonNull TextView cancelButton,
                                       @NonNull WheelView monthWheel,
                                       @NonNull WheelView yearWheel) {
        this.root = root;
        this.dayWheel = dayWheel;
        this.dismissButton = dismissButton;
        this.cancelButton = cancelButton;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
    }

    @NonNull
    public static PurchaseWebCalendarBinding bind(@NonNull View view) {
        // Lookups run in the order day, detail_dismiss, detail_dismiss_cancel, month, year, which
        // is not the order the wheels appear in their names. With both month and year missing, for
        // example, the message names month because it is checked first.
        int id = R.id.day;
        WheelView dayWheel = (WheelView) ViewBindings.findChildViewById(view, id);
        if (dayWheel != null) {
            id = R.id.detail_dismiss;
            TextView dismissButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (dismissButton != null) {
                id = R.id.detail_dismiss_cancel;
                TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    id = R.id.month;
                    WheelView monthWheel = (WheelView) ViewBindings.findChildViewById(view, id);
                    if (monthWheel != null) {
                        id = R.id.year;
                        WheelView yearWheel = (WheelView) ViewBindings.findChildViewById(view, id);
                        if (yearWheel != null) {
                            // Reached only when all five lookups succeed. The root must be a
                            // LinearLayout, otherwise the cast throws ClassCastException.
                            return new PurchaseWebCalendarBinding((LinearLayout) view, dayWheel, dismissButton, cancelButton, monthWheel, yearWheel);
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of id, which still holds the identifier
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PurchaseWebCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseWebCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the new LinearLayout for bind.
        // When attachToParent is true, a non-null parent is required for the addView call below.
        View root = inflater.inflate(R.layout.purchase_web_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, which contains all three wheels and both
        // buttons.
        return root;
    }
}

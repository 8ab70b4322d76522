package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import com.gardenor.basiclib.widget.wheel.WheelView;

/**
 * This class holds all the view objects of date_select_wheel.xml.
 * The views are found only in the static method bind(View root) when the instance is created.
 * This class implements {@link ViewBinding} and all the view fields have the same view ids as the views in the date_select_wheel.xml
 */
public final class DateSelectWheelBinding implements ViewBinding {
    /**
     * Root view of date_select_wheel.xml, which is a LinearLayout
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The view object of the Button with id {@code R.id.cancel_btn} in the date_select_wheel.xml
     */
    @NonNull
    public final Button cancelBtn;

    /**
     * The view object of the Button with id {@code R.id.confirm_btn} in the date_select_wheel.xml
     */
    @NonNull
    public final Button confirmBtn;

    /**
     * The view object of the LinearLayout with id {@code R.id.date_selelct_layout} in the date_select_wheel.xml
     */
    @NonNull
    public final LinearLayout dateSelectLayout;

    /**
     * The view object of the TextView with id {@code R.id.diaolog_title_tv} in the date_select_wheel.xml
     */
    @NonNull
    public final TextView titleTv;

    /**
     * The view object of the WheelView with id {@code R.id.mins} in the date_select_wheel.xml
     */
    @NonNull
    public final WheelView minsWheel;

    /**
     * The view object of the WheelView with id {@code R.id.month} in the date_select_wheel.xml
     */
    @NonNull
    public final WheelView monthWheel;

    /**
     * The view object of the RelativeLayout with id {@code R.id.top_layout} in the date_select_wheel.xml
     */
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Field names differ from the XML ids (titleTv holds diaolog_title_tv, minsWheel holds mins),
     * so the id-to-field mapping lives only in bind.
     */
    private DateSelectWheelBinding(@NonNull LinearLayout root, @NonNull Button cancelBtn,
                                   @NonNull Button confirmBtn, @NonNull LinearLayout dateSelectLayout,
                                   @NonNull TextView titleTv, @NonNull WheelView minsWheel,
                                   @NonNull WheelView monthWheel, @NonNull RelativeLayout topLayout) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.dateSelectLayout = dateSelectLayout;
        this.titleTv = titleTv;
        this.minsWheel = minsWheel;
        this.monthWheel = monthWheel;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Find all the views in the given root view {@code rootView} and assign to all the field of type {@link DateSelectWheelBinding}
     * @param rootView root view of the date_select_wheel.xml usually is resource id {@code R.layout.date_select_wheel}
     */
    @NonNull
    public static DateSelectWheelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing
        int id;
        // Seven required views are checked in order. The first null stops the checks and its id,
        // still held in id, goes into the message. For example, if both mins and month are absent,
        // only mins is named.
        missingId: {
            id = R.id.cancel_btn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The id must stay on a LinearLayout below the root. A view of another class with this
            // id makes the assignment throw ClassCastException instead of reaching the
            // missing-view message.
            id = R.id.date_selelct_layout;
            LinearLayout dateSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectLayout == null) {
                break missingId;
            }

            id = R.id.diaolog_title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // mins and month are both WheelView, so swapping these two ids would silently swap
            // minsWheel and monthWheel with no compile-time error.
            id = R.id.mins;
            WheelView minsWheel = ViewBindings.findChildViewById(rootView, id);
            if (minsWheel == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
            if (monthWheel == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a
            // LinearLayout.
            return new DateSelectWheelBinding((LinearLayout) rootView, cancelBtn, confirmBtn, dateSelectLayout, titleTv, minsWheel, monthWheel, topLayout);
        }
        // The message carries the full resource name of the missing view in package:id/name form,
        // not its numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static DateSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DateSelectWheelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root belongs to this layout, not to parent; parent
        // only supplies LayoutParams.
        View rootView = inflater.inflate(R.layout.date_select_wheel, parent, false);

        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

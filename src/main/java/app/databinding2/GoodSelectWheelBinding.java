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
 * This class holds all of the {@link View}s inside {@code good_select_wheel.xml}
 * so that those {@code View}s can be easily accessed.
 *
 * <p>To get an instance of this class, use the static {@link #inflate(LayoutInflater)} or
 * {@link #bind(View)} methods.</p>
 */
public final class GoodSelectWheelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button goodCancelBtn;

    @NonNull
    public final Button goodConfirmBtn;

    @NonNull
    public final TextView goodDialogTitle;

    @NonNull
    public final LinearLayout goodSelectLayout;

    @NonNull
    public final RelativeLayout goodTopLayout;

    @NonNull
    public final WheelView goodWheel;

    /**
     * The parameter names differ from the field names. The fields follow the ones exposed to
     * callers, and the lookups in bind use the layout ids.
     */
    private GoodSelectWheelBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button goodCancelBtn,
            @NonNull Button goodConfirmBtn,
            @NonNull TextView goodDiaologTitleTv,
            @NonNull LinearLayout goodSelelctLayout,
            @NonNull RelativeLayout goodTopLayout,
            @NonNull WheelView goodWheel) {
        this.root = rootView;
        this.goodCancelBtn = goodCancelBtn;
        this.goodConfirmBtn = goodConfirmBtn;
        this.goodDialogTitle = goodDiaologTitleTv;
        this.goodSelectLayout = goodSelelctLayout;
        this.goodTopLayout = goodTopLayout;
        this.goodWheel = goodWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Creates an instance of {@link GoodSelectWheelBinding} by inflating
     * {@code good_select_wheel.xml} xml.
     */
    @NonNull
    public static GoodSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * <p>Creates an instance of {@link GoodSelectWheelBinding} by inflating {@code good_select_wheel.xml}
     * xml and add it to the parent view as specified <code>attachToParent</code>.</p>
     */
    @NonNull
    public static GoodSelectWheelBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params; the view is attached by hand below,
        // so the layout root is returned either way.
        final View root = inflater.inflate(R.layout.good_select_wheel, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds given root {@link View} to the corresponding {@code GoodSelectWheelBinding}.
     *
     * @return A binding for the given {@code rootView}.
     * @throws NullPointerException If a view is missing from the given {@code rootView}.
     */
    @NonNull
    public static GoodSelectWheelBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the throw with id still set, so the first missing view in
        // this order is the one reported.
        missingId:
        {
            id = R.id.good_cancel_btn;
            Button goodCancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (goodCancelBtn == null) {
                break missingId;
            }

            id = R.id.good_confirm_btn;
            Button goodConfirmBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (goodConfirmBtn == null) {
                break missingId;
            }

            // The id is spelled good_diaolog_title_tv in the layout, while the field is
            // goodDialogTitle. Renaming the id in the layout requires changing this line too.
            id = R.id.good_diaolog_title_tv;
            TextView goodDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goodDialogTitle == null) {
                break missingId;
            }

            // The layout id good_selelct_layout backs the goodSelectLayout field.
            id = R.id.good_selelct_layout;
            LinearLayout goodSelectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (goodSelectLayout == null) {
                break missingId;
            }

            id = R.id.good_top_layout;
            RelativeLayout goodTopLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (goodTopLayout == null) {
                break missingId;
            }

            id = R.id.good_wheel;
            // The cast requires the layout to hold a WheelView under this id; any other view class
            // throws ClassCastException.
            WheelView goodWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (goodWheel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new GoodSelectWheelBinding((LinearLayout) rootView, goodCancelBtn, goodConfirmBtn, goodDialogTitle, goodSelectLayout, goodTopLayout, goodWheel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

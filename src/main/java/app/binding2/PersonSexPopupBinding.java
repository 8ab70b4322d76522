/*
 * Inflates a layout with a RelativeLayout root and binds five descendants: a nested
 * RelativeLayout, a WheelView, a TextView and two plain Views. bind checks the five ids in a fixed
 * order and returns an immutable holder only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class PersonSexPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    /**
     * A RelativeLayout found below the root by id, a different object from the root returned by
     * getRoot.
     */
    @NonNull
    public final RelativeLayout sexLayout;
    @NonNull
    public final WheelView sexWheel;
    @NonNull
    public final TextView okText;
    /**
     * coverDown and itemCover are bound as plain Views, so they accept any view type and need a
     * cast before any type-specific call.
     */
    @NonNull
    public final View coverDown;
    @NonNull
    public final View itemCover;
    private PersonSexPopupBinding(@NonNull RelativeLayout root,
                                  @NonNull RelativeLayout sexLayout, @NonNull WheelView sexWheel,
                                  @NonNull TextView okText, @NonNull View coverDown,
                                  @NonNull View itemCover) {
        this.root = root;
        this.sexLayout = sexLayout;
        this.sexWheel = sexWheel;
        this.okText = okText;
        this.coverDown = coverDown;
        this.itemCover = itemCover;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static PersonSexPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static PersonSexPopupBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching is done separately so
        // bind always receives the inflated RelativeLayout.
        View view = inflater.inflate(R2.layout.person_sex_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static PersonSexPopupBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R2.id.rl_sex;
            RelativeLayout sexLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (sexLayout == null) {
                break missingId;
            }
            id = R2.id.sex;
            // A view with this id that is not a WheelView fails the cast with ClassCastException,
            // not with the missing-view message.
            WheelView sexWheel = (WheelView) ViewBindings.findChildViewById(view, id);
            if (sexWheel == null) {
                break missingId;
            }
            id = R2.id.tv_ok;
            TextView okText = (TextView) ViewBindings.findChildViewById(view, id);
            if (okText == null) {
                break missingId;
            }
            id = R2.id.v_cover_down;
            View coverDown = ViewBindings.findChildViewById(view, id);
            if (coverDown == null) {
                break missingId;
            }
            id = R2.id.v_item_cover;
            View itemCover = ViewBindings.findChildViewById(view, id);
            if (itemCover == null) {
                break missingId;
            }
            // Argument order must match the constructor; coverDown and itemCover are both plain
            // Views, so exchanging them here would compile and silently mix them up.
            return new PersonSexPopupBinding((RelativeLayout) view, sexLayout, sexWheel, okText,
                coverDown, itemCover);
        }
        // For example, if only itemCover is absent, the four earlier lookups pass, id holds
        // v_item_cover, and the message ends with that entry's name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

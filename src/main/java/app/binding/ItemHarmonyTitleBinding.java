/*
 * Wraps a title item whose root is a ConstraintLayout containing a RelativeLayout title block, a
 * title TextView and a line view. bind requires all three, checked in that order, and only then
 * builds the binding, so every exposed field is non-null. The root itself is reachable only
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R2;

public final class ItemHarmonyTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as plain View, so whatever widget carries v_line is accepted.
     */
    @NonNull
    public final View vLine;

    private ItemHarmonyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull View vLine) {
        this.root = rootView;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHarmonyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static ItemHarmonyTitleBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.item_harmony_title, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static ItemHarmonyTitleBinding bind(@NonNull View view) {

        // On the first null the nested checks fall through with id still set to that view's id; if
        // rl_title and tv_title exist but v_line does not, the error names v_line.
        int id = R2.id.rl_title;
        RelativeLayout rlTitle = ViewBindings.findChildViewById(view, id);
        if (rlTitle != null){
            id = R2.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null){
                id = R2.id.v_line;
                View vLine = ViewBindings.findChildViewById(view, id);
                if (vLine != null){
                    // Casting only here means a wrong root class surfaces as ClassCastException,
                    // and only when all three children were found.
                    return new ItemHarmonyTitleBinding((ConstraintLayout) view,rlTitle,tvTitle,vLine);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}

/*
 * Binds a menu item whose RelativeLayout root holds one required title TextView. bind resolves
 * tv_title and passes the root twice to the private constructor, once as root and once as
 * container, so both fields name the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R2;

public final class ItemHarmonyMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView tvTitle;

    private ItemHarmonyMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHarmonyMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static ItemHarmonyMenuBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the method itself adds the root to parent when asked, which needs
        // parent to be non-null.
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.item_harmony_menu, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static ItemHarmonyMenuBinding bind(@NonNull View view) {

        // This cast runs before any lookup, so a root of another class throws ClassCastException
        // even when tv_title is present.
        RelativeLayout container = (RelativeLayout) view;
        int id = R2.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle != null){
            return new ItemHarmonyMenuBinding((RelativeLayout) view,container,tvTitle);
        }

        // With only one lookup, id can only be tv_title here, so the message always names that
        // view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}

/*
 * Binds one entry of a more-menu list: a LinearLayout root with a separator view and a title
 * TextView. bind finds the separator, then the title, and the LinearLayout root doubles as
 * container. inflate and inflateWithParent only produce the view tree and defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.harmony.R2;

public final class ItemMoreMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * A plain View, so any widget class under the line id satisfies the lookup.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvTitle;

    private ItemMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull LinearLayout container, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.line = line;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static ItemMoreMenuBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.item_more_menu, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static ItemMoreMenuBinding bind(@NonNull View view) {

        // If line is missing, the check fails before the root is cast or tv_title is searched, and
        // the message names line.
        int id = R2.id.line;
        View line = ViewBindings.findChildViewById(view, id);
        if (line != null){
            // container and root end up as the same LinearLayout; a root of another class throws
            // ClassCastException at this cast.
            LinearLayout container = (LinearLayout) view;
            id = R2.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null){
                return new ItemMoreMenuBinding((LinearLayout) view,line,container,tvTitle);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}

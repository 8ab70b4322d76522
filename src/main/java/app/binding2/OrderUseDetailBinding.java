/*
 * Inflates a layout with a LinearLayout root and exposes it as seven nested bindings of one shared
 * type plus the root. bind alternates an id lookup with a nested bind in a fixed order, so a
 * failure at any step stops all later work and no partial holder is ever returned. Because every
 * nested field has the same type, they differ only in which container subtree they wrap.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R2;

/**
 * Each of the seven fields is built from a container found by id in this layout and handed to
 * LayoutUseDetalBinding.bind.
 */
public final class OrderUseDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * All seven fields share a type, so the compiler will not catch two of them being swapped in
     * the constructor call; each must match the container id it was bound from.
     */
    @NonNull
    public final LayoutUseDetalBinding changeLayout;
    @NonNull
    public final LayoutUseDetalBinding classTimeLayout;
    @NonNull
    public final LayoutUseDetalBinding leftLayout;
    @NonNull
    public final LayoutUseDetalBinding opTimeLayout;
    @NonNull
    public final LayoutUseDetalBinding periodLayout;
    @NonNull
    public final LayoutUseDetalBinding srcLayout;
    @NonNull
    public final LayoutUseDetalBinding textbookLayout;
    private OrderUseDetailBinding(@NonNull LinearLayout root, @NonNull LayoutUseDetalBinding changeLayout,
                                  @NonNull LayoutUseDetalBinding classTimeLayout,
                                  @NonNull LayoutUseDetalBinding leftLayout,
                                  @NonNull LayoutUseDetalBinding opTimeLayout,
                                  @NonNull LayoutUseDetalBinding periodLayout,
                                  @NonNull LayoutUseDetalBinding srcLayout,
                                  @NonNull LayoutUseDetalBinding textbookLayout) {
        this.root = root;
        this.changeLayout = changeLayout;
        this.classTimeLayout = classTimeLayout;
        this.leftLayout = leftLayout;
        this.opTimeLayout = opTimeLayout;
        this.periodLayout = periodLayout;
        this.srcLayout = srcLayout;
        this.textbookLayout = textbookLayout;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static OrderUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
    @NonNull
    public static OrderUseDetailBinding inflateAttached(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attachToRoot false keeps the return value as the
        // layout's own root for bind to cast to LinearLayout.
        View view = inflater.inflate(R2.layout.activity_order_use_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static OrderUseDetailBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R2.id.layout_change;
            View view1 = ViewBindings.findChildViewById(view, id);
            if (view1 == null) {
                break missingId;
            }
            // Only the container's presence is checked at this level. Anything bind requires
            // inside it is checked by LayoutUseDetalBinding, not here.
            LayoutUseDetalBinding changeLayout = LayoutUseDetalBinding.bind(view1);

            // This lookup runs only after the change container's nested bind has returned; if that
            // bind throws, its exception leaves this method at once and none of the later
            // containers is looked up.
            id = R2.id.layout_class_time;
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 == null) {
                break missingId;
            }
            LayoutUseDetalBinding classTimeLayout = LayoutUseDetalBinding.bind(view2);

            id = R2.id.layout_left;
            View view3 = ViewBindings.findChildViewById(view, id);
            if (view3 == null) {
                break missingId;
            }
            LayoutUseDetalBinding leftLayout = LayoutUseDetalBinding.bind(view3);

            id = R2.id.layout_op_time;
            View view4 = ViewBindings.findChildViewById(view, id);
            if (view4 == null) {
                break missingId;
            }
            LayoutUseDetalBinding opTimeLayout = LayoutUseDetalBinding.bind(view4);

            id = R2.id.layout_period;
            View view5 = ViewBindings.findChildViewById(view, id);
            if (view5 == null) {
                break missingId;
            }
            LayoutUseDetalBinding periodLayout = LayoutUseDetalBinding.bind(view5);

            id = R2.id.layout_src;
            View view6 = ViewBindings.findChildViewById(view, id);
            if (view6 == null) {
                break missingId;
            }
            LayoutUseDetalBinding srcLayout = LayoutUseDetalBinding.bind(view6);

            id = R2.id.layout_textbook;
            View view7 = ViewBindings.findChildViewById(view, id);
            if (view7 == null) {
                break missingId;
            }
            LayoutUseDetalBinding textbookLayout = LayoutUseDetalBinding.bind(view7);

            // Reached only when all seven lookups and nested binds succeeded; the root cast
            // requires the inflated layout's top-level view to be a LinearLayout.
            return new OrderUseDetailBinding((LinearLayout) view, changeLayout, classTimeLayout,
                leftLayout, opTimeLayout, periodLayout, srcLayout, textbookLayout);
        }
        // id here is always one of the seven container ids, since ids required inside a container
        // are not tracked by this method; a missing layout_src, for example, yields a message
        // ending in id/layout_src.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * UseDetailBinding2.bind.
 */
public final class OrderUseDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final UseDetailBinding2 changeLayout;
    @NonNull
    public final UseDetailBinding2 classTimeLayout;
    @NonNull
    public final UseDetailBinding2 leftLayout;
    @NonNull
    public final UseDetailBinding2 opTimeLayout;
    @NonNull
    public final UseDetailBinding2 periodLayout;
    @NonNull
    public final UseDetailBinding2 srcLayout;
    @NonNull
    public final UseDetailBinding2 textbookLayout;
    private OrderUseDetailBinding(@NonNull LinearLayout root, @NonNull UseDetailBinding2 changeLayout,
                                  @NonNull UseDetailBinding2 classTimeLayout,
                                  @NonNull UseDetailBinding2 leftLayout,
                                  @NonNull UseDetailBinding2 opTimeLayout,
                                  @NonNull UseDetailBinding2 periodLayout,
                                  @NonNull UseDetailBinding2 srcLayout,
                                  @NonNull UseDetailBinding2 textbookLayout) {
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
        // The parent only supplies layout params. With attachToParent true, the addView below
        // needs a non-null parent.
        View view = inflater.inflate(R2.layout.activity_order_use_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static OrderUseDetailBinding bind(@NonNull View view) {
        int id;
        // A missing container stops binding before any later container is looked up. id then names
        // that container in the exception.
        missingId: {
            id = R2.id.layout_change;
            View view1 = ViewBindings.findChildViewById(view, id);
            if (view1 == null) {
                break missingId;
            }
            // Only the container's presence is checked at this level. Anything bind requires
            // inside it is checked by UseDetailBinding2, not here.
            UseDetailBinding2 changeLayout = UseDetailBinding2.bind(view1);

            id = R2.id.layout_class_time;
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 == null) {
                break missingId;
            }
            UseDetailBinding2 classTimeLayout = UseDetailBinding2.bind(view2);

            id = R2.id.layout_left;
            View view3 = ViewBindings.findChildViewById(view, id);
            if (view3 == null) {
                break missingId;
            }
            UseDetailBinding2 leftLayout = UseDetailBinding2.bind(view3);

            id = R2.id.layout_op_time;
            View view4 = ViewBindings.findChildViewById(view, id);
            if (view4 == null) {
                break missingId;
            }
            UseDetailBinding2 opTimeLayout = UseDetailBinding2.bind(view4);

            id = R2.id.layout_period;
            View view5 = ViewBindings.findChildViewById(view, id);
            if (view5 == null) {
                break missingId;
            }
            UseDetailBinding2 periodLayout = UseDetailBinding2.bind(view5);

            id = R2.id.layout_src;
            View view6 = ViewBindings.findChildViewById(view, id);
            if (view6 == null) {
                break missingId;
            }
            UseDetailBinding2 srcLayout = UseDetailBinding2.bind(view6);

            id = R2.id.layout_textbook;
            View view7 = ViewBindings.findChildViewById(view, id);
            if (view7 == null) {
                break missingId;
            }
            UseDetailBinding2 textbookLayout = UseDetailBinding2.bind(view7);

            // All seven containers are bound before the root is cast. A root of the wrong type
            // therefore fails only after every child was found.
            return new OrderUseDetailBinding((LinearLayout) view, changeLayout, classTimeLayout,
                leftLayout, opTimeLayout, periodLayout, srcLayout, textbookLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

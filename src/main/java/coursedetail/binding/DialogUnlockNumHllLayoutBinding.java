/*
 * Binds the dialog_unlock_num_hll_layout tree as final fields: a dismiss image, an error text, ten
 * number text views, a tvNumAdd text view and two result text views. The inflate overloads build
 * the tree and pass its root to bind. bind looks up the fifteen ids one after another and builds
 * the object only when every one is present. The lookup order follows the nesting in bind rather
 * than numeric order, so tv_num10 is checked right after tv_num1. The first absent id ends the
 * chain and is reported by resource name in a NullPointerException.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

public final class DialogUnlockNumHllLayoutBinding implements ViewBinding {
    /**
     * Outermost LinearLayout of the dialog tree, reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivDismiss;
    @NonNull
    public final TextView tvError;
    /**
     * tvNum1 to tvNum10 are separate fields with no array, so code that handles them as a group
     * must name each one.
     */
    @NonNull
    public final TextView tvNum1;
    @NonNull
    public final TextView tvNum10;
    @NonNull
    public final TextView tvNum2;
    @NonNull
    public final TextView tvNum3;
    @NonNull
    public final TextView tvNum4;
    @NonNull
    public final TextView tvNum5;
    @NonNull
    public final TextView tvNum6;
    @NonNull
    public final TextView tvNum7;
    @NonNull
    public final TextView tvNum8;
    @NonNull
    public final TextView tvNum9;
    @NonNull
    public final TextView tvNumAdd;
    @NonNull
    public final TextView tvNumResult1;
    @NonNull
    public final TextView tvNumResult2;

    /**
     * The argument order matches the call in bind, with tvNum10 right after tvNum1. Two swapped
     * TextView arguments would still compile but would bind the wrong views, so both places must
     * change together.
     */
    private DialogUnlockNumHllLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss, @NonNull TextView tvError, @NonNull TextView tvNum1, @NonNull TextView tvNum10, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvNum5, @NonNull TextView tvNum6, @NonNull TextView tvNum7, @NonNull TextView tvNum8, @NonNull TextView tvNum9, @NonNull TextView tvNumAdd, @NonNull TextView tvNumResult1, @NonNull TextView tvNumResult2) {
        this.rootView = rootView;
        this.ivDismiss = ivDismiss;
        this.tvError = tvError;
        this.tvNum1 = tvNum1;
        this.tvNum10 = tvNum10;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNum7 = tvNum7;
        this.tvNum8 = tvNum8;
        this.tvNum9 = tvNum9;
        this.tvNumAdd = tvNumAdd;
        this.tvNumResult1 = tvNumResult1;
        this.tvNumResult2 = tvNumResult2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, leaving the caller to add the returned root wherever it is
     * needed.
     */
    @NonNull
    public static DialogUnlockNumHllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockNumHllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately, so inflate returns the layout root here; an attaching
        // inflate would return parent, and bind would then search and cast the wrong view.
        final View root = inflater.inflate(R.layout.dialog_unlock_num_hll_layout, parent, false);

        // A true flag needs a non-null parent; a null parent fails at addView.
        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogUnlockNumHllLayoutBinding bind(@NonNull View root) {
        // Holds the id currently sought; a failed lookup leaves it as is, so it identifies the
        // missing view.
        int id;

        id = R.id.iv_dismiss;
        // The result is cast to the assignment's type, so a view with this id of another class
        // throws ClassCastException here rather than later at use.
        final ImageView ivDismiss = ViewBindings.findChildViewById(root, id);
        if(ivDismiss != null)
        {
            id = R.id.tv_error;
            final TextView tvError = ViewBindings.findChildViewById(root, id);
            if(tvError != null)
            {
                id = R.id.tv_num1;
                final TextView tvNum1 = ViewBindings.findChildViewById(root, id);
                if(tvNum1 != null)
                {
                    id = R.id.tv_num10;
                    // Checked second among the numbers, so a layout missing both tv_num10 and
                    // tv_num2 reports only tv_num10.
                    final TextView tvNum10 = ViewBindings.findChildViewById(root, id);
                    if(tvNum10 != null)
                    {
                        id = R.id.tv_num2;
                        final TextView tvNum2 = ViewBindings.findChildViewById(root, id);
                        if(tvNum2 != null)
                        {
                            id = R.id.tv_num3;
                            final TextView tvNum3 = ViewBindings.findChildViewById(root, id);
                            if(tvNum3 != null)
                            {
                                id = R.id.tv_num4;
                                final TextView tvNum4 = ViewBindings.findChildViewById(root, id);
                                if(tvNum4 != null)
                                {
                                    id = R.id.tv_num5;
                                    final TextView tvNum5 = ViewBindings.findChildViewById(root, id);
                                    if(tvNum5 != null)
                                    {
                                        id = R.id.tv_num6;
                                        final TextView tvNum6 = ViewBindings.findChildViewById(root, id);
                                        if(tvNum6 != null)
                                        {
                                            id = R.id.tv_num7;
                                            final TextView tvNum7 = ViewBindings.findChildViewById(root, id);
                                            if(tvNum7 != null)
                                            {
                                                id = R.id.tv_num8;
                                                final TextView tvNum8 = ViewBindings.findChildViewById(root, id);
                                                if(tvNum8 != null)
                                                {
                                                    id = R.id.tv_num9;
                                                    final TextView tvNum9 = ViewBindings.findChildViewById(root, id);
                                                    if(tvNum9 != null)
                                                    {
                                                        id = R.id.tv_num_add;
                                                        final TextView tvNumAdd = ViewBindings.findChildViewById(root, id);
                                                        if(tvNumAdd != null)
                                                        {
                                                            id = R.id.tv_num_result1;
                                                            final TextView tvNumResult1 = ViewBindings.findChildViewById(root, id);
                                                            if(tvNumResult1 != null)
                                                            {
                                                                id = R.id.tv_num_result2;
                                                                final TextView tvNumResult2 = ViewBindings.findChildViewById(root, id);
                                                                if(tvNumResult2 != null)
                                                                {
                                                                    // Reached only after all fifteen lookups return
                                                                    // non-null views; the root must be a LinearLayout
                                                                    // for the cast to succeed.
                                                                    return new DialogUnlockNumHllLayoutBinding((LinearLayout)root,
                                                                        ivDismiss, tvError, tvNum1, tvNum10, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9, tvNumAdd, tvNumResult1, tvNumResult2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if tv_num5 and tv_num8 are both absent, the chain stops at tv_num5, id holds
        // R.id.tv_num5, and the message names only that view.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

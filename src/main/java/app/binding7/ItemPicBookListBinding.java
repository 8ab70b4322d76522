/*
 * Binds the item_pic_book_list layout, whose FrameLayout root holds a WebImageView and three
 * TextViews, into one holder with final public fields. Both inflate overloads converge on bind,
 * which checks each child in a fixed order and returns only when none is missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class ItemPicBookListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as WebImageView. bind casts to it, so a different view type under this ID throws
     * ClassCastException.
     */
    @NonNull
    public final WebImageView ivModuleHuiBen;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvModuleHuiBenName;
    @NonNull
    public final TextView tvModuleHuiBenUnit;

    private ItemPicBookListBinding(@NonNull FrameLayout rootView, @NonNull WebImageView ivModuleHuiBen, @NonNull TextView tvFinish, @NonNull TextView tvModuleHuiBenName, @NonNull TextView tvModuleHuiBenUnit) {
        this.rootView = rootView;
        this.ivModuleHuiBen = ivModuleHuiBen;
        this.tvFinish = tvFinish;
        this.tvModuleHuiBenName = tvModuleHuiBenName;
        this.tvModuleHuiBenUnit = tvModuleHuiBenUnit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPicBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached and without container layout params, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPicBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, which keeps the return value the item
        // view; the optional addView below does the attaching.
        View itemView = inflater.inflate(R2.layout.item_pic_book_list, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ItemPicBookListBinding bind(@NonNull View itemView) {
        // If both tv_finish and tv_module_hui_ben_unit are absent, the failure is raised at
        // tv_finish, since each null ends the chain at once.
        int resId = R2.id.iv_module_hui_ben;
        WebImageView ivModuleHuiBen = (WebImageView) ViewBindings.findChildViewById(itemView, resId);
        if (ivModuleHuiBen != null) {
            resId = R2.id.tv_finish;
            TextView tvFinish = (TextView) ViewBindings.findChildViewById(itemView, resId);
            if (tvFinish != null) {
                resId = R2.id.tv_module_hui_ben_name;
                TextView tvModuleHuiBenName = (TextView) ViewBindings.findChildViewById(itemView, resId);
                if (tvModuleHuiBenName != null) {
                    resId = R2.id.tv_module_hui_ben_unit;
                    TextView tvModuleHuiBenUnit = (TextView) ViewBindings.findChildViewById(itemView, resId);
                    if (tvModuleHuiBenUnit != null) {
                        // The FrameLayout cast happens last, after every lookup has succeeded.
                        return new ItemPicBookListBinding((FrameLayout) itemView, ivModuleHuiBen, tvFinish, tvModuleHuiBenName, tvModuleHuiBenUnit);
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the resource name of the failed ID.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
    }
}

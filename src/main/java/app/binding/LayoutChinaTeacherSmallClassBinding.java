/*
 * Gives typed access to a LinearLayout section made of a title, a subtitle and a HarmonyCourseItem
 * found under include_layout. bind looks up the HarmonyCourseItem first, then the subtitle, then
 * the title, and builds the binding only if all are present; otherwise it throws with the first
 * missing id. No container field exists, so the root is reached through getRoot.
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
import com.gardenor.harmony.view.HarmonyCourseItem;

public final class LayoutChinaTeacherSmallClassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Found by the include_layout id and assigned straight to HarmonyCourseItem, so the view under
     * that id must be of that class or the assignment throws ClassCastException.
     */
    @NonNull
    public final HarmonyCourseItem includeLayout;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    private LayoutChinaTeacherSmallClassBinding(@NonNull LinearLayout rootView, @NonNull HarmonyCourseItem includeLayout, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.includeLayout = includeLayout;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static LayoutChinaTeacherSmallClassBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the addView below attaches it, and parent
        // must then be non-null.
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.layout_china_teacher_smllal_class, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static LayoutChinaTeacherSmallClassBinding bind(@NonNull View view) {

        int id = R2.id.include_layout;
        HarmonyCourseItem includeLayout = ViewBindings.findChildViewById(view, id);
        if (includeLayout != null){
            // Order matters for the message: if include_layout is found but tv_subtitle is not,
            // tv_title is never searched and the exception names tv_subtitle.
            id = R2.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle != null){
                id = R2.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null){
                    return new LayoutChinaTeacherSmallClassBinding((LinearLayout) view,includeLayout,tvSubtitle,tvTitle);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}

/*
 * Binds R2.layout.recommend_teacher_view, a RelativeLayout root with text views, two LinearLayout
 * containers and a RecyclerView, all exposed as final fields. inflate and inflateWithParent create
 * the tree and hand it to bind. bind looks up six children in order and returns an instance only
 * when each is present. rtContainer is not looked up; it receives the root view itself, so seven
 * fields come from six lookups plus the root.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class RecommendTeacherViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView btnSetTag;

    @NonNull
    public final LinearLayout recommendTeacherContainer;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Same object as root, since bind passes rootView for both; no id lookup backs this field.
     */
    @NonNull
    public final RelativeLayout rtContainer;

    @NonNull
    public final LinearLayout rtSettingContainer;

    @NonNull
    public final TextView rtTitle;

    @NonNull
    public final TextView tvMessage;


    private RecommendTeacherViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSetTag, @NonNull LinearLayout recommendTeacherContainer,
            @NonNull RecyclerView recycler, @NonNull RelativeLayout rtContainer, @NonNull LinearLayout rtSettingContainer,
            @NonNull TextView rtTitle, @NonNull TextView tvMessage) {
        this.root = rootView;
        this.btnSetTag = btnSetTag;
        this.recommendTeacherContainer = recommendTeacherContainer;
        this.recycler = recycler;
        this.rtContainer = rtContainer;
        this.rtSettingContainer = rtSettingContainer;
        this.rtTitle = rtTitle;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendTeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecommendTeacherViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation while attachment is deferred to
        // addView. A true attachToParent therefore needs a non-null parent.
        final View root = inflater.inflate(R2.layout.recommend_teacher_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendTeacherViewBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id;
        // Six lookups run in field order, each setting id first. The first null breaks out with id
        // still naming that child, and the rest are not checked.
        missingView:
        {
            id = R2.id.btn_set_tag;
            TextView btn_set_tag = ViewBindings.findChildViewById(rootView, id);
            if (btn_set_tag == null) {
                break missingView;
            }
            id = R2.id.recommend_teacher_container;
            LinearLayout recommend_teacher_container = ViewBindings.findChildViewById(rootView, id);
            if (recommend_teacher_container == null) {
                break missingView;
            }

            id = R2.id.recycler;
            // The found view must be a RecyclerView; the generic result is cast on assignment, so
            // a view with this id of another class throws ClassCastException rather than reporting
            // it missing.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingView;
            }
            id = R2.id.rt_setting_container;
            LinearLayout rt_setting_container = ViewBindings.findChildViewById(rootView, id);
            if (rt_setting_container == null) {
                break missingView;
            }
            id = R2.id.rt_title;
            TextView rt_title = ViewBindings.findChildViewById(rootView, id);
            if (rt_title == null) {
                break missingView;
            }
            id = R2.id.tv_message;
            TextView tv_message = ViewBindings.findChildViewById(rootView, id);
            if (tv_message == null) {
                break missingView;
            }
            // rootView is cast to RelativeLayout twice, filling both root and rtContainer; every
            // required child has been found by this point.
            return new RecommendTeacherViewBinding((RelativeLayout) rootView, btn_set_tag,
                    recommend_teacher_container, recycler, (RelativeLayout) rootView, rt_setting_container, rt_title,
                    tv_message);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}

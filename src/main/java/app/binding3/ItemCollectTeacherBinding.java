/*
 * Binds the item_collect_teacher row, whose root is a LinearLayout, to typed fields for ten child
 * views. Several of them are custom widgets: MyTeaTimesView, WebImageView, StarView,
 * MyHorizontalScrollView and SequentialLayout. inflate builds the tree, optionally attaches it to
 * a parent, and hands it to bind. bind resolves each id in a fixed order and constructs the holder
 * only once all ten are present. The first absent id stops the lookups, and its resource name goes
 * into the thrown exception.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.MyTeaTimesView;

import app.R;

public final class ItemCollectTeacherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MyTeaTimesView hlSeateacherTime;

    /**
     * The declared class decides the check: the view at iv_is_oumei must be a TextView, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivIsOumei;

    @NonNull
    public final WebImageView ivSeateacherImg;

    @NonNull
    public final StarView ivSeateacherStar;

    @NonNull
    public final MyHorizontalScrollView scrollTeaTimes;

    @NonNull
    public final TextView seateacherFirstItem;

    @NonNull
    public final SequentialLayout slCollectTeacherTags;

    @NonNull
    public final TextView tvSeateacherName;

    @NonNull
    public final TextView tvSeateacherScore;

    @NonNull
    public final TextView tvTeaAge;

    private ItemCollectTeacherBinding(@NonNull LinearLayout root,
            @NonNull MyTeaTimesView hlSeateacherTime, @NonNull TextView ivIsOumei,
            @NonNull WebImageView ivSeateacherImg, @NonNull StarView ivSeateacherStar,
            @NonNull MyHorizontalScrollView scrollTeaTimes, @NonNull TextView seateacherFirstItem,
            @NonNull SequentialLayout slCollectTeacherTags, @NonNull TextView tvSeateacherName,
            @NonNull TextView tvSeateacherScore, @NonNull TextView tvTeaAge) {
        this.root = root;
        this.hlSeateacherTime = hlSeateacherTime;
        this.ivIsOumei = ivIsOumei;
        this.ivSeateacherImg = ivSeateacherImg;
        this.ivSeateacherStar = ivSeateacherStar;
        this.scrollTeaTimes = scrollTeaTimes;
        this.seateacherFirstItem = seateacherFirstItem;
        this.slCollectTeacherTags = slCollectTeacherTags;
        this.tvSeateacherName = tvSeateacherName;
        this.tvSeateacherScore = tvSeateacherScore;
        this.tvTeaAge = tvTeaAge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCollectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, so it gets that parent's layout
        // params; addView attaches it only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_collect_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectTeacherBinding bind(@NonNull View rootView) {
        int id;
        // Every null check breaks out of this labeled block, skipping the constructor; the lines
        // after the block turn the last assigned id into the error message.
        missingId: {
            // id is set before each lookup so a break leaves the failing one in it. For example,
            // if scroll_tea_times is absent, the first four views are found, id ends as
            // R.id.scroll_tea_times, and seateacher_first_item and the ids after it are never
            // checked.
            id = R.id.hl_seateacher_time;
            // Custom widget types are found by id like any view; the class check happens in the
            // cast at this assignment.
            MyTeaTimesView hlSeateacherTime = ViewBindings.findChildViewById(rootView, id);
            if (hlSeateacherTime == null) {
                break missingId;
            }

            id = R.id.iv_is_oumei;
            TextView ivIsOumei = ViewBindings.findChildViewById(rootView, id);
            if (ivIsOumei == null) {
                break missingId;
            }

            id = R.id.iv_seateacher_img;
            WebImageView ivSeateacherImg = ViewBindings.findChildViewById(rootView, id);
            if (ivSeateacherImg == null) {
                break missingId;
            }

            id = R.id.iv_seateacher_star;
            StarView ivSeateacherStar = ViewBindings.findChildViewById(rootView, id);
            if (ivSeateacherStar == null) {
                break missingId;
            }

            id = R.id.scroll_tea_times;
            MyHorizontalScrollView scrollTeaTimes = ViewBindings.findChildViewById(rootView, id);
            if (scrollTeaTimes == null) {
                break missingId;
            }

            id = R.id.seateacher_first_item;
            TextView seateacherFirstItem = ViewBindings.findChildViewById(rootView, id);
            if (seateacherFirstItem == null) {
                break missingId;
            }

            id = R.id.sl_collect_teacher_tags;
            SequentialLayout slCollectTeacherTags = ViewBindings.findChildViewById(rootView, id);
            if (slCollectTeacherTags == null) {
                break missingId;
            }

            id = R.id.tv_seateacher_name;
            TextView tvSeateacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvSeateacherName == null) {
                break missingId;
            }

            id = R.id.tv_seateacher_score;
            TextView tvSeateacherScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeateacherScore == null) {
                break missingId;
            }

            id = R.id.tv_tea_age;
            TextView tvTeaAge = ViewBindings.findChildViewById(rootView, id);
            if (tvTeaAge == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the layout's root to
            // be a LinearLayout.
            return new ItemCollectTeacherBinding((LinearLayout) rootView, hlSeateacherTime, ivIsOumei,
                    ivSeateacherImg, ivSeateacherStar, scrollTeaTimes, seateacherFirstItem,
                    slCollectTeacherTags, tvSeateacherName, tvSeateacherScore, tvTeaAge);
        }
        // Resolves the leftover id to its resource name so the exception message names the missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the twelve required child views of a course card whose root is a
 * ConstraintLayout: header, preview image, title, time, status labels, menu icon, a button, an
 * arrow, a cover layout, a plain animation view and a visibility Group. inflate delegates to
 * inflateWithParent, which inflates the layout and hands the root to bind. bind walks the ids one
 * by one and builds the binding only when all twelve are found, so no field is null after
 * construction. No container field aliases the root; callers reach it through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R2;

public final class ItemHarmonyCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * Typed only as View, so bind accepts any widget class under this id without a cast failure.
     */
    @NonNull
    public final View animation;
    @NonNull
    public final RelativeLayout cardHead;
    @NonNull
    public final TextView courseDone;
    @NonNull
    public final WebImageView coursePreview;
    @NonNull
    public final TextView courseStatus;
    @NonNull
    public final MarqueeTextView courseTime;
    @NonNull
    public final TextView courseTitle;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final Button jumpLoad;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final RelativeLayout rlClassingCover;
    /**
     * A ConstraintLayout Group draws nothing itself; it sets the visibility of the widgets its XML
     * lists, so hiding it hides all of them together.
     */
    @NonNull
    public final Group statusGroup;

    /**
     * Private, so the only construction path shown is bind, which keeps the non-null guarantee on
     * every field.
     */
    private ItemHarmonyCourseBinding(@NonNull ConstraintLayout rootView, @NonNull View animation, @NonNull RelativeLayout cardHead, @NonNull TextView courseDone, @NonNull WebImageView coursePreview, @NonNull TextView courseStatus, @NonNull MarqueeTextView courseTime, @NonNull TextView courseTitle, @NonNull ImageView ivMenu, @NonNull Button jumpLoad, @NonNull ImageView rightArrow, @NonNull RelativeLayout rlClassingCover, @NonNull Group statusGroup) {
        this.root = rootView;
        this.animation = animation;
        this.cardHead = cardHead;
        this.courseDone = courseDone;
        this.coursePreview = coursePreview;
        this.courseStatus = courseStatus;
        this.courseTime = courseTime;
        this.courseTitle = courseTitle;
        this.ivMenu = ivMenu;
        this.jumpLoad = jumpLoad;
        this.rightArrow = rightArrow;
        this.rlClassingCover = rlClassingCover;
        this.statusGroup = statusGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHarmonyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not applied.
        return inflateWithParent(inflater,null,false);
    }

    @NonNull
    public static ItemHarmonyCourseBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only guides LayoutParams creation, and the addView
        // below does the attaching, which requires a non-null parent.
        View viewRoot = inflater.inflate(com.gardenor.harmony.R2.layout.item_harmony_course, parent, false);
        if (attachToParent){
            parent.addView(viewRoot);
        }
        return  bind(viewRoot);
    }

    @NonNull
    public static ItemHarmonyCourseBinding bind(@NonNull View view) {

        // Each step stores the next id in id before searching, so when any check fails the code
        // below reports exactly that id; a layout missing iv_menu fails after seven successful
        // lookups and names iv_menu, leaving jump_load onward unchecked.
        int id = R2.id.animation;
        View animation = ViewBindings.findChildViewById(view, id);
        if (animation != null){
            id = R2.id.card_head;
            // findChildViewById returns a generic type inferred from the assignment, so a view
            // under this id of another class fails with ClassCastException at the assignment, not
            // with the missing-view message.
            RelativeLayout cardHead = ViewBindings.findChildViewById(view, id);
            if (cardHead != null){
                id = R2.id.course_done;
                TextView courseDone = ViewBindings.findChildViewById(view, id);
                if (courseDone != null){
                    id = R2.id.course_preview;
                    WebImageView coursePreview = ViewBindings.findChildViewById(view, id);
                    if (coursePreview != null){
                        id = R2.id.course_status;
                        TextView courseStatus = ViewBindings.findChildViewById(view, id);
                        if (courseStatus != null){
                            id = R2.id.course_time;
                            MarqueeTextView courseTime = ViewBindings.findChildViewById(view, id);
                            if (courseTime != null){
                                id = R2.id.course_title;
                                TextView courseTitle = ViewBindings.findChildViewById(view, id);
                                if (courseTitle != null){
                                    id = R2.id.iv_menu;
                                    ImageView ivMenu = ViewBindings.findChildViewById(view, id);
                                    if (ivMenu != null){
                                        id = R2.id.jump_load;
                                        Button jumpLoad = ViewBindings.findChildViewById(view, id);
                                        if (jumpLoad != null){
                                            id = R2.id.right_arrow;
                                            ImageView rightArrow = ViewBindings.findChildViewById(view, id);
                                            if (rightArrow != null){
                                                id = R2.id.rl_classing_cover;
                                                RelativeLayout rlClassingCover = ViewBindings.findChildViewById(view, id);
                                                if (rlClassingCover != null){
                                                    id = R2.id.status_group;
                                                    Group statusGroup = ViewBindings.findChildViewById(view, id);
                                                    if (statusGroup != null){
                                                        // The root is cast to ConstraintLayout only here,
                                                        // after all twelve lookups succeed; a different root
                                                        // class throws ClassCastException rather than the
                                                        // missing-view exception.
                                                        return new ItemHarmonyCourseBinding((ConstraintLayout) view,animation,cardHead,courseDone,coursePreview,courseStatus,courseTime,courseTitle,ivMenu,jumpLoad,rightArrow,rlClassingCover,statusGroup);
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

        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name, and the method throws instead of returning, which keeps its @NonNull
        // result.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
    
}

/*
 * Wraps the fragment_course_1v1_detail layout in an object that holds its RelativeLayout root and
 * three required child views, so callers reach them through fields instead of repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * root to bind. Both paths end in bind, which looks up each child in a fixed order and builds the
 * instance only when all three are found. A missing child stops bind with a NullPointerException
 * that names that child's resource.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.BabyShareCardView;

public final class Course1v1DetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flCourseDetailContainer;
    @NonNull
    public final ImageView ivElfSystem;
    @NonNull
    public final BabyShareCardView layoutShareCard;

    /**
     * Private, so bind is the only way to create an instance, and bind has already checked every
     * value passed here for null.
     */
    private Course1v1DetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flCourseDetailContainer, @NonNull ImageView ivElfSystem,
            @NonNull BabyShareCardView layoutShareCard) {
        this.rootView = rootView;
        this.flCourseDetailContainer = flCourseDetailContainer;
        this.ivElfSystem = ivElfSystem;
        this.layoutShareCard = layoutShareCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Course1v1DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Course1v1DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root, and the view is attached separately below. Passing attachToParent as true with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_course_1v1_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Course1v1DetailBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fl_course_detail_container;
            FrameLayout flCourseDetailContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCourseDetailContainer == null) {
                break missingId;
            }

            id = R.id.iv_elf_system;
            ImageView ivElfSystem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivElfSystem == null) {
                break missingId;
            }

            id = R.id.layout_share_card;
            BabyShareCardView layoutShareCard = (BabyShareCardView) ViewBindings.findChildViewById(rootView, id);
            if (layoutShareCard == null) {
                break missingId;
            }

            return new Course1v1DetailBinding((RelativeLayout) rootView, flCourseDetailContainer,
                    ivElfSystem, layoutShareCard);
        }
        // getResourceName turns the saved id into its full resource name. For example, if the
        // container is found but iv_elf_system is not, the message ends in :id/iv_elf_system.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

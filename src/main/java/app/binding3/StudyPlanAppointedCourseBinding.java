/*
 * Binds the item_study_plan_appointed_course layout to nine typed child views under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks the
 * children up one at a time in a fixed order and constructs the binding only when all nine are
 * found. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException carrying that view's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanAppointedCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ImageView found under id item_arrow.
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Button found under id item_button.
     */
    @NonNull
    public final Button actionButton;

    /**
     * TextView found under id item_content.
     */
    @NonNull
    public final TextView contentText;

    /**
     * ImageView found under id item_icon.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * TextView found under id item_preview.
     */
    @NonNull
    public final TextView previewText;

    /**
     * TextView found under id item_review.
     */
    @NonNull
    public final TextView reviewText;

    /**
     * TextView found under id item_time.
     */
    @NonNull
    public final TextView timeText;

    /**
     * TextView found under id item_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * TextView found under id item_type.
     */
    @NonNull
    public final TextView typeText;

    private StudyPlanAppointedCourseBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView arrowIcon,
                                            @NonNull Button actionButton,
                                            @NonNull TextView contentText,
                                            @NonNull ImageView iconImage,
                                            @NonNull TextView previewText,
                                            @NonNull TextView reviewText,
                                            @NonNull TextView timeText,
                                            @NonNull TextView titleText,
                                            @NonNull TextView typeText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.actionButton = actionButton;
        this.contentText = contentText;
        this.iconImage = iconImage;
        this.previewText = previewText;
        this.reviewText = reviewText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyPlanAppointedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanAppointedCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but attaches by hand, so a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(app.res.R2.layout.item_study_plan_appointed_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyPlanAppointedCourseBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is item_arrow, item_button, item_content, item_icon, item_preview,
        // item_review, item_time, item_title, item_type. id is overwritten before each lookup, so
        // if item_icon is the first absent view, the three earlier lookups succeed, the fourth
        // returns null, and the message names item_icon.
        missingId: {
            id = app.res.R2.id.item_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon != null) {
                id = app.res.R2.id.item_button;
                // Each assignment from the generic lookup also casts. A view of the wrong class
                // under one of these ids therefore throws ClassCastException rather than the
                // missing-view exception.
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = app.res.R2.id.item_content;
                    TextView contentText = ViewBindings.findChildViewById(rootView, id);
                    if (contentText != null) {
                        id = app.res.R2.id.item_icon;
                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = app.res.R2.id.item_preview;
                            TextView previewText = ViewBindings.findChildViewById(rootView, id);
                            if (previewText != null) {
                                id = app.res.R2.id.item_review;
                                TextView reviewText = ViewBindings.findChildViewById(rootView, id);
                                if (reviewText != null) {
                                    id = app.res.R2.id.item_time;
                                    TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                    if (timeText != null) {
                                        id = app.res.R2.id.item_title;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = app.res.R2.id.item_type;
                                            TextView typeText = ViewBindings.findChildViewById(rootView, id);
                                            // Only this last lookup breaks out explicitly; a null
                                            // from any earlier one falls out of its nested if and
                                            // reaches the same throw.
                                            if (typeText == null) {
                                                break missingId;
                                            }

                                            // The root is cast only after all nine children are
                                            // found.
                                            return new StudyPlanAppointedCourseBinding((ConstraintLayout) rootView,
                                                    arrowIcon, actionButton, contentText, iconImage,
                                                    previewText, reviewText, timeText, titleText,
                                                    typeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

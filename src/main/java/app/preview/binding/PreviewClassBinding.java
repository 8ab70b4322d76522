/*
 * View binding for the activity_preview_class screen: inflate builds it from the layout, and bind
 * pulls out the member list, H5 area, timer, both video views, the student count label, the video
 * area and the title bar. The root must be a RelativeLayout and is stored twice, as rootView and
 * previewRoot. Lookups run in a fixed order and stop at the first absent view, throwing with that
 * view's resource name. The constructor is private, so any returned binding has every field set.
 */
package app.preview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.previewclass.R;
import com.gardenor.previewclass.view.PreViewClassMemberView;
import com.gardenor.previewclass.view.PreviewClassTimer;
import com.gardenor.previewclass.view.PreviewVideoView;

public final class PreviewClassBinding implements ViewBinding {

    @NonNull
    public final PreViewClassMemberView memberView;

    @NonNull
    public final FrameLayout h5Area;
    
    @NonNull
    public final PreviewClassTimer timer;
    
    /**
     * Not a child lookup: bind assigns the root itself, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout previewRoot;
    
    @NonNull
    public final PreviewVideoView stuVideoView;
    
    @NonNull
    public final YouthClassVideoView teaVideoView;
    
    @NonNull
    public final TextView tvStudentNum;
    
    /**
     * The container found under video_area. The two video views are looked up from the root, not
     * from inside this layout.
     */
    @NonNull
    public final LinearLayout videoArea;
    
    @NonNull
    public final YouthTitleBarView titleBar;

    @NonNull
    private final RelativeLayout rootView;
    
    private PreviewClassBinding(@NonNull RelativeLayout rootView, @NonNull PreViewClassMemberView memberView,
            @NonNull FrameLayout h5Area, @NonNull PreviewClassTimer timer,
            @NonNull RelativeLayout previewRoot, @NonNull PreviewVideoView stuVideoView,
            @NonNull YouthClassVideoView teaVideoView, @NonNull TextView tvStudentNum,
            @NonNull LinearLayout videoArea, @NonNull YouthTitleBarView titleBar) {
        this.rootView = rootView;
        this.memberView = memberView;
        this.h5Area = h5Area;
        this.timer = timer;
        this.previewRoot = previewRoot;
        this.stuVideoView = stuVideoView;
        this.teaVideoView = teaVideoView;
        this.tvStudentNum = tvStudentNum;
        this.videoArea = videoArea;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only provides layout params, then attaches by hand;
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewClassBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so leaving the labeled block always leaves the ID
        // of the view that was not found.
        int id;
        missingId: {
            // Order of checks: class_members, h5_area, preview_class_timer, stu_video_view,
            // tea_video_view, tv_student_num, video_area, youth_class_title_bar. Only the first
            // missing one is reported.
            id = R.id.class_members;
            PreViewClassMemberView memberView = ViewBindings.findChildViewById(rootView, id);
            if (memberView != null) {
                id = R.id.h5_area;
                FrameLayout h5Area = ViewBindings.findChildViewById(rootView, id);
                if (h5Area != null) {
                    id = R.id.preview_class_timer;
                    PreviewClassTimer timer = ViewBindings.findChildViewById(rootView, id);
                    if (timer != null) {
                        // the root itself is the preview root
                        RelativeLayout previewRoot = (RelativeLayout) rootView;
                        // The root cast just above runs before this lookup, so a root of another
                        // type fails with ClassCastException even when the remaining views exist.
                        id = R.id.stu_video_view;
                        PreviewVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
                        if (stuVideoView != null) {
                            id = R.id.tea_video_view;
                            YouthClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
                            if (teaVideoView != null) {
                                id = R.id.tv_student_num;
                                TextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
                                if (tvStudentNum != null) {
                                    id = R.id.video_area;
                                    LinearLayout videoArea = ViewBindings.findChildViewById(rootView, id);
                                    if (videoArea != null) {
                                        id = R.id.youth_class_title_bar;
                                        YouthTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
                                        if (titleBar != null) {
                                            // Reached only once all eight lookups have succeeded,
                                            // and the root is cast again here for rootView.
                                            return new PreviewClassBinding((RelativeLayout) rootView, memberView,
                                                    h5Area, timer, previewRoot, stuVideoView, teaVideoView,
                                                    tvStudentNum, videoArea, titleBar);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: a layout lacking tv_student_num passes five lookups and leaves id at
        // R.id.tv_student_num, so the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

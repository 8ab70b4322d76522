/*
 * Butterknife binder for ClassGuideView. The constructor looks up the four guide views in source
 * and stores them on the target, throwing if any id is missing. unbind nulls them and may be
 * called only once.
 */
package com.gardenor.ac.classroom.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class ClassGuideView_ViewBinding implements Unbinder {
    private ClassGuideView target;

    public ClassGuideView_ViewBinding(ClassGuideView target) {
        // Uses the view itself as the search root, whereas ClassGuideView binds against its
        // inflated child.
        this(target, target);
    }

    public ClassGuideView_ViewBinding(ClassGuideView target, View source) {
        this.target = target;

        target.mLayoutVideoGuide = Utils.findRequiredView(source, R.id.ll_video_guide, "field 'mLayoutVideoGuide'");
        target.mIvTeaVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_video_guide_tea, "field 'mIvTeaVideoGuide'", ImageView.class);
        target.mIvStuVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_video_guide_stu, "field 'mIvStuVideoGuide'", ImageView.class);
        target.mLayoutGuideCloseMyVideo = Utils.findRequiredView(source, R.id.guide_close_my_video, "field 'mLayoutGuideCloseMyVideo'");
    }

    @Override
    public void unbind() {
        ClassGuideView target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutVideoGuide = null;
        target.mIvTeaVideoGuide = null;
        target.mIvStuVideoGuide = null;
        target.mLayoutGuideCloseMyVideo = null;
    }
}

/*
 * Looks up the nine views of the reserve overlay under source, checking the id and type of each,
 * stores them in the target's fields and nulls them all on unbind.
 */
package com.gardenor.openclass.frag.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class OpenClassReverseAfterView_ViewBinding implements Unbinder {

    private OpenClassReverseAfterView target;

    @UiThread
    public OpenClassReverseAfterView_ViewBinding(OpenClassReverseAfterView target) {
        // Searching the overlay itself works because init inflated reverse_after_class into it
        // before binding.
        this(target, target);
    }

    @UiThread
    public OpenClassReverseAfterView_ViewBinding(OpenClassReverseAfterView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the layout lacks the id or holds
        // another view type there, so the overlay layout must contain all nine.
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'btnBuy'", Button.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCourseRange = Utils.findRequiredViewAsType(source, R.id.tv_course_range, "field 'tvCourseRange'",
                TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.originPrice, "field 'tvOriginPrice'",
                TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.nowPrice, "field 'tvNowPrice'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassReverseAfterView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, setData, setReserved or a click on the overlay would reach null fields, so
        // it must not be used once unbound.
        target.btnBuy = null;
        target.ivCancle = null;
        target.ivCourse = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.tvCourseRange = null;
        target.tvOriginPrice = null;
        target.tvNowPrice = null;
        target.rlContent = null;
    }
}

/*
 * Connects MagicTaskActivity's view fields to the views with matching ids once, at construction.
 * unbind() releases them. Each lookup requires the view to exist and have the stated type, and the
 * quoted field name is used in the error when it does not. After unbind() the target is dropped
 * and every bound field is set back to null, so a second unbind() throws IllegalStateException.
 */
package com.gardenor.course.magic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.res2.R2;

/**
 * 魔法任务页面的视图绑定
 */
public class MagicTaskActivity_ViewBinding implements Unbinder {

    private MagicTaskActivity target;

    @UiThread
    public MagicTaskActivity_ViewBinding(MagicTaskActivity target) {
        // Without an explicit root, lookups search the window's whole decor view, so the activity
        // must have set its content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MagicTaskActivity_ViewBinding(MagicTaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null when the id is missing or the
        // view has a different class, so a layout change surfaces here.
        target.ivLeft = Utils.findRequiredViewAsType(source, R2.id.iv_left,
                "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R2.id.iv_right,
                "field 'ivRight'", ImageView.class);
        target.llMagicTop = Utils.findRequiredViewAsType(source, R2.id.ll_magic_top,
                "field 'llMagicTop'", LinearLayout.class);
        target.tvMagicTaskTitle = Utils.findRequiredViewAsType(source, R2.id.tv_magic_task_title,
                "field 'tvMagicTaskTitle'",TextView.class);
        target.tvMagicTime = Utils.findRequiredViewAsType(source, R2.id.tv_magic_time,
                "field 'tvMagicTime'", TextView.class);
        target.ivAns = Utils.findRequiredViewAsType(source, R2.id.iv_ans,
                "field 'ivAns'", ImageView.class);
        target.llContent= Utils.findRequiredViewAsType(source, R2.id.ll_content,
                "field 'llContent'", LinearLayout.class);
        target.llTasks= Utils.findRequiredViewAsType(source, R2.id.ll_tasks, 
        		"field 'llTasks'", LinearLayout.class);
        target.scrollview= Utils.findRequiredViewAsType(source, R2.id.scrollview, 
        		"field 'scrollview'", ScrollView.class);
        target.tvBoxDec= Utils.findRequiredViewAsType(source, R2.id.tv_box_dec, 
        		"field 'tvBoxDec'", TextView.class);
        target.ivBoxUnder= Utils.findRequiredViewAsType(source, R2.id.iv_box_under, 
        		"field 'ivBoxUnder'", ImageView.class);
        target.rlBottomBox = Utils.findRequiredViewAsType(source, R2.id.rl_bottom_box,
                "field 'rlBottomBox'", RelativeLayout.class);
        target.ivBottomBoxLight = Utils.findRequiredViewAsType(source, R2.id.iv_bottom_box_light,
                "field 'ivBottomBoxLight'",ImageView.class);

        target.rlBottom = Utils.findRequiredViewAsType(source, R2.id.rl_bottom, "field 'rlBottom'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MagicTaskActivity target = this.target;
        // The null target marks an already finished unbind; this makes a repeated call fail loudly
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here; a field added there must be added
        // here too.
        target.ivLeft = null;
        target.ivRight = null;
        target.llMagicTop = null;
        target.tvMagicTaskTitle = null;
        target.tvMagicTime = null;
        target.ivAns = null;
        target.llContent = null;
        target.llTasks = null;
        target.scrollview = null;
        target.tvBoxDec = null;
        target.ivBoxUnder = null;
        target.rlBottomBox = null;
        target.ivBottomBoxLight = null;
        target.rlBottom = null;
    }
}

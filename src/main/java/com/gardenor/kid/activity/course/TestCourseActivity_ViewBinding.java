/*
 * Binds six views from the activity's layout into TestCourseActivity's fields by id and casts each
 * to the field's type. unbind nulls them again and may run only once.
 */
package com.gardenor.kid.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class TestCourseActivity_ViewBinding implements Unbinder {
  private TestCourseActivity target;

  @UiThread
  public TestCourseActivity_ViewBinding(TestCourseActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCourseActivity_ViewBinding(TestCourseActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws at once, and the quoted field name appears in
    // the error message.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'mTvCustomTitle'", TextView.class);
    target.mScContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'mScContent'", ScrollView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ViewGroup.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // mLayoutNext is declared as a plain View, so no type check or cast is needed.
    target.mLayoutNext = Utils.findRequiredView(source, R.id.fl_next, "field 'mLayoutNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCourseActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvCustomTitle = null;
    target.mScContent = null;
    target.mLayoutContent = null;
    target.mBtnNext = null;
    target.mLayoutNext = null;
  }
}

/*
 * Looks up GradeView's twelve bound views by id in a source view, writes them into its fields, and
 * nulls them all when unbound.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class GradeView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private GradeView target;

  @UiThread
  public GradeView_ViewBinding(GradeView target) {
    // Binds against the GradeView's own hierarchy when no other source view is given.
    this(target, target);
  }

  @UiThread
  public GradeView_ViewBinding(GradeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view has a different
    // class, so the source must hold all twelve ids with these types; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvLookReport = Utils.findRequiredViewAsType(source, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvGradeNum = Utils.findRequiredViewAsType(source, R.id.tv_grade_num, "field 'tvGradeNum'", TextView.class);
    target.tvCreateReport = Utils.findRequiredViewAsType(source, R.id.tv_create_report, "field 'tvCreateReport'", TextView.class);
    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.llMedal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeView target = this.target;
    // A second unbind fails here with IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to its children, so any GradeView code that
    // runs after this would find null fields.
    target.tvTitle = null;
    target.tvGrade = null;
    target.tvLookReport = null;
    target.ivTop = null;
    target.ivBottom = null;
    target.tvGradeNum = null;
    target.tvCreateReport = null;
    target.rlWhole = null;
    target.rlGrade = null;
    target.llMedal = null;
    target.rlBar = null;
    target.ivBg = null;
  }
}

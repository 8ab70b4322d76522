/*
 * Binds six views of LogOffActivity from a root view into the activity's fields and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a
 * view of the wrong class fails at bind time rather than later at use.
 */
package com.gardenor.account.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.gardenor.account.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  @Keep
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
    this.target = target;

    target.tvLogoffTitle = Utils.findRequiredViewAsType(source, R.id.tv_logoff_title, "field 'tvLogoffTitle'", TextView.class);
    target.llTipContent = Utils.findRequiredViewAsType(source, R.id.ll_tip_content, "field 'llTipContent'", LinearLayout.class);
    target.btnLogoff = Utils.findRequiredViewAsType(source, R.id.btn_logoff, "field 'btnLogoff'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tvCheckText'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffActivity target = this.target;
    // Bindings may be cleared only once; a second unbind throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference before nulling the fields, so a repeat call hits the check
    // above.
    this.target = null;

    target.tvLogoffTitle = null;
    target.llTipContent = null;
    target.btnLogoff = null;
    target.ivCheck = null;
    target.tvCheckText = null;
    target.llTip = null;
  }
}

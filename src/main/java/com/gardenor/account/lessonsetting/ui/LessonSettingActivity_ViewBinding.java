/*
 * Looks up the lesson-setting screen's views inside a root view, stores them in the activity's
 * fields, and attaches click listeners that all call the activity's onClick with the tapped view.
 * The constructor does every lookup in one pass and throws if a required id is missing or has the
 * wrong type, so the layout must already be in place. Each clickable view is also kept in a field
 * of this binding. unbind clears the activity's fields, then detaches every listener, and may run
 * only once.
 */
package com.gardenor.account.lessonsetting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.gardenor.account.R2;

public class LessonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private LessonSettingActivity target;

  /**
   * This field and the other View fields below keep each view that got a click listener, so unbind
   * can remove the listener later. Nothing else reads them.
   */
  private View skypeMethodView;

  private View phoneMethodView;

  private View rankAutoView;

  private View rankNoView;

  private View acMethodView;

  private View qqMethodView;

  private View noIntroView;

  private View selfIntroView;

  private View correctionDulyView;

  private View correctionRightnowView;

  private View okButtonView;

  private View daikeView;

  private View rankAutoRootView;

  private View rankNoRootView;

  /**
   * Binds against the activity's window decor view, so any id in the activity's whole window can
   * be found. getDecorView creates the decor view if it does not exist yet.
   */
  @Keep
  public LessonSettingActivity_ViewBinding(LessonSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent, and its message names the field or method from the
   * description string. A layout change that drops one of these ids therefore fails here, not
   * later in onClick.
   */
  @Keep
  public LessonSettingActivity_ViewBinding(final LessonSettingActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the activity's mViewSkype and is also kept here.
    // DebouncingOnClickListener filters rapid repeat taps before forwarding through doClick.
    view = Utils.findRequiredView(source, R2.id.rl_method_has_skype, "field 'mViewSkype' and method 'onClick'");
    target.mViewSkype = view;
    skypeMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the view itself, so the activity's single
        // onClick has to tell the sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R2.id.rl_method_has_phone, "field 'mViewPhone' and method 'onClick'");
    target.mViewPhone = view;
    phoneMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored and get no listener. findRequiredViewAsType also throws if the
    // found view is not of the given class, for example if iv_method_checkbox_ac were a TextView.
    target.mIvAc = Utils.findRequiredViewAsType(source, R2.id.iv_method_checkbox_ac, "field 'mIvAc'", ImageView.class);
    target.mIvQQ = Utils.findRequiredViewAsType(source, R2.id.iv_method_checkbox_qq, "field 'mIvQQ'", ImageView.class);
    target.mIvSkype =Utils.findRequiredViewAsType(source,R2.id.iv_method_checkbox_skype,"field 'mIvSkype'",ImageView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R2.id.iv_method_checkbox_phone, "field 'mIvPhone'", ImageView.class);
    target.mEtQQ = Utils.findRequiredViewAsType(source, R2.id.edit_method_qq, "field 'mEtQQ'", EditText.class);
    target.mEtSkype = Utils.findRequiredViewAsType(source, R2.id.edit_method_skype, "field 'mEtSkype'", EditText.class);

    target.mIvNeedIntro = Utils.findRequiredViewAsType(source,R2.id.iv_self_introduction, "field 'mIvNeedIntro'", ImageView.class);
    target.mIvNoIntro = Utils.findRequiredViewAsType(source, R2.id.iv_no_self_introduction, "field 'mIvNoIntro'", ImageView.class);
    target.mIvNoFix = Utils.findRequiredViewAsType(source, R2.id.iv_correction_duly, "field 'mIvNoFix'", ImageView.class);
    target.mIvFix = Utils.findRequiredViewAsType(source, R2.id.iv_correction_rightnow, "field 'mIvFix'", ImageView.class);
    target.mIvDaike = Utils.findRequiredViewAsType(source, R2.id.iv_daike, "field 'mIvDaike'", ImageView.class);

    target.mTvTextbookNew = Utils.findRequiredViewAsType(source, R2.id.tv_textbook_title_new, "field 'mTvTextbookNew'", TextView.class);
    // One lookup serves two purposes. castView checks the type for the ImageView field, while the
    // untyped view is kept and given the listener.
    view = Utils.findRequiredView(source, R2.id.iv_textbook_rank_auto, "field 'mIvTextbookRankAuto' and method 'onClick'");
    target.mIvTextbookRankAuto = Utils.castView(view, R2.id.iv_textbook_rank_auto, "field 'mIvTextbookRankAuto'", ImageView.class);
    rankAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.iv_textbook_rank_no, "field 'mIvTextbookRankNo' and method 'onClick'");
    target.mIvTextbookRankNo = Utils.castView(view, R2.id.iv_textbook_rank_no, "field 'mIvTextbookRankNo'", ImageView.class);
    rankNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // From here on, views get only a listener and no activity field, so the binding's field is the
    // only reference kept.
    view = Utils.findRequiredView(source,R2.id.rl_method_has_ac, "method 'onClick'");
    acMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.rl_method_has_qq, "method 'onClick'");
    qqMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.rl_no_self_introduction, "method 'onClick'");
    noIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.rl_self_introduction, "method 'onClick'");
    selfIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.rl_correction_duly, "method 'onClick'");
    correctionDulyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.rl_correction_rightnow, "method 'onClick'");
    correctionRightnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.btn_method_ok, "method 'onClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.ll_daike, "method 'onClick'");
    daikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Both the rank-auto image and its root container have their own listener, so onClick may be
    // called with either view and must handle both ids. The rank-no pair below works the same way.
    view = Utils.findRequiredView(source, R2.id.ll_textbook_rank_auto_root, "method 'onClick'");
    rankAutoRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R2.id.ll_textbook_rank_no_root, "method 'onClick'");
    rankNoRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // running again on fields that are already null.
    LessonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.mViewSkype = null;
    target.mViewPhone = null;
    target.mIvAc = null;
    target.mIvQQ = null;
    target.mIvSkype = null;
    target.mIvPhone = null;
    target.mEtQQ = null;
    target.mEtSkype = null;
    target.mIvNeedIntro = null;
    target.mIvNoIntro = null;
    target.mIvNoFix = null;
    target.mIvFix = null;
    target.mIvDaike = null;
    target.mTvTextbookNew = null;
    target.mIvTextbookRankAuto = null;
    target.mIvTextbookRankNo = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. After that, the binding's own reference is dropped.
    skypeMethodView.setOnClickListener(null);
    skypeMethodView = null;
    phoneMethodView.setOnClickListener(null);
    phoneMethodView = null;
    rankAutoView.setOnClickListener(null);
    rankAutoView = null;
    rankNoView.setOnClickListener(null);
    rankNoView = null;
    acMethodView.setOnClickListener(null);
    acMethodView = null;
    qqMethodView.setOnClickListener(null);
    qqMethodView = null;
    noIntroView.setOnClickListener(null);
    noIntroView = null;
    selfIntroView.setOnClickListener(null);
    selfIntroView = null;
    correctionDulyView.setOnClickListener(null);
    correctionDulyView = null;
    correctionRightnowView.setOnClickListener(null);
    correctionRightnowView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    daikeView.setOnClickListener(null);
    daikeView = null;
    rankAutoRootView.setOnClickListener(null);
    rankAutoRootView = null;
    rankNoRootView.setOnClickListener(null);
    rankNoRootView = null;
  }
}

/*
 * Connects OpenClassFragment's annotated fields to views found by id in a source view: the PDF
 * containers, the call button, the avatar, the tab layout, the pager and the half-screen
 * container. Clicks on the call button and the no-scroll overlay go through debounced listeners to
 * target.onClick. unbind clears every field and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.gardenor.openclass.frag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.baseclass.view.OpenClassAvatarView;

import res.R;

public final class OpenClassFragment_ViewBinding implements Unbinder {
  private OpenClassFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnAcCall;

  private View viewPdfNoScroll;

  @UiThread
  public OpenClassFragment_ViewBinding(final OpenClassFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with a message that names the field.
    target.mLayoutPdfContainer = Utils.findRequiredViewAsType(source, R.id.rl_pdf_root, "field 'mLayoutPdfContainer'", ViewGroup.class);
    target.mLayoutPdf = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'mLayoutPdf'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ac_call, "field 'mBtnAcCall' and method 'onClick'");
    target.mBtnAcCall = Utils.castView(view, R.id.btn_ac_call, "field 'mBtnAcCall'", Button.class);
    viewBtnAcCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", OpenClassAvatarView.class);
    view = Utils.findRequiredView(source, R.id.view_pdf_no_scroll, "field 'mLayoutPdfNoScroll' and method 'onClick'");
    // This field takes a plain View, so no cast is made, unlike the typed lookups.
    target.mLayoutPdfNoScroll = view;
    viewPdfNoScroll = view;
    // The debouncing listener drops a click that arrives while a previous click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLayoutTab'", SlidingTabLayout.class);
    target.mVpOpenClass = Utils.findRequiredViewAsType(source, R.id.vp_open_course, "field 'mVpOpenClass'", ViewPager.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_qm_half, "field 'mViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mLayoutPdfContainer = null;
    target.mLayoutPdf = null;
    target.mBtnAcCall = null;
    target.mAvatarView = null;
    target.mLayoutPdfNoScroll = null;
    target.mLayoutTab = null;
    target.mVpOpenClass = null;
    target.mViewContainer = null;

    viewBtnAcCall.setOnClickListener(null);
    viewBtnAcCall = null;
    viewPdfNoScroll.setOnClickListener(null);
    viewPdfNoScroll = null;
  }
}

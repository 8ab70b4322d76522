/*
 * Binds the discussion fragment's views by id and forwards clicks on five of them to the
 * fragment's onClick, then undoes all of it in unbind. The constructor fills the fragment's
 * annotated fields from the inflated view and keeps a separate reference to each clickable view.
 * unbind clears the fragment fields and those listeners; it may run only once per binding.
 */
package com.gardenor.ac.openclass.frag.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

/**
 * One instance is created per bind and holds the fragment until unbind.
 */
public class OpenClassChatFragment_ViewBinding implements Unbinder {
  private OpenClassChatFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment's field, so unbind can remove its
   * listener even after the fragment fields are nulled.
   */
  private View viewChatRoot;
  private View viewOnlyTea;
  private View viewOpenMic;
  private View viewSendMsg;
  private View viewUnread;

  public OpenClassChatFragment_ViewBinding(final OpenClassChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so every bound id must exist
    // in the inflated view.
    view = Utils.findRequiredView(source, R.id.rl_chat_list, "field 'mLayoutChatRoot' and method 'onClick'");
    target.mLayoutChatRoot = Utils.castView(view, R.id.rl_chat_list, "field 'mLayoutChatRoot'", ViewGroup.class);
    viewChatRoot = view;
    // DebouncingOnClickListener drops rapid repeated clicks; every clickable view forwards the
    // surviving click to the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPullListView = Utils.findRequiredViewAsType(source, R.id.lv_open_class, "field 'mPullListView'", ListView.class);
    target.mLayoutBtns = Utils.findRequiredView(source, R.id.rl_openclass_btns, "field 'mLayoutBtns'");
    view = Utils.findRequiredView(source, R.id.iv_only_tea, "field 'mIvOnlyTea' and method 'onClick'");
    target.mIvOnlyTea = Utils.castView(view, R.id.iv_only_tea, "field 'mIvOnlyTea'", ImageView.class);
    viewOnlyTea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutMic = Utils.findRequiredView(source, R.id.fl_open_mic, "field 'mLayoutMic'");
    target.mIvMicAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mic_avatar, "field 'mIvMicAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_mic, "field 'mIvOpenMic' and method 'onClick'");
    target.mIvOpenMic = Utils.castView(view, R.id.iv_open_mic, "field 'mIvOpenMic'", ImageView.class);
    viewOpenMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvOpenMicInnerAnim = Utils.findRequiredView(source, R.id.iv_mic_inner_anim, "field 'mIvOpenMicInnerAnim'");
    target.mIvOpenMicOutterAnim = Utils.findRequiredView(source, R.id.iv_mic_outer_anim, "field 'mIvOpenMicOutterAnim'");
    view = Utils.findRequiredView(source, R.id.iv_open_send_msg, "field 'mIvOpenSendMsg' and method 'onClick'");
    target.mIvOpenSendMsg = Utils.castView(view, R.id.iv_open_send_msg, "field 'mIvOpenSendMsg'", ImageView.class);
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unread, "field 'mLayoutUnread' and method 'onClick'");
    // Stored as a plain View, so no cast is needed here.
    target.mLayoutUnread = view;
    viewUnread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenClassChatFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutChatRoot = null;
    target.mPullListView = null;
    target.mLayoutBtns = null;
    target.mIvOnlyTea = null;
    target.mLayoutMic = null;
    target.mIvMicAvatar = null;
    target.mIvOpenMic = null;
    target.mIvOpenMicInnerAnim = null;
    target.mIvOpenMicOutterAnim = null;
    target.mIvOpenSendMsg = null;
    target.mLayoutUnread = null;

    // Removing the listeners keeps the views from holding anonymous classes that still reference
    // the fragment.
    viewChatRoot.setOnClickListener(null);
    viewChatRoot = null;
    viewOnlyTea.setOnClickListener(null);
    viewOnlyTea = null;
    viewOpenMic.setOnClickListener(null);
    viewOpenMic = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewUnread.setOnClickListener(null);
    viewUnread = null;
  }
}

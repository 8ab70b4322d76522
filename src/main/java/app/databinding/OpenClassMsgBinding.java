package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import nullness.MaybeNull;
import nullness.NeverNull;

import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.widget.ColumnLayout;

/**
 * Holds the views of open_class_msg_layout. It is built only through bind or inflate, with all
 * eight children present.
 */
public final class OpenClassMsgBinding implements HasRootView {
  @NeverNull
  private final RelativeLayout root;

  @NeverNull
  public final TextView btnComm;

  @NeverNull
  public final TextView btnSend;

  @NeverNull
  public final ColumnLayout clSentence;

  /**
   * This is typed as TextView, so bind accepts any TextView subclass with this id.
   */
  @NeverNull
  public final TextView etContent;

  @NeverNull
  public final ImageView ivMsgClose;

  @NeverNull
  public final LinearLayout llBottom;

  @NeverNull
  public final ChatListView lvMsg;

  @NeverNull
  public final RelativeLayout rlBottom;

  private OpenClassMsgBinding(@NeverNull RelativeLayout root, @NeverNull TextView btnComm,
      @NeverNull TextView btnSend, @NeverNull ColumnLayout clSentence, @NeverNull TextView etContent,
      @NeverNull ImageView ivMsgClose, @NeverNull LinearLayout llBottom, @NeverNull ChatListView lvMsg,
      @NeverNull RelativeLayout rlBottom) {
    this.root = root;
    this.btnComm = btnComm;
    this.btnSend = btnSend;
    this.clSentence = clSentence;
    this.etContent = etContent;
    this.ivMsgClose = ivMsgClose;
    this.llBottom = llBottom;
    this.lvMsg = lvMsg;
    this.rlBottom = rlBottom;
  }

  @Override
  @NeverNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NeverNull
  public static OpenClassMsgBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since addView is called on it when
   * true. The inflater is always told not to attach, so the view is added once at most.
   */
  @NeverNull
  public static OpenClassMsgBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.open_class_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static OpenClassMsgBinding bind(@NeverNull View rootView) {
    // This holds the id under lookup, so the exception after the block reports the first missing
    // view in the order checked.
    int id;
    missingId: {
      id = R2.id.btn_comm;
      TextView btnComm = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R2.id.btn_send;
      TextView btnSend = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R2.id.cl_sentence;
      // A view with this id but another type throws ClassCastException, not the missing-view
      // exception.
      ColumnLayout clSentence = (ColumnLayout) ViewFinder.findViewInChildren(rootView, id);
      if (clSentence == null) {
        break missingId;
      }

      id = R2.id.et_content;
      TextView etContent = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R2.id.iv_msg_close;
      ImageView ivMsgClose = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivMsgClose == null) {
        break missingId;
      }

      id = R2.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R2.id.lv_msg;
      ChatListView lvMsg = (ChatListView) ViewFinder.findViewInChildren(rootView, id);
      if (lvMsg == null) {
        break missingId;
      }

      id = R2.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new OpenClassMsgBinding((RelativeLayout) rootView, btnComm, btnSend, clSentence,
          etContent, ivMsgClose, llBottom, lvMsg, rlBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds eight views of a RelativeLayout message-panel layout, including a ChatListView and a
 * ColumnLayout, to typed fields. inflate builds the view tree, optionally adds it to a parent, and
 * then calls bind. bind looks each ID up in a fixed order and either returns an instance with
 * every field set or throws naming the first missing ID. The fields are final and are never
 * reassigned after construction.
 */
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
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.widget.ColumnLayout;

public final class OpenClassMsgBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnComm;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ColumnLayout clSentence;

  /**
   * Typed as TextView, so any TextView subclass placed under this ID passes the cast in bind.
   */
  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivMsgClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ChatListView lvMsg;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Private, so instances exist only through bind, with all eight views non-null.
   */
  private OpenClassMsgBinding(@NonNull RelativeLayout root, @NonNull TextView btnComm,
      @NonNull TextView btnSend, @NonNull ColumnLayout clSentence, @NonNull TextView etContent,
      @NonNull ImageView ivMsgClose, @NonNull LinearLayout llBottom, @NonNull ChatListView lvMsg,
      @NonNull RelativeLayout rlBottom) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and its layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so the root of the layout is
    // what reaches bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R2.layout.open_class_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; breaking out leaves it at the failed ID, which the
    // message after the block resolves to a name.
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

      // Reached only after all eight lookups succeed. The root is cast to RelativeLayout here, so
      // a layout whose root is another class throws ClassCastException.
      return new OpenClassMsgBinding((RelativeLayout) rootView, btnComm, btnSend, clSentence,
          etContent, ivMsgClose, llBottom, lvMsg, rlBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the youth_class_msg_layout tree: a RelativeLayout root with a message list, a content
 * text, send and comm text buttons, a close icon, a sentence column layout, bottom containers and
 * a divider line. inflate builds the tree from the layout and passes it to bind. bind finds each
 * of the nine child views by ID, in order, and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R;

import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.widget.ColumnLayout;

public final class YouthClassMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComm;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ColumnLayout clSentence;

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

  @NonNull
  public final View viewYouthMsgLine;

  private YouthClassMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnComm,
      @NonNull TextView btnSend, @NonNull ColumnLayout clSentence, @NonNull TextView etContent,
      @NonNull ImageView ivMsgClose, @NonNull LinearLayout llBottom, @NonNull ChatListView lvMsg,
      @NonNull RelativeLayout rlBottom, @NonNull View viewYouthMsgLine) {
    this.rootView = rootView;
    this.btnComm = btnComm;
    this.btnSend = btnSend;
    this.clSentence = clSentence;
    this.etContent = etContent;
    this.ivMsgClose = ivMsgClose;
    this.llBottom = llBottom;
    this.lvMsg = lvMsg;
    this.rlBottom = rlBottom;
    this.viewYouthMsgLine = viewYouthMsgLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthClassMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and stays detached, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthClassMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root for bind, while parent, when
    // given, supplies LayoutParams. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.youth_class_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthClassMsgLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the constructor, and control falls through to build the
    // error from the id set last. For example, if only view_youth_msg_line is missing, the message
    // names view_youth_msg_line.
    missingId: {
      id = R.id.btn_comm;
      TextView btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_sentence;
      ColumnLayout clSentence = ViewBindings.findChildViewById(rootView, id);
      if (clSentence == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_msg_close;
      ImageView ivMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv_msg;
      ChatListView lvMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvMsg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.view_youth_msg_line;
      View viewYouthMsgLine = ViewBindings.findChildViewById(rootView, id);
      if (viewYouthMsgLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after all nine lookups succeed.
      return new YouthClassMsgLayoutBinding((RelativeLayout) rootView, btnComm, btnSend,
          clSentence, etContent, ivMsgClose, llBottom, lvMsg, rlBottom, viewYouthMsgLine);
    }
    // The ID is turned into its resource name, so the message shows the ID's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

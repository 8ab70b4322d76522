/*
 * Binds the view_youth_msg_toast tree: a RelativeLayout root with a close icon and two text views,
 * which bind finds by ID and exposes as final fields. inflate creates the tree and passes it to
 * bind, which throws a NullPointerException naming the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R;

public final class YouthMsgToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsgClose;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTeaFlag;

  private YouthMsgToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgClose,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTeaFlag) {
    this.rootView = rootView;
    this.ivMsgClose = ivMsgClose;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTeaFlag = tvMsgTeaFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthMsgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthMsgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's root comes back for binding, and parent, if any, only
    // supplies LayoutParams. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_youth_msg_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthMsgToastBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Three lookups run in order, and a miss at any one breaks here with id still set. For
    // example, if only tv_msg_content is missing, iv_msg_close has already been found and the
    // message names tv_msg_content.
    missingId: {
      id = R.id.iv_msg_close;
      ImageView ivMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgClose == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_tea_flag;
      TextView tvMsgTeaFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTeaFlag == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a different root throws ClassCastException.
      return new YouthMsgToastBinding((RelativeLayout) rootView, ivMsgClose, tvMsgContent,
          tvMsgTeaFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the tab_account_group_four layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or hand an already inflated view straight to bind. bind looks up
 * fourteen child views by ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. A binding that is returned therefore never holds a null field, and its root
 * is always a LinearLayout.
 */
package app.binding2;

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

import com.gardenor.account.R;

public final class AccountGroupFourBinding implements ViewBinding {
  /**
   * The root is returned by getRoot and kept private, unlike the child fields, so it is reached
   * only through the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout accountBindingWechat;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView consultantNewMessage;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout myConsultant;

  @NonNull
  public final ImageView myConsultantArrow;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final RelativeLayout relHelp;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlHotline;

  @NonNull
  public final TextView tvConsultantTitle;

  @NonNull
  public final TextView tvOnlineServerTitle;

  @NonNull
  public final TextView tvWorktime;

  @NonNull
  public final View viewHotCenter;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private AccountGroupFourBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout accountBindingWechat, @NonNull ImageView arrow,
      @NonNull TextView consultantNewMessage, @NonNull RelativeLayout feedbackLayout,
      @NonNull RelativeLayout myConsultant, @NonNull ImageView myConsultantArrow,
      @NonNull TextView newMessage, @NonNull RelativeLayout relHelp, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlHotline, @NonNull TextView tvConsultantTitle,
      @NonNull TextView tvOnlineServerTitle, @NonNull TextView tvWorktime,
      @NonNull View viewHotCenter) {
    this.root = root;
    this.accountBindingWechat = accountBindingWechat;
    this.arrow = arrow;
    this.consultantNewMessage = consultantNewMessage;
    this.feedbackLayout = feedbackLayout;
    this.myConsultant = myConsultant;
    this.myConsultantArrow = myConsultantArrow;
    this.newMessage = newMessage;
    this.relHelp = relHelp;
    this.rightArrow = rightArrow;
    this.rlHotline = rlHotline;
    this.tvConsultantTitle = tvConsultantTitle;
    this.tvOnlineServerTitle = tvOnlineServerTitle;
    this.tvWorktime = tvWorktime;
    this.viewHotCenter = viewHotCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountGroupFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the inflater has no container to build layout params for
    // the root, so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGroupFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the inflater returns the layout
    // root rather than the parent. The parent is still passed so the root gets layout params that
    // match it.
    View root = inflater.inflate(R.layout.tab_account_group_four, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGroupFourBinding bind(@NonNull View rootView) {
    int id;
    // Each break out of this labelled block skips the constructor and lands on the error path. For
    // example, if account_binding_wechat is found but arrow is not, id still equals R.id.arrow and
    // the message ends with that ID's resource name.
    missingId: {
      id = R.id.account_binding_wechat;
      // findChildViewById searches below rootView and returns null, rather than throwing, when the
      // ID is absent.
      RelativeLayout accountBindingWechat = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingWechat == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.consultant_new_message;
      TextView consultantNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (consultantNewMessage == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.my_consultant;
      RelativeLayout myConsultant = ViewBindings.findChildViewById(rootView, id);
      if (myConsultant == null) {
        break missingId;
      }

      id = R.id.my_consultant_arrow;
      ImageView myConsultantArrow = ViewBindings.findChildViewById(rootView, id);
      if (myConsultantArrow == null) {
        break missingId;
      }

      id = R.id.new_message;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.rel_help;
      RelativeLayout relHelp = ViewBindings.findChildViewById(rootView, id);
      if (relHelp == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_hotline;
      RelativeLayout rlHotline = ViewBindings.findChildViewById(rootView, id);
      if (rlHotline == null) {
        break missingId;
      }

      id = R.id.tv_consultant_title;
      TextView tvConsultantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_server_title;
      TextView tvOnlineServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineServerTitle == null) {
        break missingId;
      }

      id = R.id.tv_worktime;
      TextView tvWorktime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorktime == null) {
        break missingId;
      }

      id = R.id.view_hot_center;
      View viewHotCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewHotCenter == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even after every child was found.
      return new AccountGroupFourBinding((LinearLayout) rootView, accountBindingWechat, arrow,
          consultantNewMessage, feedbackLayout, myConsultant, myConsultantArrow, newMessage,
          relHelp, rightArrow, rlHotline, tvConsultantTitle, tvOnlineServerTitle, tvWorktime,
          viewHotCenter);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

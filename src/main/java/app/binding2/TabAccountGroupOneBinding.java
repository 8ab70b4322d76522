/*
 * Binds the tab_account_group_one layout, a LinearLayout root, to eighteen public final child-view
 * fields: row containers, their text labels and arrow images. Callers either use an inflate
 * overload, which inflates unattached and then calls bind, or call bind on an existing view. bind
 * fetches each child by ID in field order and stops at the first absent one. It then throws a
 * NullPointerException with that ID's resource name, so a returned binding has no null fields.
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

public final class TabAccountGroupOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field is bound from the ID iv_shangke_arrow; the iv_ prefix is dropped in the field name,
   * as it is for welfareCenterArrow.
   */
  @NonNull
  public final ImageView shangkeArrow;

  @NonNull
  public final ImageView welfareCenterArrow;

  /**
   * This field is bound from my_activity_text_view. The four my*Text fields all drop the _view
   * suffix of their IDs, so when you rename an ID in XML, look for its full name in bind.
   */
  @NonNull
  public final TextView myActivityText;

  @NonNull
  public final TextView myCityPartnerText;

  @NonNull
  public final TextView myExpressionText;

  @NonNull
  public final TextView myInviteRecordText;

  @NonNull
  public final RelativeLayout rlInviteFriend;

  @NonNull
  public final RelativeLayout rlMyActivity;

  @NonNull
  public final RelativeLayout rlMyCityPartner;

  @NonNull
  public final RelativeLayout rlMyExpression;

  /**
   * The field is spelled rlMyInventRecord to match the rl_my_invent_record ID, while the label
   * next to it is myInviteRecordText; keep both spellings in step with the XML when renaming.
   */
  @NonNull
  public final RelativeLayout rlMyInventRecord;

  @NonNull
  public final RelativeLayout shangchengLayout;

  @NonNull
  public final TextView shangkeName;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvShangkeNew;

  @NonNull
  public final TextView tvWelfareCenterName;

  @NonNull
  public final TextView tvWelfareCenterNew;

  @NonNull
  public final RelativeLayout welfareCenterLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance. Several parameters
   * share a type, so a swapped argument in the call from bind would still compile and silently
   * mis-wire fields.
   */
  private TabAccountGroupOneBinding(@NonNull LinearLayout root, @NonNull ImageView shangkeArrow,
      @NonNull ImageView welfareCenterArrow, @NonNull TextView myActivityText,
      @NonNull TextView myCityPartnerText, @NonNull TextView myExpressionText,
      @NonNull TextView myInviteRecordText, @NonNull RelativeLayout rlInviteFriend,
      @NonNull RelativeLayout rlMyActivity, @NonNull RelativeLayout rlMyCityPartner,
      @NonNull RelativeLayout rlMyExpression, @NonNull RelativeLayout rlMyInventRecord,
      @NonNull RelativeLayout shangchengLayout, @NonNull TextView shangkeName,
      @NonNull TextView tvInviteFriend, @NonNull TextView tvShangkeNew,
      @NonNull TextView tvWelfareCenterName, @NonNull TextView tvWelfareCenterNew,
      @NonNull RelativeLayout welfareCenterLayout) {
    this.root = root;
    this.shangkeArrow = shangkeArrow;
    this.welfareCenterArrow = welfareCenterArrow;
    this.myActivityText = myActivityText;
    this.myCityPartnerText = myCityPartnerText;
    this.myExpressionText = myExpressionText;
    this.myInviteRecordText = myInviteRecordText;
    this.rlInviteFriend = rlInviteFriend;
    this.rlMyActivity = rlMyActivity;
    this.rlMyCityPartner = rlMyCityPartner;
    this.rlMyExpression = rlMyExpression;
    this.rlMyInventRecord = rlMyInventRecord;
    this.shangchengLayout = shangchengLayout;
    this.shangkeName = shangkeName;
    this.tvInviteFriend = tvInviteFriend;
    this.tvShangkeNew = tvShangkeNew;
    this.tvWelfareCenterName = tvWelfareCenterName;
    this.tvWelfareCenterNew = tvWelfareCenterNew;
    this.welfareCenterLayout = welfareCenterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same LinearLayout that bind cast, so callers can set it as a content view
    // or add it to a parent.
    return root;
  }

  @NonNull
  public static TabAccountGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccountGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the inflater returns this layout's root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.tab_account_group_one, parent, false);
    // This is a manual attach: a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccountGroupOneBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the failure path can report it.
    int id;
    // Any break leaves the block before construction. For example, with the first six children
    // present and rl_invite_friend absent, id holds R.id.rl_invite_friend and none of the later
    // IDs are tried.
    missingId: {
      id = R.id.iv_shangke_arrow;
      // findChildViewById searches below the root and returns null, rather than throwing, when the
      // ID is absent.
      ImageView shangkeArrow = ViewBindings.findChildViewById(rootView, id);
      if (shangkeArrow == null) {
        break missingId;
      }

      id = R.id.iv_welfare_center_arrow;
      ImageView welfareCenterArrow = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterArrow == null) {
        break missingId;
      }

      id = R.id.my_activity_text_view;
      TextView myActivityText = ViewBindings.findChildViewById(rootView, id);
      if (myActivityText == null) {
        break missingId;
      }

      id = R.id.my_city_partner_text_view;
      TextView myCityPartnerText = ViewBindings.findChildViewById(rootView, id);
      if (myCityPartnerText == null) {
        break missingId;
      }

      id = R.id.my_expression_text_view;
      TextView myExpressionText = ViewBindings.findChildViewById(rootView, id);
      if (myExpressionText == null) {
        break missingId;
      }

      id = R.id.my_invite_record_text_view;
      TextView myInviteRecordText = ViewBindings.findChildViewById(rootView, id);
      if (myInviteRecordText == null) {
        break missingId;
      }

      id = R.id.rl_invite_friend;
      RelativeLayout rlInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteFriend == null) {
        break missingId;
      }

      id = R.id.rl_my_activity;
      RelativeLayout rlMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlMyActivity == null) {
        break missingId;
      }

      id = R.id.rl_my_city_partner;
      RelativeLayout rlMyCityPartner = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCityPartner == null) {
        break missingId;
      }

      id = R.id.rl_my_expression;
      RelativeLayout rlMyExpression = ViewBindings.findChildViewById(rootView, id);
      if (rlMyExpression == null) {
        break missingId;
      }

      id = R.id.rl_my_invent_record;
      RelativeLayout rlMyInventRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInventRecord == null) {
        break missingId;
      }

      id = R.id.shangcheng_layout;
      RelativeLayout shangchengLayout = ViewBindings.findChildViewById(rootView, id);
      if (shangchengLayout == null) {
        break missingId;
      }

      id = R.id.shangke_name;
      TextView shangkeName = ViewBindings.findChildViewById(rootView, id);
      if (shangkeName == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_shangke_new;
      TextView tvShangkeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvShangkeNew == null) {
        break missingId;
      }

      id = R.id.tv_welfare_center_name;
      TextView tvWelfareCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCenterName == null) {
        break missingId;
      }

      id = R.id.tv_welfare_center_new;
      TextView tvWelfareCenterNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCenterNew == null) {
        break missingId;
      }

      id = R.id.welfare_center_layout;
      RelativeLayout welfareCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments must follow the constructor's
      // parameter order exactly.
      return new TabAccountGroupOneBinding((LinearLayout) rootView, shangkeArrow, welfareCenterArrow,
          myActivityText, myCityPartnerText, myExpressionText, myInviteRecordText, rlInviteFriend,
          rlMyActivity, rlMyCityPartner, rlMyExpression, rlMyInventRecord, shangchengLayout,
          shangkeName, tvInviteFriend, tvShangkeNew, tvWelfareCenterName, tvWelfareCenterNew,
          welfareCenterLayout);
    }
    // This line is reached only after a break. getResourceName gives the missing ID's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

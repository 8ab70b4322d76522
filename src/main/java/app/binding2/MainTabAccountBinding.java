/*
 * Binds the account tab screen, whose root is a ScrollView. The screen holds an image, a debug
 * text, a top bar widget, a plain view, a frame layout and eight included sub-layouts. bind checks
 * each id in a fixed order and wraps each included view in its own binding class through that
 * class's bind. It then builds one immutable holder, and the first absent id aborts the whole
 * bind. The inflate overloads only create the tree and forward its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public final class MainTabAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final AccountTopBarBinding myAccount;

  @NonNull
  public final AccountGoalBinding accountGoal;

  @NonNull
  public final AccountGroupFiveBinding accountGroupFive;

  @NonNull
  public final FrameLayout accountGroupFl;

  @NonNull
  public final AccountGroupFourBinding accountGroupFour;

  @NonNull
  public final TabAccountGroupOneBinding accountGroupOne;

  @NonNull
  public final AccountGroupBinding accountGroupOneTest;

  @NonNull
  public final AccountGroupThreeBinding accountGroupThree;

  @NonNull
  public final AccountGroupTwoBinding accountGroupTwo;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final View topView;

  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final TextView tvDebug;

  private MainTabAccountBinding(@NonNull ScrollView root, @NonNull ImageView qrcode,
      @NonNull AccountTopBarBinding myAccount, @NonNull AccountGoalBinding accountGoal,
      @NonNull AccountGroupFiveBinding accountGroupFive, @NonNull FrameLayout accountGroupFl,
      @NonNull AccountGroupFourBinding accountGroupFour,
      @NonNull TabAccountGroupOneBinding accountGroupOne,
      @NonNull AccountGroupBinding accountGroupOneTest,
      @NonNull AccountGroupThreeBinding accountGroupThree,
      @NonNull AccountGroupTwoBinding accountGroupTwo, @NonNull ScrollView scrollContent,
      @NonNull View topView, @NonNull BaseTalkTopBar topbar, @NonNull TextView tvDebug) {
    this.root = root;
    this.qrcode = qrcode;
    this.myAccount = myAccount;
    this.accountGoal = accountGoal;
    this.accountGroupFive = accountGroupFive;
    this.accountGroupFl = accountGroupFl;
    this.accountGroupFour = accountGroupFour;
    this.accountGroupOne = accountGroupOne;
    this.accountGroupOneTest = accountGroupOneTest;
    this.accountGroupThree = accountGroupThree;
    this.accountGroupTwo = accountGroupTwo;
    this.scrollContent = scrollContent;
    this.topView = topView;
    this.topbar = topbar;
    this.tvDebug = tvDebug;
  }

  @Override

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull

  public static MainTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MainTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not the parent. The add happens
    // separately below, so a null parent with attachToParent true would fail on addView.
    View root = inflater.inflate(R2.layout.activity_main_tab_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MainTabAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so whichever check breaks out leaves the missing view's
    // id for the message below.
    missingId: {
      id = R2.id.iv_qrcode;
      ImageView qrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R2.id.my_account_rl;
      // Included layouts are fetched as plain Views, because their root type belongs to the nested
      // binding class rather than to this one.
      View myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates straight out and never passes
      // through this block's error path.
      AccountTopBarBinding myAccountBinding = AccountTopBarBinding.bind(myAccount);

      id = R2.id.tab_account_goal;
      View accountGoal = ViewBindings.findChildViewById(rootView, id);
      if (accountGoal == null) {
        break missingId;
      }
      AccountGoalBinding accountGoalBinding = AccountGoalBinding.bind(accountGoal);

      id = R2.id.tab_account_group_five;
      View accountGroupFive = ViewBindings.findChildViewById(rootView, id);
      if (accountGroupFive == null) {
        break missingId;
      }
      AccountGroupFiveBinding accountGroupFiveBinding = AccountGroupFiveBinding.bind(accountGroupFive);

      id = R2.id.tab_account_group_fl;
      // The frame layout is bound directly rather than through a nested binding. A view with this
      // id of another class throws ClassCastException, not the missing-view error.
      FrameLayout accountGroupFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountGroupFl == null) {
        break missingId;
      }

      id = R2.id.tab_account_group_four;
      View accountGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (accountGroupFour == null) {
        break missingId;
      }
      AccountGroupFourBinding accountGroupFourBinding = AccountGroupFourBinding.bind(accountGroupFour);

      id = R2.id.tab_account_group_one;
      View accountGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (accountGroupOne == null) {
        break missingId;
      }
      // This include and tab_account_group_one_test use different binding classes, so the two
      // fields are not interchangeable even though their names look alike.
      TabAccountGroupOneBinding accountGroupOneBinding = TabAccountGroupOneBinding.bind(accountGroupOne);

      id = R2.id.tab_account_group_one_test;
      View accountGroupOneTest = ViewBindings.findChildViewById(rootView, id);
      if (accountGroupOneTest == null) {
        break missingId;
      }
      AccountGroupBinding accountGroupOneTestBinding = AccountGroupBinding.bind(accountGroupOneTest);

      id = R2.id.tab_account_group_three;
      View accountGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (accountGroupThree == null) {
        break missingId;
      }
      AccountGroupThreeBinding accountGroupThreeBinding = AccountGroupThreeBinding.bind(accountGroupThree);

      id = R2.id.tab_account_group_two;
      View accountGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (accountGroupTwo == null) {
        break missingId;
      }
      AccountGroupTwoBinding accountGroupTwoBinding = AccountGroupTwoBinding.bind(accountGroupTwo);

      // scrollContent is rootView itself, the same object getRoot() returns. A root of another
      // class gets through the ten lookups above and only then throws ClassCastException here.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R2.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R2.id.topbar;
      // A view with this id that is not a BaseTalkTopBar throws ClassCastException at this cast.
      BaseTalkTopBar topbar = (BaseTalkTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R2.id.tv_debug;
      TextView tvDebug = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      // Arguments must match the private constructor's order exactly. root and scrollContent get
      // the same view.
      return new MainTabAccountBinding((ScrollView) rootView, qrcode, myAccountBinding,
          accountGoalBinding, accountGroupFiveBinding, accountGroupFl, accountGroupFourBinding,
          accountGroupOneBinding, accountGroupOneTestBinding, accountGroupThreeBinding,
          accountGroupTwoBinding, scrollContent, topView, topbar, tvDebug);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the tab_account_group_three layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up twenty child views by
 * id in a fixed order, casts each to its widget type and hands them with the root to the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first missing
 * id, so a binding exists only when all twenty views were found. The root must be a LinearLayout,
 * and all fields are final, so one binding describes one inflated tree.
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

public final class AccountGroupThreeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same view that was passed to bind; kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public view field after it are filled by bind from a child id and never
   * change afterward, so holders may keep the references for as long as the tree lives.
   */
  @NonNull
  public final ImageView myCertificateArrow;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final ImageView unitTestArrow;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final RelativeLayout rlClock;

  @NonNull
  public final RelativeLayout rlMyCertificate;

  @NonNull
  public final RelativeLayout rlMyaccountMyCollect;

  @NonNull
  public final RelativeLayout rlMygoal;

  @NonNull
  public final RelativeLayout rlPicturebook;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlUnitRecord;

  @NonNull
  public final RelativeLayout rlUnitTest;

  @NonNull
  public final RelativeLayout rlWordbook;

  @NonNull
  public final TextView tvMyCertificate;

  @NonNull
  public final TextView tvPictureView;

  @NonNull
  public final TextView tvPingyu;

  @NonNull
  public final TextView tvUnitRecordNew;

  @NonNull
  public final TextView tvUnitReport;

  @NonNull
  public final TextView tvUnitTest;

  @NonNull
  public final TextView tvUnitTestNew;

  /**
   * Private so that bind is the only way to build one; bind calls it only after every lookup
   * succeeded, which is why no argument is checked here. Parameter order must match the call in
   * bind, since many parameters share a type and a swap would still compile.
   */
  private AccountGroupThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myCertificateArrow, @NonNull ImageView unitArrow,
      @NonNull ImageView unitTestArrow, @NonNull ImageView redPoint,
      @NonNull RelativeLayout rlClock, @NonNull RelativeLayout rlMyCertificate,
      @NonNull RelativeLayout rlMyaccountMyCollect, @NonNull RelativeLayout rlMygoal,
      @NonNull RelativeLayout rlPicturebook, @NonNull RelativeLayout rlRemark,
      @NonNull RelativeLayout rlUnitRecord, @NonNull RelativeLayout rlUnitTest,
      @NonNull RelativeLayout rlWordbook, @NonNull TextView tvMyCertificate,
      @NonNull TextView tvPictureView, @NonNull TextView tvPingyu,
      @NonNull TextView tvUnitRecordNew, @NonNull TextView tvUnitReport,
      @NonNull TextView tvUnitTest, @NonNull TextView tvUnitTestNew) {
    this.rootView = rootView;
    this.myCertificateArrow = myCertificateArrow;
    this.unitArrow = unitArrow;
    this.unitTestArrow = unitTestArrow;
    this.redPoint = redPoint;
    this.rlClock = rlClock;
    this.rlMyCertificate = rlMyCertificate;
    this.rlMyaccountMyCollect = rlMyaccountMyCollect;
    this.rlMygoal = rlMygoal;
    this.rlPicturebook = rlPicturebook;
    this.rlRemark = rlRemark;
    this.rlUnitRecord = rlUnitRecord;
    this.rlUnitTest = rlUnitTest;
    this.rlWordbook = rlWordbook;
    this.tvMyCertificate = tvMyCertificate;
    this.tvPictureView = tvPictureView;
    this.tvPingyu = tvPingyu;
    this.tvUnitRecordNew = tvUnitRecordNew;
    this.tvUnitReport = tvUnitReport;
    this.tvUnitTest = tvUnitTest;
    this.tvUnitTestNew = tvUnitTestNew;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout_ attributes on
   * the layout's root element are not applied to it.
   */
  @NonNull
  public static AccountGroupThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGroupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value as the layout root rather than the parent,
    // which is the view bind needs; the parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.tab_account_group_three, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGroupThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the id that
    // was not found, and later ids are not searched. For example, if rl_clock is absent, the four
    // image lookups succeed, id becomes R.id.rl_clock, and the block exits there.
    missingId: {
      id = R.id.iv_my_certificate_arrow;
      ImageView myCertificateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myCertificateArrow == null) {
        break missingId;
      }

      id = R.id.iv_unit_arrow;
      ImageView unitArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unitArrow == null) {
        break missingId;
      }

      id = R.id.iv_unit_test_arrow;
      ImageView unitTestArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unitTestArrow == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_clock;
      RelativeLayout rlClock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClock == null) {
        break missingId;
      }

      id = R.id.rl_my_certificate;
      RelativeLayout rlMyCertificate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyCertificate == null) {
        break missingId;
      }

      // This id keeps its mixed-case spelling, rl_myaccount_MyCollect, which the field name does
      // not show.
      id = R.id.rl_myaccount_MyCollect;
      RelativeLayout rlMyaccountMyCollect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyaccountMyCollect == null) {
        break missingId;
      }

      id = R.id.rl_mygoal;
      RelativeLayout rlMygoal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMygoal == null) {
        break missingId;
      }

      id = R.id.rl_picturebook;
      RelativeLayout rlPicturebook = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPicturebook == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rl_unit_record;
      RelativeLayout rlUnitRecord = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUnitRecord == null) {
        break missingId;
      }

      id = R.id.rl_unit_test;
      RelativeLayout rlUnitTest = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUnitTest == null) {
        break missingId;
      }

      id = R.id.rl_wordbook;
      RelativeLayout rlWordbook = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWordbook == null) {
        break missingId;
      }

      id = R.id.tv_my_certificate;
      TextView tvMyCertificate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCertificate == null) {
        break missingId;
      }

      id = R.id.tv_picture_view;
      TextView tvPictureView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPictureView == null) {
        break missingId;
      }

      // The id has a double underscore, tv__pingyu, so a search for tv_pingyu in the layout finds
      // nothing.
      id = R.id.tv__pingyu;
      TextView tvPingyu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPingyu == null) {
        break missingId;
      }

      id = R.id.tv_unit_record_new;
      TextView tvUnitRecordNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRecordNew == null) {
        break missingId;
      }

      id = R.id.tv_unit_report;
      TextView tvUnitReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitReport == null) {
        break missingId;
      }

      id = R.id.tv_unit_test;
      TextView tvUnitTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTest == null) {
        break missingId;
      }

      id = R.id.tv_unit_test_new;
      TextView tvUnitTestNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTestNew == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a different type fails
      // here with a ClassCastException, not the missing-view message.
      return new AccountGroupThreeBinding((LinearLayout) rootView, myCertificateArrow, unitArrow,
          unitTestArrow, redPoint, rlClock, rlMyCertificate, rlMyaccountMyCollect, rlMygoal,
          rlPicturebook, rlRemark, rlUnitRecord, rlUnitTest, rlWordbook, tvMyCertificate,
          tvPictureView, tvPingyu, tvUnitRecordNew, tvUnitReport, tvUnitTest, tvUnitTestNew);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so in
    // the example above the message ends with id/rl_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

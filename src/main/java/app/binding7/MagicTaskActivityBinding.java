/*
 * Binds a screen layout with a LinearLayout root and fourteen required descendants: five image
 * views, three linear containers, two relative containers, a scroll view and three text views.
 * bind resolves them one at a time, each with the same check, and gives up at the first ID that
 * has no matching view, reporting it by resource name. Only after every lookup succeeds does it
 * call the private constructor, so any binding a caller holds has all fourteen fields set. Both
 * inflate overloads build the view tree from the layout and then run it through bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MagicTaskActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAns;

  @NonNull
  public final ImageView ivBottomBoxLight;

  @NonNull
  public final ImageView ivBoxUnder;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMagicTop;

  @NonNull
  public final LinearLayout llTasks;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomBox;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvBoxDec;

  @NonNull
  public final TextView tvMagicTaskTitle;

  @NonNull
  public final TextView tvMagicTime;

  /**
   * Private, and the argument order matches the field order, so each view passed in must sit in
   * the matching position. Swapping two views of the same type would compile but bind each to the
   * wrong field.
   */
  private MagicTaskActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAns,
      @NonNull ImageView ivBottomBoxLight, @NonNull ImageView ivBoxUnder, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMagicTop, @NonNull LinearLayout llTasks,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBottomBox,
      @NonNull ScrollView scrollview, @NonNull TextView tvBoxDec,
      @NonNull TextView tvMagicTaskTitle, @NonNull TextView tvMagicTime) {
    this.root = rootView;
    this.ivAns = ivAns;
    this.ivBottomBoxLight = ivBottomBoxLight;
    this.ivBoxUnder = ivBoxUnder;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llContent = llContent;
    this.llMagicTop = llMagicTop;
    this.llTasks = llTasks;
    this.rlBottom = rlBottom;
    this.rlBottomBox = rlBottomBox;
    this.scrollview = scrollview;
    this.tvBoxDec = tvBoxDec;
    this.tvMagicTaskTitle = tvMagicTaskTitle;
    this.tvMagicTime = tvMagicTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MagicTaskActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. If ivAns and ivBottomBoxLight
      // are found but iv_box_under is not, the block exits at the third check with id set to
      // R2.id.iv_box_under. The remaining eleven views are never searched.
      id = R2.id.iv_ans;
      ImageView ivAns = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAns == null) {
        break missingId;
      }

      id = R2.id.iv_bottom_box_light;
      ImageView ivBottomBoxLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBoxLight == null) {
        break missingId;
      }

      id = R2.id.iv_box_under;
      ImageView ivBoxUnder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBoxUnder == null) {
        break missingId;
      }

      id = R2.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R2.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R2.id.ll_content;
      // findChildViewById searches the whole tree below the root, so a view nested inside another
      // container, such as inside the scroll view, is still found by its ID.
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R2.id.ll_magic_top;
      LinearLayout llMagicTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMagicTop == null) {
        break missingId;
      }

      id = R2.id.ll_tasks;
      LinearLayout llTasks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTasks == null) {
        break missingId;
      }

      id = R2.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R2.id.rl_bottom_box;
      RelativeLayout rlBottomBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBox == null) {
        break missingId;
      }

      id = R2.id.scrollview;
      // Each cast trusts that the widget type in the layout matches the field type. A mismatch
      // throws a ClassCastException here rather than the missing-view error.
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R2.id.tv_box_dec;
      TextView tvBoxDec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoxDec == null) {
        break missingId;
      }

      id = R2.id.tv_magic_task_title;
      TextView tvMagicTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMagicTaskTitle == null) {
        break missingId;
      }

      id = R2.id.tv_magic_time;
      TextView tvMagicTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMagicTime == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a wrong root type surfaces only
      // once every child is present.
      return new MagicTaskActivityBinding((LinearLayout) rootView, ivAns, ivBottomBoxLight,
          ivBoxUnder, ivLeft, ivRight, llContent, llMagicTop, llTasks, rlBottom, rlBottomBox,
          scrollview, tvBoxDec, tvMagicTaskTitle, tvMagicTime);
    }
    // Resolving the resource name happens only when a view is missing, turning the numeric id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MagicTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no container layout parameters and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. Attachment is done explicitly,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.magic_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

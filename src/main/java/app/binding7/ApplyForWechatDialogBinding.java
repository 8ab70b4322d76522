/*
 * Wraps a dialog layout in a typed holder that exposes fifteen required children: a Button, a
 * close ImageView, title and subtitle TextViews, three numbered sets of index TextView, text
 * TextView and background View, and two plain Views named link1 and link2. inflate builds the tree
 * and passes its root to bind, which resolves every child by id and fails on the first one
 * missing. The holder only stores references and sets no text or listeners.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class ApplyForWechatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Comes from R.id.apply_for; a view of another type under that id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button applyButton;

  /**
   * Plain View references: bind checks only that these ids exist, not what kind of view sits
   * there.
   */
  @NonNull
  public final View bgIndex1;

  @NonNull
  public final View bgIndex2;

  @NonNull
  public final View bgIndex3;

  /**
   * Found under R.id.im_close. Field names here differ from the ids, for example text1Tv from
   * R.id.text1 and titleTv from R.id.tv_title, so search by id when editing the layout.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView index1Tv;

  @NonNull
  public final TextView index2Tv;

  @NonNull
  public final TextView index3Tv;

  @NonNull
  public final View link1;

  @NonNull
  public final View link2;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final TextView text2Tv;

  @NonNull
  public final TextView text3Tv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * All sixteen arguments are positional and many share the TextView or View type. An argument
   * swapped with another of the same type compiles but binds the wrong view, so keep the order in
   * step with the call in bind.
   */
  private ApplyForWechatDialogBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull View bgIndex1, @NonNull View bgIndex2, @NonNull View bgIndex3,
      @NonNull ImageView closeImage, @NonNull TextView index1Tv, @NonNull TextView index2Tv,
      @NonNull TextView index3Tv, @NonNull View link1, @NonNull View link2,
      @NonNull TextView text1Tv, @NonNull TextView text2Tv, @NonNull TextView text3Tv,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.root = rootView;
    this.applyButton = applyButton;
    this.bgIndex1 = bgIndex1;
    this.bgIndex2 = bgIndex2;
    this.bgIndex3 = bgIndex3;
    this.closeImage = closeImage;
    this.index1Tv = index1Tv;
    this.index2Tv = index2Tv;
    this.index3Tv = index3Tv;
    this.link1 = link1;
    this.link2 = link2;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.text3Tv = text3Tv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyForWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyForWechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog's own root, not parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apply_for_wechat_mini_program_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyForWechatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the alphabetical order of the ids, from apply_for to tv_title. id is
    // reassigned before each one, so after a break it names the first missing view and later ones
    // are never checked.
    missingId: {
      id = R.id.apply_for;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bg_index_1;
      View bgIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (bgIndex1 == null) {
        break missingId;
      }

      id = R.id.bg_index_2;
      View bgIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (bgIndex2 == null) {
        break missingId;
      }

      id = R.id.bg_index_3;
      View bgIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (bgIndex3 == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.index_1;
      TextView index1Tv = ViewBindings.findChildViewById(rootView, id);
      if (index1Tv == null) {
        break missingId;
      }

      id = R.id.index_2;
      TextView index2Tv = ViewBindings.findChildViewById(rootView, id);
      if (index2Tv == null) {
        break missingId;
      }

      id = R.id.index_3;
      TextView index3Tv = ViewBindings.findChildViewById(rootView, id);
      if (index3Tv == null) {
        break missingId;
      }

      id = R.id.link1;
      View link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link2;
      View link2 = ViewBindings.findChildViewById(rootView, id);
      if (link2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2Tv = ViewBindings.findChildViewById(rootView, id);
      if (text2Tv == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3Tv = ViewBindings.findChildViewById(rootView, id);
      if (text3Tv == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all fifteen
      // children were found.
      return new ApplyForWechatDialogBinding((LinearLayout) rootView, applyButton, bgIndex1,
          bgIndex2, bgIndex3, closeImage, index1Tv, index2Tv, index3Tv, link1, link2, text1Tv,
          text2Tv, text3Tv, subtitleTv, titleTv);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

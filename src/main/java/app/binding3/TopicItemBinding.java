/*
 * Binds the topic item layout: a LinearLayout root holding two ImageViews and a TextView. The
 * inflate overloads build the tree and pass it to bind. bind looks up the three ids in order and
 * throws, naming the first one missing, before any binding is built.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class TopicItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvTopicPic;

  /**
   * Both image fields share the ImageView type, so swapping them in the constructor call would
   * still compile; bind passes them in this field order.
   */
  @NonNull
  public final ImageView itemIvTopicSelected;

  @NonNull
  public final TextView itemTvTopicName;

  private TopicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvTopicPic,
      @NonNull ImageView itemIvTopicSelected, @NonNull TextView itemTvTopicName) {
    this.rootView = rootView;
    this.itemIvTopicPic = itemIvTopicPic;
    this.itemIvTopicSelected = itemIvTopicSelected;
    this.itemTvTopicName = itemTvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // Checked in field order; if both item_iv_topic_pic and item_tv_topic_name are missing, the
      // message names item_iv_topic_pic.
      id = R2.id.item_iv_topic_pic;
      ImageView itemIvTopicPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIvTopicPic == null) {
        break missingId;
      }

      id = R2.id.item_iv_topic_selected;
      ImageView itemIvTopicSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIvTopicSelected == null) {
        break missingId;
      }

      id = R2.id.item_tv_topic_name;
      TextView itemTvTopicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvTopicName == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new TopicItemBinding((LinearLayout) rootView, itemIvTopicPic, itemIvTopicSelected,
          itemTvTopicName);
    }
    // id still holds the id of the lookup that failed; its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

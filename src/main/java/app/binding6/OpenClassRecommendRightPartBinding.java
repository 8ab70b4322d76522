/*
 * Binds the right part of a recommended-course cell: cover image, time row and text, current and
 * struck-through original price, tag strip, teacher and title. inflate creates the layout and
 * hands its root to bind. bind looks up eight children by id in a fixed order and uses the root
 * RelativeLayout as container. It returns a binding with every field filled, or throws naming the
 * first child it could not find.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.openclass.view.StrikeThroughTextView;

/**
 * 推荐课程中cell的右边部分
 */
public final class OpenClassRecommendRightPartBinding implements ViewBinding {
  /**
   * Root RelativeLayout, also stored in container.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final WebImageView ivBookClassImg;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final StrikeThroughTextView originPrice;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SequentialLayout tags;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTime;

  private OpenClassRecommendRightPartBinding(@NonNull RelativeLayout rootLayout,
      @NonNull WebImageView ivBookClassImg, @NonNull LinearLayout llTime,
      @NonNull TextView nowPrice, @NonNull StrikeThroughTextView originPrice,
      @NonNull RelativeLayout container, @NonNull SequentialLayout tags,
      @NonNull TextView teacher, @NonNull TextView title, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.ivBookClassImg = ivBookClassImg;
    this.llTime = llTime;
    this.nowPrice = nowPrice;
    this.originPrice = originPrice;
    this.container = container;
    this.tags = tags;
    this.teacher = teacher;
    this.title = title;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassRecommendRightPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the caller owns adding getRoot() to a parent; when it is true,
   * parent must be non-null.
   */
  @NonNull
  public static OpenClassRecommendRightPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_class_recommend_right_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassRecommendRightPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Eight lookups run in order, with the container step in the middle. A layout missing only
    // title gets through the first six ids and is reported as title.
    missingId: {
      id = R.id.iv_bookClass_img;
      WebImageView ivBookClassImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassImg == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.nowPrice;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      StrikeThroughTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // Cast from the root; it assumes a RelativeLayout and does not change id.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tags;
      SequentialLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, giving the same instance as container.
      return new OpenClassRecommendRightPartBinding((RelativeLayout) rootView, ivBookClassImg,
          llTime, nowPrice, originPrice, container, tags, teacher, title, tvTime);
    }
    // getResourceName resolves the remembered id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

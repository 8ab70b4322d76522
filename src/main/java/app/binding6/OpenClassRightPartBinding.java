/*
 * Binds the right part of a course list cell: appointed count, baoingNum text, tag strip and
 * title, with the root RelativeLayout reused as container. inflate creates the layout and hands
 * its root to bind. bind looks up the four children in order and returns the binding, or throws
 * naming the first id not found.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;

import com.gardenor.basiclib.widget.SequentialLayout;

/**
 * 课程列表中cell的右边部分
 */
public final class OpenClassRightPartBinding implements ViewBinding {
  /**
   * Root of the cell part; the container field refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView appointedNum;

  /**
   * Bound from the id baoingnum, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView baoingNum;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SequentialLayout tags;

  @NonNull
  public final TextView title;

  private OpenClassRightPartBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView appointedNum, @NonNull TextView baoingNum,
      @NonNull RelativeLayout container, @NonNull SequentialLayout tags, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.appointedNum = appointedNum;
    this.baoingNum = baoingNum;
    this.container = container;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassRightPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static OpenClassRightPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_openclass_right_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassRightPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Checks run appointed_num, baoingnum, tags, then title. With tags missing, id is R.id.tags at
    // the break, and title is never looked up.
    missingId: {
      id = R.id.appointed_num;
      TextView appointedNum = ViewBindings.findChildViewById(rootView, id);
      if (appointedNum == null) {
        break missingId;
      }

      id = R.id.baoingnum;
      TextView baoingNum = ViewBindings.findChildViewById(rootView, id);
      if (baoingNum == null) {
        break missingId;
      }

      // Cast from the root; a root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tags;
      SequentialLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OpenClassRightPartBinding((RelativeLayout) rootView, appointedNum, baoingNum,
          container, tags, title);
    }
    // The message names the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

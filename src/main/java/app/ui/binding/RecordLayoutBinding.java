/*
 * Holds typed references to the views of the record_layout layout: a LinearLayout root holding an
 * image, a play layout, a RectangleProgressBar and a text view. bind resolves four children by ID
 * in a fixed order and throws on the first that is absent, so a returned binding has every field
 * set. recordLayout is the root itself. Callers can inflate the layout through either inflate
 * overload, which then goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import app.resources.R;

public final class RecordLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final LinearLayout playLayout;

  /**
   * Refers to the same view as root, because bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final LinearLayout recordLayout;

  @androidx.annotation.NonNull
  public final RectangleProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView textView;

  /**
   * The parameters follow the layout IDs, for example img, play and txt, while the fields they
   * fill are imageView, playLayout and textView.
   */
  private RecordLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView img,
      @androidx.annotation.NonNull LinearLayout play,
      @androidx.annotation.NonNull LinearLayout recordLayout,
      @androidx.annotation.NonNull RectangleProgressBar rectangleProgressbar,
      @androidx.annotation.NonNull TextView txt) {
    this.root = rootView;
    this.imageView = img;
    this.playLayout = play;
    this.recordLayout = recordLayout;
    this.progressBar = rectangleProgressbar;
    this.textView = txt;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static RecordLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that could not be resolved.
    int id;
    missingId: {
      id = R.id.img;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout playLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      // The root stands in for recordLayout without a lookup; a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout recordLayout = (LinearLayout) rootView;

      id = R.id.rectangle_progressbar;
      // The view under rectangle_progressbar must be a RectangleProgressBar; any other type throws
      // a ClassCastException rather than the missing-ID exception.
      RectangleProgressBar progressBar = (RectangleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RecordLayoutBinding((LinearLayout) rootView, imageView, playLayout, recordLayout,
          progressBar, textView);
    }
    // Reached only by a break: if img and play resolve but rectangle_progressbar does not, id is
    // that ID and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static RecordLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecordLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root is attached by hand
    // afterwards; attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

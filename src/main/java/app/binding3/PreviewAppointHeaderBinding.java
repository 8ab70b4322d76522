/*
 * Binds a header layout with a LinearLayout root to seven children: an avatar WebImageView, a
 * class type text inside its own LinearLayout, an edit LinearLayout, a nickname, a points count
 * text and an h5 support text. The inflate overloads inflate the layout and hand the root to bind.
 * bind fetches each child by id in a fixed order and builds the binding through the private
 * constructor only after all seven are present. This keeps every @NonNull field non-null. A root
 * missing any child makes bind throw NullPointerException instead of returning.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res.R2;

public final class PreviewAppointHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final TextView classType;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final LinearLayout editIcon;

  @NonNull
  public final TextView nickname;

  /**
   * The field name differs from its lookup id, tv_europe_pointnum, so searching the code by id
   * name will not find this field.
   */
  @NonNull
  public final TextView europePointNum;

  /**
   * Filled from the view with id tv_h5_support.
   */
  @NonNull
  public final TextView h5Support;

  private PreviewAppointHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView avatar, @NonNull TextView classType,
      @NonNull LinearLayout classTypeLayout, @NonNull LinearLayout editIcon,
      @NonNull TextView nickname, @NonNull TextView europePointNum, @NonNull TextView h5Support) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.classType = classType;
    this.classTypeLayout = classTypeLayout;
    this.editIcon = editIcon;
    this.nickname = nickname;
    this.europePointNum = europePointNum;
    this.h5Support = h5Support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAppointHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The views are checked in the order they are declared as fields, from avatar through
    // h5Support. With two absent views, for example classTypeLayout and nickname, only
    // classTypeLayout is named, because the break happens before nickname is searched.
    missingId: {
      id = R2.id.avatar;
      // The lookup is generic, so a view with this id that is not a WebImageView fails with
      // ClassCastException at this assignment rather than giving null.
      WebImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R2.id.classType;
      TextView classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R2.id.classTypeLayout;
      LinearLayout classTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R2.id.editIcon;
      LinearLayout editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R2.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R2.id.tv_europe_pointnum;
      TextView europePointNum = ViewBindings.findChildViewById(rootView, id);
      if (europePointNum == null) {
        break missingId;
      }

      id = R2.id.tv_h5_support;
      TextView h5Support = ViewBindings.findChildViewById(rootView, id);
      if (h5Support == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PreviewAppointHeaderBinding((LinearLayout) rootView, avatar, classType,
          classTypeLayout, editIcon, nickname, europePointNum, h5Support);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreviewAppointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAppointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. The inflated root comes back even when parent is
    // non-null.
    View root = inflater.inflate(R2.layout.preview_appoint_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

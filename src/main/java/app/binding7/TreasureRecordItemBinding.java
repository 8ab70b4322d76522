/*
 * Wraps the item_treasure_record layout so callers can reach its credit, time and title text views
 * and its line1 view without repeated lookups. The inflate entry points inflate the layout
 * unattached, attach it to a parent only when asked, and then call bind, which can also wrap a
 * tree inflated elsewhere. bind checks each ID in turn and throws naming the first one absent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

/**
 * Binds R2.layout.item_treasure_record with a RelativeLayout root. All four child views are
 * required, so bind either returns a complete binding or throws.
 */
public final class TreasureRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView credit;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, after all four lookups have succeeded.
   */
  private TreasureRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView credit,
      @NonNull View line1, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.credit = credit;
    this.line1 = line1;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TreasureRecordItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root; a parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R2.layout.item_treasure_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureRecordItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      // The order is credit, line1, time, title. For example, a tree missing both time and title
      // reports time.
      id = R2.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R2.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R2.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R2.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TreasureRecordItemBinding((RelativeLayout) rootView, credit, line1, time, title);
    }
    // Resolves the failed ID to its resource name for the message; id is always the last ID tried,
    // because each lookup assigns it first.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

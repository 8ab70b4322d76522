/*
 * Binds the activity_unit_knowledge layout: two LinearLayouts, a ScrollView and a TextView found
 * under R2 ids. inflate passes the inflated root to bind. bind looks the four views up in order
 * and either returns a binding holding all of them with the LinearLayout root, or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class UnitKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContainer, llUnitLevel and scrollView are each cast in bind to the type declared here, so
   * the layout must use those widget types under ll_container, ll_unit_level and scroll_view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUnitLevel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvUnitName;

  private UnitKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llUnitLevel, @NonNull ScrollView scrollView,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llUnitLevel = llUnitLevel;
    this.scrollView = scrollView;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the one-argument inflate, layout_ attributes on the root element
    // are not turned into layout params.
    View root = inflater.inflate(R2.layout.activity_unit_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitKnowledgeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Lookups stop at the first null: if ll_unit_level is missing, scroll_view and tv_unit_name
    // are never searched and the error names ll_unit_level.
    missingId: {
      id = R2.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R2.id.ll_unit_level;
      LinearLayout llUnitLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnitLevel == null) {
        break missingId;
      }

      id = R2.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R2.id.tv_unit_name;
      TextView tvUnitName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new UnitKnowledgeBinding((LinearLayout) rootView, llContainer, llUnitLevel,
          scrollView, tvUnitName);
    }
    // getResourceName yields the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

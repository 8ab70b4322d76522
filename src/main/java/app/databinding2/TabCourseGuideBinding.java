/*
 * Binds the tab_course_guide layout: a RelativeLayout root holding a Button, a BaseTalkTopBar and
 * three ImageViews, all required. inflate builds the tree and passes it to bind, which finds the
 * five children in a fixed order. bind stores them with the root, which is also exposed as
 * tabCourseGuideRl. If any child is missing, bind throws and names the first one not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import resources.R;

public final class TabCourseGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final BaseTalkTopBar defTitle;

  @NonNull
  public final ImageView guideBuy;

  @NonNull
  public final ImageView guideBuyTxt;

  @NonNull
  public final ImageView guideHistory;

  /**
   * Holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout tabCourseGuideRl;

  private TabCourseGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKnow,
      @NonNull BaseTalkTopBar defTitle, @NonNull ImageView guideBuy,
      @NonNull ImageView guideBuyTxt, @NonNull ImageView guideHistory,
      @NonNull RelativeLayout tabCourseGuideRl) {
    this.root = rootView;
    this.btnKnow = btnKnow;
    this.defTitle = defTitle;
    this.guideBuy = guideBuy;
    this.guideBuyTxt = guideBuyTxt;
    this.guideHistory = guideHistory;
    this.tabCourseGuideRl = tabCourseGuideRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is always the layout's top view. Adding to parent happens
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseGuideBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Order is btn_know, def_title, guide_buy, guide_buy_txt, guide_history. For example, if
    // guide_buy_txt and guide_history are both absent, id holds R.id.guide_buy_txt when the block
    // exits.
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.def_title;
      // The found view is cast to BaseTalkTopBar on assignment, so a def_title view of another
      // class throws ClassCastException rather than the missing-view message.
      BaseTalkTopBar defTitle = ViewBindings.findChildViewById(rootView, id);
      if (defTitle == null) {
        break missingId;
      }

      id = R.id.guide_buy;
      ImageView guideBuy = ViewBindings.findChildViewById(rootView, id);
      if (guideBuy == null) {
        break missingId;
      }

      id = R.id.guide_buy_txt;
      ImageView guideBuyTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBuyTxt == null) {
        break missingId;
      }

      id = R.id.guide_history;
      ImageView guideHistory = ViewBindings.findChildViewById(rootView, id);
      if (guideHistory == null) {
        break missingId;
      }

      // No lookup is needed for the root; a top element that is not a RelativeLayout fails at this
      // cast.
      RelativeLayout tabCourseGuideRl = (RelativeLayout) rootView;

      return new TabCourseGuideBinding((RelativeLayout) rootView, btnKnow, defTitle, guideBuy,
          guideBuyTxt, guideHistory, tabCourseGuideRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

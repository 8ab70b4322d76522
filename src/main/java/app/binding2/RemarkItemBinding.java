/*
 * Binds one row of the remark list: a user image, teacher name, class time, lesson title and
 * content, a read tag and a divider, all inside a linear root. bind requires all seven children
 * and checks them in that fixed order, so a layout missing several of them reports only the first.
 * Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class RemarkItemBinding implements ViewBinding {
  /**
   * The row's outermost view; bind casts rootView to it without a check, so the row layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final WebImageView userImage;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView classTimeText;

  @NonNull
  public final TextView lessonContentText;

  @NonNull
  public final TextView lessonTitleText;

  @NonNull
  public final TextView readTagText;

  /**
   * Typed as plain View, so a view of any class with id view_divider satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  private RemarkItemBinding(@NonNull LinearLayout rootLayout,
                            @NonNull WebImageView userimg,
                            @NonNull TextView teaName,
                            @NonNull TextView classTime,
                            @NonNull TextView lessionContent,
                            @NonNull TextView lessionTitle,
                            @NonNull TextView remarklist_readtag,
                            @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.userImage = userimg;
    this.teacherNameText = teaName;
    this.classTimeText = classTime;
    this.lessonContentText = lessionContent;
    this.lessonTitleText = lessionTitle;
    this.readTagText = remarklist_readtag;
    this.dividerView = divider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the view is added by addView only when requested,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_remarklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed check jump past the return to the error path, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.img_itemRemark_userimg;
      WebImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg != null) {
        id = R.id.tv_itemCourse_teaName;
        TextView teaName = ViewBindings.findChildViewById(rootView, id);
        if (teaName != null) {
          id = R.id.tv_remarList_classTime;
          TextView classTime = ViewBindings.findChildViewById(rootView, id);
          if (classTime != null) {
            id = R.id.tv_remarList_lessionContent;
            TextView lessionContent = ViewBindings.findChildViewById(rootView, id);
            if (lessionContent != null) {
              id = R.id.tv_remarList_lessionTitle;
              TextView lessionTitle = ViewBindings.findChildViewById(rootView, id);
              if (lessionTitle != null) {
                // Example: when the first five lookups succeed and tv_remarklist_readtag is
                // absent, id holds R.id.tv_remarklist_readtag at the break, and the exception
                // message ends with that resource's full name.
                id = R.id.tv_remarklist_readtag;
                TextView remarklist_readtag = ViewBindings.findChildViewById(rootView, id);
                if (remarklist_readtag != null) {
                  id = R.id.view_divider;
                  View divider = ViewBindings.findChildViewById(rootView, id);
                  if (divider != null) {
                    // Only reached once all seven references are non-null, which is what lets
                    // every field be marked NonNull.
                    return new RemarkItemBinding((LinearLayout) rootView, userimg, teaName, classTime, lessionContent, lessionTitle, remarklist_readtag, divider);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

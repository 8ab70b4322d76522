/*
 * Binds the teacher detail comment layout, a RelativeLayout root, to its tag layout and comment
 * count text. The inflate methods pass the inflated root to bind. bind looks up the two children
 * in order and throws a NullPointerException naming the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;

import app.res.R2;

public final class TeacherDetailCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from teacher_tags and typed SequentialLayout.
   */
  @NonNull
  public final SequentialLayout teacherTags;

  /**
   * Bound from tv_teadetail_commentNum.
   */
  @NonNull
  public final TextView commentNum;

  private TeacherDetailCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull SequentialLayout teacherTags, @NonNull TextView commentNum) {
    this.rootView = rootView;
    this.teacherTags = teacherTags;
    this.commentNum = commentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R2.layout.activity_teacher_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.teacher_tags;
      SequentialLayout teacherTags = ViewBindings.findChildViewById(rootView, id);
      if (teacherTags == null) {
        break missingId;
      }

      id = R2.id.tv_teadetail_commentNum;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type fails with ClassCastException.
      return new TeacherDetailCommentBinding((RelativeLayout) rootView, teacherTags, commentNum);
    }
    // id still holds the ID whose lookup broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

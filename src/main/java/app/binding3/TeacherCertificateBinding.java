/*
 * Binds the activity_teacher_info_detail_certificate layout, whose LinearLayout root must contain
 * an ImageView under teacher_info_certificate_viewer. The inflate methods inflate that layout and
 * hand the root to bind. bind either returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeacherCertificateBinding implements ViewBinding
{
  /**
   * Bound to teacher_info_certificate_viewer; any ImageView subclass found there is accepted.
   */
  @NonNull
  public final ImageView certificateViewer;

  @NonNull
  private final LinearLayout rootView;

  private TeacherCertificateBinding(@NonNull LinearLayout rootView, @NonNull ImageView certificateViewer) {
    this.rootView = rootView;
    this.certificateViewer = certificateViewer;
  }

  @NonNull
  public static TeacherCertificateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.teacher_info_certificate_viewer;
      ImageView certificateViewer = ViewBindings.findChildViewById(rootView, id);
      if(certificateViewer == null) {
        break missingId;
      }

      // Casting the root happens only after the lookup, so a root that is not a LinearLayout
      // throws ClassCastException only once the viewer has been found.
      return new TeacherCertificateBinding((LinearLayout) rootView, certificateViewer);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeacherCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TeacherCertificateBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; this is the only layout these methods inflate.
    // A parent, when given, supplies layout params, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_teacher_info_detail_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

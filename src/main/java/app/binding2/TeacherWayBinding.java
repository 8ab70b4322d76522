/*
 * Wraps the tree inflated from one layout whose root is a RelativeLayout, and exposes thirty-six
 * of its child views as final fields: a button, text inputs, images, text labels and nested
 * containers. The two inflate methods chain down to the three-argument form, which inflates the
 * root, attaches it if asked and passes it to bind. bind finds every id from the root in a fixed
 * order before it calls the private constructor, so no field of a returned binding is null. The
 * first id it cannot find is named in a thrown NullPointerException. The binding only holds
 * references and sets no view state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

/**
 * The fields are declared and looked up grouped by widget type, in alphabetical order of field
 * name. The constructor is private, so bind is the only way to get an instance.
 */
public final class TeacherWayBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot as a RelativeLayout rather than a
   * bare View.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * btnMethodOk and flBtnMethodOk are found by separate lookups, and neither is taken from the
   * other. Both ids must therefore be present in the layout.
   */
  @NonNull
  public final Button btnMethodOk;

  /**
   * The two EditText fields are the only editable views here. Text is read through these
   * references, and the binding keeps no copy of what was entered.
   */
  @NonNull
  public final EditText editMethodQq;

  @NonNull
  public final EditText editMethodSkype;

  @NonNull
  public final FrameLayout flBtnMethodOk;

  /**
   * Ten ImageView fields follow. They are plain android.widget.ImageView, unlike the WebImageView
   * fields in the other bindings of this package.
   */
  @NonNull
  public final ImageView ivCheckboxNophone;

  @NonNull
  public final ImageView ivCorrectionDuly;

  @NonNull
  public final ImageView ivCorrectionRightnow;

  @NonNull
  public final ImageView ivDaike;

  @NonNull
  public final ImageView ivMethodCheckboxAc;

  @NonNull
  public final ImageView ivMethodCheckboxPhone;

  @NonNull
  public final ImageView ivMethodCheckboxQq;

  @NonNull
  public final ImageView ivMethodCheckboxSkype;

  @NonNull
  public final ImageView ivNoSelfIntroduction;

  @NonNull
  public final ImageView ivSelfIntroduction;

  /**
   * Several container fields share a suffix with an ImageView or TextView field, such as llDaike,
   * ivDaike and tvDaike. The binding holds each as an independent reference and does not record
   * which view sits inside which.
   */
  @NonNull
  public final LinearLayout llCorrectionDuly;

  @NonNull
  public final LinearLayout llCorrectionRightnow;

  @NonNull
  public final LinearLayout llDaike;

  @NonNull
  public final LinearLayout llSelectMethod;

  @NonNull
  public final LinearLayout llSelfIntro;

  @NonNull
  public final LinearLayout llSelfNoIntro;

  /**
   * There are nine RelativeLayout fields, each found by its own id and kept apart from the root
   * RelativeLayout held in root.
   */
  @NonNull
  public final RelativeLayout rlCorrectionDuly;

  @NonNull
  public final RelativeLayout rlCorrectionRightnow;

  @NonNull
  public final RelativeLayout rlMethodHasAc;

  @NonNull
  public final RelativeLayout rlMethodHasPhone;

  @NonNull
  public final RelativeLayout rlMethodHasQq;

  @NonNull
  public final RelativeLayout rlMethodHasSkype;

  @NonNull
  public final RelativeLayout rlMethodNoPhone;

  @NonNull
  public final RelativeLayout rlNoSelfIntroduction;

  @NonNull
  public final RelativeLayout rlSelfIntroduction;

  /**
   * The seven TextView fields end the list and are the last group checked in bind. A layout
   * missing one of them fails only after every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView tvDaike;

  @NonNull
  public final TextView tvMethodNophone;

  @NonNull
  public final TextView tvMethodPhone;

  @NonNull
  public final TextView tvMethodTitleAc;

  @NonNull
  public final TextView tvMethodTitlePhone;

  @NonNull
  public final TextView tvMethodTitleQq;

  @NonNull
  public final TextView tvMethodTitleSkype;

  /**
   * The constructor takes all thirty-seven references by position, and many parameters share a
   * type. Swapping two of the same type in the call from bind would still compile but would wire
   * each field to the wrong view, so the argument order in bind must match this list.
   */
  private TeacherWayBinding(@NonNull RelativeLayout root, @NonNull Button btnMethodOk,
      @NonNull EditText editMethodQq, @NonNull EditText editMethodSkype,
      @NonNull FrameLayout flBtnMethodOk, @NonNull ImageView ivCheckboxNophone,
      @NonNull ImageView ivCorrectionDuly, @NonNull ImageView ivCorrectionRightnow,
      @NonNull ImageView ivDaike, @NonNull ImageView ivMethodCheckboxAc,
      @NonNull ImageView ivMethodCheckboxPhone, @NonNull ImageView ivMethodCheckboxQq,
      @NonNull ImageView ivMethodCheckboxSkype, @NonNull ImageView ivNoSelfIntroduction,
      @NonNull ImageView ivSelfIntroduction, @NonNull LinearLayout llCorrectionDuly,
      @NonNull LinearLayout llCorrectionRightnow, @NonNull LinearLayout llDaike,
      @NonNull LinearLayout llSelectMethod, @NonNull LinearLayout llSelfIntro,
      @NonNull LinearLayout llSelfNoIntro, @NonNull RelativeLayout rlCorrectionDuly,
      @NonNull RelativeLayout rlCorrectionRightnow, @NonNull RelativeLayout rlMethodHasAc,
      @NonNull RelativeLayout rlMethodHasPhone, @NonNull RelativeLayout rlMethodHasQq,
      @NonNull RelativeLayout rlMethodHasSkype, @NonNull RelativeLayout rlMethodNoPhone,
      @NonNull RelativeLayout rlNoSelfIntroduction, @NonNull RelativeLayout rlSelfIntroduction,
      @NonNull TextView tvDaike, @NonNull TextView tvMethodNophone,
      @NonNull TextView tvMethodPhone, @NonNull TextView tvMethodTitleAc,
      @NonNull TextView tvMethodTitlePhone, @NonNull TextView tvMethodTitleQq,
      @NonNull TextView tvMethodTitleSkype) {
    // These are plain assignments in parameter order. No view is touched, so visibility, text and
    // listeners stay as the layout set them.
    this.root = root;
    this.btnMethodOk = btnMethodOk;
    this.editMethodQq = editMethodQq;
    this.editMethodSkype = editMethodSkype;
    this.flBtnMethodOk = flBtnMethodOk;
    this.ivCheckboxNophone = ivCheckboxNophone;
    this.ivCorrectionDuly = ivCorrectionDuly;
    this.ivCorrectionRightnow = ivCorrectionRightnow;
    this.ivDaike = ivDaike;
    this.ivMethodCheckboxAc = ivMethodCheckboxAc;
    this.ivMethodCheckboxPhone = ivMethodCheckboxPhone;
    this.ivMethodCheckboxQq = ivMethodCheckboxQq;
    this.ivMethodCheckboxSkype = ivMethodCheckboxSkype;
    this.ivNoSelfIntroduction = ivNoSelfIntroduction;
    this.ivSelfIntroduction = ivSelfIntroduction;
    this.llCorrectionDuly = llCorrectionDuly;
    this.llCorrectionRightnow = llCorrectionRightnow;
    this.llDaike = llDaike;
    this.llSelectMethod = llSelectMethod;
    this.llSelfIntro = llSelfIntro;
    this.llSelfNoIntro = llSelfNoIntro;
    this.rlCorrectionDuly = rlCorrectionDuly;
    this.rlCorrectionRightnow = rlCorrectionRightnow;
    this.rlMethodHasAc = rlMethodHasAc;
    this.rlMethodHasPhone = rlMethodHasPhone;
    this.rlMethodHasQq = rlMethodHasQq;
    this.rlMethodHasSkype = rlMethodHasSkype;
    this.rlMethodNoPhone = rlMethodNoPhone;
    this.rlNoSelfIntroduction = rlNoSelfIntroduction;
    this.rlSelfIntroduction = rlSelfIntroduction;
    this.tvDaike = tvDaike;
    this.tvMethodNophone = tvMethodNophone;
    this.tvMethodPhone = tvMethodPhone;
    this.tvMethodTitleAc = tvMethodTitleAc;
    this.tvMethodTitlePhone = tvMethodTitlePhone;
    this.tvMethodTitleQq = tvMethodTitleQq;
    this.tvMethodTitleSkype = tvMethodTitleSkype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflating without a parent means the layout_ attributes on the root tag are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  public static TeacherWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives layout params that suit the parent,
    // and the return value stays the layout root. bind needs that root, and attaching inside
    // inflate would return parent instead.
    View root = inflater.inflate(R2.layout.activity_teacherway, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a view inflated elsewhere, as long as its tree holds all thirty-six ids and its
   * root is a RelativeLayout.
   */
  @NonNull
  public static TeacherWayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is written before each search, so a break out of the labelled block leaves id
            // holding the first id that was not found. Lookups run in field order: if iv_daike and
            // tv_daike were both missing, the exception would name iv_daike, and tv_daike would
            // never be checked.
            id = R2.id.btn_method_ok;
            // findChildViewById is generic and takes Button as its type from the assignment. A
            // view of another class under this id therefore throws ClassCastException here rather
            // than returning null.
            Button btnMethodOk = ViewBindings.findChildViewById(rootView, id);
            if (btnMethodOk == null) {
                break missingId;
            }

            id = R2.id.edit_method_qq;
            EditText editMethodQq = ViewBindings.findChildViewById(rootView, id);
            if (editMethodQq == null) {
                break missingId;
            }

            id = R2.id.edit_method_skype;
            EditText editMethodSkype = ViewBindings.findChildViewById(rootView, id);
            if (editMethodSkype == null) {
                break missingId;
            }

            id = R2.id.fl_btn_method_ok;
            FrameLayout flBtnMethodOk = ViewBindings.findChildViewById(rootView, id);
            if (flBtnMethodOk == null) {
                break missingId;
            }

            id = R2.id.iv_checkbox_nophone;
            ImageView ivCheckboxNophone = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckboxNophone == null) {
                break missingId;
            }

            id = R2.id.iv_correction_duly;
            ImageView ivCorrectionDuly = ViewBindings.findChildViewById(rootView, id);
            if (ivCorrectionDuly == null) {
                break missingId;
            }

            id = R2.id.iv_correction_rightnow;
            ImageView ivCorrectionRightnow = ViewBindings.findChildViewById(rootView, id);
            if (ivCorrectionRightnow == null) {
                break missingId;
            }

            id = R2.id.iv_daike;
            ImageView ivDaike = ViewBindings.findChildViewById(rootView, id);
            if (ivDaike == null) {
                break missingId;
            }

            id = R2.id.iv_method_checkbox_ac;
            ImageView ivMethodCheckboxAc = ViewBindings.findChildViewById(rootView, id);
            if (ivMethodCheckboxAc == null) {
                break missingId;
            }

            id = R2.id.iv_method_checkbox_phone;
            ImageView ivMethodCheckboxPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivMethodCheckboxPhone == null) {
                break missingId;
            }

            id = R2.id.iv_method_checkbox_qq;
            ImageView ivMethodCheckboxQq = ViewBindings.findChildViewById(rootView, id);
            if (ivMethodCheckboxQq == null) {
                break missingId;
            }

            id = R2.id.iv_method_checkbox_skype;
            ImageView ivMethodCheckboxSkype = ViewBindings.findChildViewById(rootView, id);
            if (ivMethodCheckboxSkype == null) {
                break missingId;
            }

            id = R2.id.iv_no_self_introduction;
            ImageView ivNoSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (ivNoSelfIntroduction == null) {
                break missingId;
            }

            id = R2.id.iv_self_introduction;
            ImageView ivSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfIntroduction == null) {
                break missingId;
            }

            // Every view is looked up from rootView, not from the container it sits in. If a
            // container is present but a view inside it has been renamed, bind still fails on the
            // renamed id.
            id = R2.id.ll_correction_duly;
            LinearLayout llCorrectionDuly = ViewBindings.findChildViewById(rootView, id);
            if (llCorrectionDuly == null) {
                break missingId;
            }

            id = R2.id.ll_correction_rightnow;
            LinearLayout llCorrectionRightnow = ViewBindings.findChildViewById(rootView, id);
            if (llCorrectionRightnow == null) {
                break missingId;
            }

            id = R2.id.ll_daike;
            LinearLayout llDaike = ViewBindings.findChildViewById(rootView, id);
            if (llDaike == null) {
                break missingId;
            }

            id = R2.id.ll_select_method;
            LinearLayout llSelectMethod = ViewBindings.findChildViewById(rootView, id);
            if (llSelectMethod == null) {
                break missingId;
            }

            id = R2.id.ll_self_intro;
            LinearLayout llSelfIntro = ViewBindings.findChildViewById(rootView, id);
            if (llSelfIntro == null) {
                break missingId;
            }

            id = R2.id.ll_self_no_intro;
            LinearLayout llSelfNoIntro = ViewBindings.findChildViewById(rootView, id);
            if (llSelfNoIntro == null) {
                break missingId;
            }

            id = R2.id.rl_correction_duly;
            RelativeLayout rlCorrectionDuly = ViewBindings.findChildViewById(rootView, id);
            if (rlCorrectionDuly == null) {
                break missingId;
            }

            id = R2.id.rl_correction_rightnow;
            RelativeLayout rlCorrectionRightnow = ViewBindings.findChildViewById(rootView, id);
            if (rlCorrectionRightnow == null) {
                break missingId;
            }

            id = R2.id.rl_method_has_ac;
            RelativeLayout rlMethodHasAc = ViewBindings.findChildViewById(rootView, id);
            if (rlMethodHasAc == null) {
                break missingId;
            }

            id = R2.id.rl_method_has_phone;
            RelativeLayout rlMethodHasPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlMethodHasPhone == null) {
                break missingId;
            }

            id = R2.id.rl_method_has_qq;
            RelativeLayout rlMethodHasQq = ViewBindings.findChildViewById(rootView, id);
            if (rlMethodHasQq == null) {
                break missingId;
            }

            id = R2.id.rl_method_has_skype;
            RelativeLayout rlMethodHasSkype = ViewBindings.findChildViewById(rootView, id);
            if (rlMethodHasSkype == null) {
                break missingId;
            }

            id = R2.id.rl_method_no_phone;
            RelativeLayout rlMethodNoPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlMethodNoPhone == null) {
                break missingId;
            }

            id = R2.id.rl_no_self_introduction;
            RelativeLayout rlNoSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (rlNoSelfIntroduction == null) {
                break missingId;
            }

            id = R2.id.rl_self_introduction;
            RelativeLayout rlSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (rlSelfIntroduction == null) {
                break missingId;
            }

            id = R2.id.tv_daike;
            TextView tvDaike = ViewBindings.findChildViewById(rootView, id);
            if (tvDaike == null) {
                break missingId;
            }

            id = R2.id.tv_method_nophone;
            TextView tvMethodNophone = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodNophone == null) {
                break missingId;
            }

            id = R2.id.tv_method_phone;
            TextView tvMethodPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodPhone == null) {
                break missingId;
            }

            id = R2.id.tv_method_title_ac;
            TextView tvMethodTitleAc = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTitleAc == null) {
                break missingId;
            }

            id = R2.id.tv_method_title_phone;
            TextView tvMethodTitlePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTitlePhone == null) {
                break missingId;
            }

            id = R2.id.tv_method_title_qq;
            TextView tvMethodTitleQq = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTitleQq == null) {
                break missingId;
            }

            id = R2.id.tv_method_title_skype;
            TextView tvMethodTitleSkype = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodTitleSkype == null) {
                break missingId;
            }

            // This line runs only after all thirty-six lookups returned a view. The cast of
            // rootView is the last check, and it throws ClassCastException if the layout root is
            // not a RelativeLayout.
            return new TeacherWayBinding((RelativeLayout) rootView, btnMethodOk, editMethodQq,
                    editMethodSkype, flBtnMethodOk, ivCheckboxNophone, ivCorrectionDuly,
                    ivCorrectionRightnow, ivDaike, ivMethodCheckboxAc, ivMethodCheckboxPhone,
                    ivMethodCheckboxQq, ivMethodCheckboxSkype, ivNoSelfIntroduction,
                    ivSelfIntroduction, llCorrectionDuly, llCorrectionRightnow, llDaike,
                    llSelectMethod, llSelfIntro, llSelfNoIntro, rlCorrectionDuly,
                    rlCorrectionRightnow, rlMethodHasAc, rlMethodHasPhone, rlMethodHasQq,
                    rlMethodHasSkype, rlMethodNoPhone, rlNoSelfIntroduction, rlSelfIntroduction,
                    tvDaike, tvMethodNophone, tvMethodPhone, tvMethodTitleAc, tvMethodTitlePhone,
                    tvMethodTitleQq, tvMethodTitleSkype);
        }
        // The failing int is turned back into its resource name for the message. The failure is
        // thrown as NullPointerException, so a caller that wants to catch it must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

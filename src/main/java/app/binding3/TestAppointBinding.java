/*
 * Gives callers typed references to the views of the activity_test_appoint layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each of twenty-one children by id in a fixed order and passes them, with the cast root, to
 * the private constructor. If any child is absent, bind throws a NullPointerException naming that
 * id, so a caller never holds a partly filled binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

import com.gardenor.bespoke.view.ArrowLine;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the root and its required children; every field is final and non-null once bind has
 * returned.
 */
public final class TestAppointBinding implements ViewBinding
 {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout root;
  
  @NonNull
  public final ArrowLine arrowLine;
  
  @NonNull
  public final ConstraintLayout clAiTips;
  
  /**
   * Declared as plain View, so the view with this id can be of any view type without failing the
   * cast on assignment.
   */
  @NonNull
  public final View enLine;
  
  @NonNull
  public final TagFlowLayout enNameTags;
  
  @NonNull
  public final EditText etEnNick;
  
  @NonNull
  public final TextView hint;
  
  @NonNull
  public final ImageView ivIconBell;
  
  @NonNull
  public final ImageView ivManName;
  
  @NonNull
  public final ImageView ivWomanName;
  
  @NonNull
  public final LinearLayout llPickName;
  
  @NonNull
  public final LinearLayout llTopBar;
  
  @NonNull
  public final RelativeLayout rlLearnMore;
  
  @NonNull
  public final RelativeLayout rlMenSel;
  
  @NonNull
  public final RelativeLayout rlWomenSel;
  
  /**
   * A LinearLayout child found by the id root_en_name; it is a separate view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootEnName;
  
  @NonNull
  public final Button testAppointSucSave;
  
  @NonNull
  public final TextView tvChangeTags;
  
  @NonNull
  public final TextView tvLearnMore;
  
  @NonNull
  public final TextView tvNameTitle;
  
  @NonNull
  public final TextView tvSelectClassMethod;
  
  @NonNull
  public final TextView tvTeacherWarning;
  
  /**
   * Private so instances come only from bind, after every argument has been checked there; it only
   * stores the references.
   */
  private TestAppointBinding(@NonNull RelativeLayout root, @NonNull ArrowLine arrowLine,
      @NonNull ConstraintLayout clAiTips, @NonNull View enLine, @NonNull TagFlowLayout enNameTags,
      @NonNull EditText etEnNick, @NonNull TextView hint, @NonNull ImageView ivIconBell,
      @NonNull ImageView ivManName, @NonNull ImageView ivWomanName,
      @NonNull LinearLayout llPickName, @NonNull LinearLayout llTopBar,
      @NonNull RelativeLayout rlLearnMore, @NonNull RelativeLayout rlMenSel,
      @NonNull RelativeLayout rlWomenSel, @NonNull LinearLayout rootEnName,
      @NonNull Button testAppointSucSave, @NonNull TextView tvChangeTags,
      @NonNull TextView tvLearnMore, @NonNull TextView tvNameTitle,
      @NonNull TextView tvSelectClassMethod, @NonNull TextView tvTeacherWarning) {
    this.root = root;
    this.arrowLine = arrowLine;
    this.clAiTips = clAiTips;
    this.enLine = enLine;
    this.enNameTags = enNameTags;
    this.etEnNick = etEnNick;
    this.hint = hint;
    this.ivIconBell = ivIconBell;
    this.ivManName = ivManName;
    this.ivWomanName = ivWomanName;
    this.llPickName = llPickName;
    this.llTopBar = llTopBar;
    this.rlLearnMore = rlLearnMore;
    this.rlMenSel = rlMenSel;
    this.rlWomenSel = rlWomenSel;
    this.rootEnName = rootEnName;
    this.testAppointSucSave = testAppointSucSave;
    this.tvChangeTags = tvChangeTags;
    this.tvLearnMore = tvLearnMore;
    this.tvNameTitle = tvNameTitle;
    this.tvSelectClassMethod = tvSelectClassMethod;
    this.tvTeacherWarning = tvTeacherWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Resolves the children in the order they are listed; the first one missing decides which id the
   * exception reports, even if later ones are missing too.
   */
  @NonNull
  public static TestAppointBinding bind(@NonNull View view) {
    // Set to each id before its lookup, so on a break it still names the view that failed; it sits
    // outside the block so the code after the block can read it.
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the one shared
    // throw below.
    missingId: {
      id = R2.id.arrow_line;
      // The generic lookup casts its result to the assigned type, so this id must belong to an
      // ArrowLine or a subclass; a view of another type throws ClassCastException instead of
      // breaking.
      ArrowLine arrowLine = ViewBindings.findChildViewById(view, id);
      if (arrowLine == null) {
        break missingId;
      }
      id = R2.id.cl_ai_tips;
      ConstraintLayout clAiTips = ViewBindings.findChildViewById(view, id);
      if (clAiTips == null) {
        break missingId;
      }
      id = R2.id.en_line;
      View enLine = ViewBindings.findChildViewById(view, id);
      if (enLine == null) {
        break missingId;
      }
      id = R2.id.en_name_tags;
      // Same rule for the library type TagFlowLayout: a view of another type under this id fails
      // the cast rather than counting as missing.
      TagFlowLayout enNameTags = ViewBindings.findChildViewById(view, id);
      if (enNameTags == null) {
        break missingId;
      }
      id = R2.id.et_en_nick;
      EditText etEnNick = ViewBindings.findChildViewById(view, id);
      if (etEnNick == null) {
        break missingId;
      }
      id = R2.id.hint;
      TextView hint = ViewBindings.findChildViewById(view, id);
      if (hint == null) {
        break missingId;
      }
      id = R2.id.iv_icon_bell;
      ImageView ivIconBell = ViewBindings.findChildViewById(view, id);
      if (ivIconBell == null) {
        break missingId;
      }
      id = R2.id.iv_man_name;
      ImageView ivManName = ViewBindings.findChildViewById(view, id);
      if (ivManName == null) {
        break missingId;
      }
      id = R2.id.iv_woman_name;
      ImageView ivWomanName = ViewBindings.findChildViewById(view, id);
      if (ivWomanName == null) {
        break missingId;
      }
      id = R2.id.ll_pick_name;
      LinearLayout llPickName = ViewBindings.findChildViewById(view, id);
      if (llPickName == null) {
        break missingId;
      }
      id = R2.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(view, id);
      if (llTopBar == null) {
        break missingId;
      }
      id = R2.id.rl_learn_more;
      RelativeLayout rlLearnMore = ViewBindings.findChildViewById(view, id);
      if (rlLearnMore == null) {
        break missingId;
      }
      id = R2.id.rl_men_sel;
      RelativeLayout rlMenSel = ViewBindings.findChildViewById(view, id);
      if (rlMenSel == null) {
        break missingId;
      }
      id = R2.id.rl_women_sel;
      RelativeLayout rlWomenSel = ViewBindings.findChildViewById(view, id);
      if (rlWomenSel == null) {
        break missingId;
      }
      id = R2.id.root_en_name;
      LinearLayout rootEnName = ViewBindings.findChildViewById(view, id);
      if (rootEnName == null) {
        break missingId;
      }
      id = R2.id.test_appoint_suc_save;
      Button testAppointSucSave = ViewBindings.findChildViewById(view, id);
      if (testAppointSucSave == null) {
        break missingId;
      }
      id = R2.id.tv_change_tags;
      TextView tvChangeTags = ViewBindings.findChildViewById(view, id);
      if (tvChangeTags == null) {
        break missingId;
      }
      id = R2.id.tv_learn_more;
      TextView tvLearnMore = ViewBindings.findChildViewById(view, id);
      if (tvLearnMore == null) {
        break missingId;
      }
      id = R2.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(view, id);
      if (tvNameTitle == null) {
        break missingId;
      }
      id = R2.id.tv_select_class_method;
      TextView tvSelectClassMethod = ViewBindings.findChildViewById(view, id);
      if (tvSelectClassMethod == null) {
        break missingId;
      }
      id = R2.id.tv_teacher_warning;
      TextView tvTeacherWarning = ViewBindings.findChildViewById(view, id);
      if (tvTeacherWarning == null) {
        break missingId;
      }
      // The cast needs the root given to bind to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new TestAppointBinding((RelativeLayout) view, arrowLine, clAiTips, enLine,
          enNameTags, etEnNick, hint, ivIconBell, ivManName, ivWomanName, llPickName, llTopBar,
          rlLearnMore, rlMenSel, rlWomenSel, rootEnName, testAppointSucSave, tvChangeTags,
          tvLearnMore, tvNameTitle, tvSelectClassMethod, tvTeacherWarning);
    }
    // getResourceName maps the stored numeric id back to its package:type/entry name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the root element's layout_ attributes get no parent to build layout params
   * from, and nothing is attached.
   */
  @NonNull
  public static TestAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params taken from parent while returning the new
    // root; true would return parent, which bind could not cast.
    View root = inflater.inflate(R2.layout.activity_test_appoint, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

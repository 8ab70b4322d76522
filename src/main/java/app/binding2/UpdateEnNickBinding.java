/*
 * Binds the English-nickname screen layout, whose RelativeLayout root holds about twenty named
 * children: a nickname text field, tag area, gender-selection rows, arrows and divider lines.
 * inflate builds R2.layout.activity_update_en_nick and hands it to bind, which resolves each child
 * by id in a fixed order. The first absent id stops the lookup and is reported by name, so a
 * successfully built instance has every field set. container is not looked up but taken from the
 * root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.RecommendLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UpdateEnNickBinding implements HasRootView {
  @NonNull private final RelativeLayout root;

  @NonNull public final View bottomLine;

  @NonNull public final View enLine;

  @NonNull public final RecommendLayout enNameTags;

  @NonNull public final TextView enSave;

  @NonNull public final ScrollView enScTags;

  @NonNull public final EditText etEnNick;

  @NonNull public final ImageView ivBoyArrow;

  @NonNull public final ImageView ivGirlArrow;

  @NonNull public final LinearLayout llArrow;

  @NonNull public final LinearLayout llChooseName;

  @NonNull public final LinearLayout llTopBar;

  @NonNull public final TextView nickText;

  @NonNull public final RelativeLayout rlMenSel;

  @NonNull public final RelativeLayout rlWomenSel;

  /**
   * Refers to the same object as root; both names give access to the screen's top RelativeLayout.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final View topLine;

  @NonNull public final TextView tvChangeTags;

  @NonNull public final TextView tvThinkSel;

  @NonNull public final TextView tvManName;

  @NonNull public final TextView tvWomanName;

  /**
   * Parameter order differs from field declaration order, with tvManName ahead of tvThinkSel;
   * callers must pass arguments in this order, as bind does, or two TextViews get swapped with no
   * compile error.
   */
  private UpdateEnNickBinding(@NonNull RelativeLayout root, @NonNull View bottomLine,
      @NonNull View enLine, @NonNull RecommendLayout enNameTags, @NonNull TextView enSave,
      @NonNull ScrollView enScTags, @NonNull EditText etEnNick, @NonNull ImageView ivBoyArrow,
      @NonNull ImageView ivGirlArrow, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llChooseName, @NonNull LinearLayout llTopBar,
      @NonNull TextView nickText, @NonNull RelativeLayout rlMenSel,
      @NonNull RelativeLayout rlWomenSel, @NonNull RelativeLayout container,
      @NonNull View topLine, @NonNull TextView tvChangeTags, @NonNull TextView tvManName,
      @NonNull TextView tvThinkSel, @NonNull TextView tvWomanName) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.enLine = enLine;
    this.enNameTags = enNameTags;
    this.enSave = enSave;
    this.enScTags = enScTags;
    this.etEnNick = etEnNick;
    this.ivBoyArrow = ivBoyArrow;
    this.ivGirlArrow = ivGirlArrow;
    this.llArrow = llArrow;
    this.llChooseName = llChooseName;
    this.llTopBar = llTopBar;
    this.nickText = nickText;
    this.rlMenSel = rlMenSel;
    this.rlWomenSel = rlWomenSel;
    this.container = container;
    this.topLine = topLine;
    this.tvChangeTags = tvChangeTags;
    this.tvThinkSel = tvThinkSel;
    this.tvManName = tvManName;
    this.tvWomanName = tvWomanName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateEnNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateEnNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below when
    // attachToParent is true.
    View root = inflater.inflate(R2.layout.activity_update_en_nick, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateEnNickBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The first check in the chain: a missing bottom_line is reported even if other ids are
      // missing too.
      id = R2.id.bottom_line;
      // No cast is needed for plain View fields, so any view type with this id satisfies the
      // check.
      View bottomLine = ViewFinder.findViewInChildren(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R2.id.en_line;
      View enLine = ViewFinder.findViewInChildren(rootView, id);
      if (enLine == null) {
        break missingId;
      }

      id = R2.id.en_name_tags;
      // The cast to the custom RecommendLayout throws ClassCastException if the view with this id
      // is of another class, which bypasses the missing-id message.
      RecommendLayout enNameTags = (RecommendLayout) ViewFinder.findViewInChildren(rootView, id);
      if (enNameTags == null) {
        break missingId;
      }

      id = R2.id.en_save;
      TextView enSave = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (enSave == null) {
        break missingId;
      }

      id = R2.id.en_sc_tags;
      ScrollView enScTags = (ScrollView) ViewFinder.findViewInChildren(rootView, id);
      if (enScTags == null) {
        break missingId;
      }

      id = R2.id.et_en_nick;
      EditText etEnNick = (EditText) ViewFinder.findViewInChildren(rootView, id);
      if (etEnNick == null) {
        break missingId;
      }

      id = R2.id.iv_boy_arrow;
      ImageView ivBoyArrow = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivBoyArrow == null) {
        break missingId;
      }

      id = R2.id.iv_girl_arrow;
      ImageView ivGirlArrow = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivGirlArrow == null) {
        break missingId;
      }

      id = R2.id.ll_arrow;
      LinearLayout llArrow = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R2.id.ll_choose_name;
      LinearLayout llChooseName = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
      if (llChooseName == null) {
        break missingId;
      }

      id = R2.id.ll_top_bar;
      LinearLayout llTopBar = (LinearLayout) ViewFinder.findViewInChildren(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R2.id.nick_text;
      TextView nickText = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R2.id.rl_men_sel;
      RelativeLayout rlMenSel = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (rlMenSel == null) {
        break missingId;
      }

      id = R2.id.rl_women_sel;
      RelativeLayout rlWomenSel = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (rlWomenSel == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-id path; it fails
      // only if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R2.id.top_line;
      View topLine = ViewFinder.findViewInChildren(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R2.id.tv_change_tags;
      TextView tvChangeTags = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvChangeTags == null) {
        break missingId;
      }

      // The lookup order follows the constructor, so tv_man_name is checked before tv_think_sel
      // even though the fields are declared the other way round.
      id = R2.id.tv_man_name;
      TextView tvManName = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvManName == null) {
        break missingId;
      }

      id = R2.id.tv_think_sel;
      TextView tvThinkSel = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvThinkSel == null) {
        break missingId;
      }

      id = R2.id.tv_woman_name;
      TextView tvWomanName = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvWomanName == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups succeed; the arguments follow the
      // constructor's parameter order, not the field order.
      return new UpdateEnNickBinding((RelativeLayout) rootView, bottomLine, enLine, enNameTags,
          enSave, enScTags, etEnNick, ivBoyArrow, ivGirlArrow, llArrow, llChooseName, llTopBar,
          nickText, rlMenSel, rlWomenSel, container, topLine, tvChangeTags, tvManName, tvThinkSel,
          tvWomanName);
    }
    // id holds the last id assigned before the break; if en_save were absent, for example, its
    // resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

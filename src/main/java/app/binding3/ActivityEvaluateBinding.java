/*
 * Keeps direct references to the views of the activity_evaluate layout, so callers don't repeat id
 * lookups. inflate and inflateWithParent build the view tree from R.layout.activity_evaluate and
 * hand its root to bind. A caller may also pass an already inflated tree straight to bind. bind
 * looks up each required id under the root in a fixed order and throws at the first one that is
 * absent. Otherwise it builds the binding through the private constructor, and every field is
 * final, so the binding reflects the tree as it stood when bind ran.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and the root bind receives must
 * be the layout's top-level RelativeLayout.
 */
public final class ActivityEvaluateBinding implements ViewBinding
{
  /**
   * Bound to btn_save_eva in bind.
   */
  @NonNull
  public final Button saveButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Bound to cb_time_no; timeYesCheckBox is the separate view under cb_time_yes.
   */
  @NonNull
  public final CheckBox timeNoCheckBox;

  @NonNull
  public final CheckBox timeYesCheckBox;

  /**
   * Bound to rb_atmosphere.
   */
  @NonNull
  public final RatingBar atmosphereBar;

  /**
   * Bound to cb_video_no.
   */
  @NonNull
  public final CheckBox videoNoCheckBox;

  /**
   * Bound to ll_video.
   */
  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Bound to ll_complaint.
   */
  @NonNull
  public final LinearLayout complaintLayout;

  /**
   * Bound to rb_net.
   */
  @NonNull
  public final RatingBar netBar;

  /**
   * Bound to ll_teacher_tags, a different view from teacherTagsContainer, which is
   * ll_teacher_tags_container.
   */
  @NonNull
  public final LinearLayout teacherTagsLayout;

  /**
   * Bound to tag_hint.
   */
  @NonNull
  public final LinearLayout tagHintLayout;

  /**
   * Bound to rb_voice.
   */
  @NonNull
  public final RatingBar voiceBar;

  /**
   * Bound to ll_atmosphere.
   */
  @NonNull
  public final LinearLayout atmosphereLayout;

  /**
   * Bound to rl_tea_continue; the view found there has to be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout continueLayout;

  /**
   * Bound to teacher_name.
   */
  @NonNull
  public final TextView teacherNameText;

  /**
   * Bound to im_tea_avatar.
   */
  @NonNull
  public final WebImageView teacherAvatar;

  /**
   * Bound to tv_label.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Bound to et_evaluate_content.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Bound to rb_knowledge.
   */
  @NonNull
  public final RatingBar knowledgeBar;

  /**
   * Bound to cb_video_yes.
   */
  @NonNull
  public final CheckBox videoYesCheckBox;

  /**
   * Bound to ll_name.
   */
  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Bound to scroll_view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout teacherTagsContainer;

  /**
   * Bound to tv_collected.
   */
  @NonNull
  public final TextView collectedText;

  /**
   * Bound to tv_continue_name.
   */
  @NonNull
  public final TextView continueNameText;

  /**
   * Bound to rb_patient.
   */
  @NonNull
  public final RatingBar patientBar;

  /**
   * Bound to tv_evaluate_introduce.
   */
  @NonNull
  public final TextView introduceText;

  /**
   * Exposed only through getRoot and holds the same reference as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The parameters come in a different order from the field declarations, and bind passes them by
   * position. Swapping two arguments of the same type, such as the four CheckBoxes or five
   * RatingBars, would wire views to the wrong fields without a compile error.
   */
  private ActivityEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull Button saveButton,
                                  @NonNull CheckBox timeNoCheckBox, @NonNull CheckBox timeYesCheckBox, @NonNull CheckBox videoNoCheckBox,
                                  @NonNull CheckBox videoYesCheckBox, @NonNull EditText contentEdit, @NonNull WebImageView teacherAvatar,
                                  @NonNull LinearLayout atmosphereLayout, @NonNull LinearLayout complaintLayout, @NonNull LinearLayout nameLayout,
                                  @NonNull LinearLayout teacherTagsLayout, @NonNull LinearLayout teacherTagsContainer,
                                  @NonNull LinearLayout videoLayout, @NonNull RatingBar atmosphereBar, @NonNull RatingBar knowledgeBar,
                                  @NonNull RatingBar netBar, @NonNull RatingBar patientBar, @NonNull RatingBar voiceBar,
                                  @NonNull RelativeLayout container, @NonNull LinearLayout continueLayout, @NonNull ScrollView scrollView,
                                  @NonNull LinearLayout tagHintLayout, @NonNull TextView teacherNameText, @NonNull TextView collectedText,
                                  @NonNull TextView continueNameText, @NonNull TextView introduceText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.timeNoCheckBox = timeNoCheckBox;
    this.timeYesCheckBox = timeYesCheckBox;
    this.videoNoCheckBox = videoNoCheckBox;
    this.videoYesCheckBox = videoYesCheckBox;
    this.contentEdit = contentEdit;
    this.teacherAvatar = teacherAvatar;
    this.atmosphereLayout = atmosphereLayout;
    this.complaintLayout = complaintLayout;
    this.nameLayout = nameLayout;
    this.teacherTagsLayout = teacherTagsLayout;
    this.teacherTagsContainer = teacherTagsContainer;
    this.videoLayout = videoLayout;
    this.atmosphereBar = atmosphereBar;
    this.knowledgeBar = knowledgeBar;
    this.netBar = netBar;
    this.patientBar = patientBar;
    this.voiceBar = voiceBar;
    this.container = container;
    this.continueLayout = continueLayout;
    this.scrollView = scrollView;
    this.tagHintLayout = tagHintLayout;
    this.teacherNameText = teacherNameText;
    this.collectedText = collectedText;
    this.continueNameText = continueNameText;
    this.introduceText = introduceText;
    this.labelText = labelText;
  }

  /**
   * Each lookup searches the descendants of rootView through ViewBindings.findChildViewById. id is
   * set just before each lookup, so a null result breaks out with that id still in place. The
   * generic result is cast to the local's type, so a view of another type under a listed id throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if cb_time_no and tv_label are both absent, the block exits at the second check and
    // only cb_time_no is reported; the later ids are never looked up.
    missingId: {
      id = R.id.btn_save_eva;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if(saveButton == null) {
        break missingId;
      }

            id = R.id.cb_time_no;
      CheckBox timeNoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if(timeNoCheckBox == null) {
        break missingId;
      }

            id = R.id.cb_time_yes;
      CheckBox timeYesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if(timeYesCheckBox == null) {
        break missingId;
      }

            id = R.id.cb_video_no;
      CheckBox videoNoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if(videoNoCheckBox == null) {
        break missingId;
      }

            id = R.id.cb_video_yes;
      CheckBox videoYesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if(videoYesCheckBox == null) {
        break missingId;
      }

            id = R.id.et_evaluate_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if(contentEdit == null) {
        break missingId;
      }

            id = R.id.im_tea_avatar;
      WebImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if(teacherAvatar == null) {
        break missingId;
      }

            id = R.id.ll_atmosphere;
      LinearLayout atmosphereLayout = ViewBindings.findChildViewById(rootView, id);
      if(atmosphereLayout == null) {
        break missingId;
      }

            id = R.id.ll_complaint;
      LinearLayout complaintLayout = ViewBindings.findChildViewById(rootView, id);
      if(complaintLayout == null) {
        break missingId;
      }

            id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if(nameLayout == null) {
        break missingId;
      }

            id = R.id.ll_teacher_tags;
      LinearLayout teacherTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if(teacherTagsLayout == null) {
        break missingId;
      }

            id = R.id.ll_teacher_tags_container;
      LinearLayout teacherTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if(teacherTagsContainer == null) {
        break missingId;
      }

            id = R.id.ll_video;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if(videoLayout == null) {
        break missingId;
      }

            id = R.id.rb_atmosphere;
      RatingBar atmosphereBar = ViewBindings.findChildViewById(rootView, id);
      if(atmosphereBar == null) {
        break missingId;
      }

            id = R.id.rb_knowledge;
      RatingBar knowledgeBar = ViewBindings.findChildViewById(rootView, id);
      if(knowledgeBar == null) {
        break missingId;
      }

            id = R.id.rb_net;
      RatingBar netBar = ViewBindings.findChildViewById(rootView, id);
      if(netBar == null) {
        break missingId;
      }

            id = R.id.rb_patient;
      RatingBar patientBar = ViewBindings.findChildViewById(rootView, id);
      if(patientBar == null) {
        break missingId;
      }

            id = R.id.rb_voice;
      RatingBar voiceBar = ViewBindings.findChildViewById(rootView, id);
      if(voiceBar == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException even when an id checked after this point is also
      // absent.
      RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.rl_tea_continue;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if(continueLayout == null) {
        break missingId;
      }

            id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if(scrollView == null) {
        break missingId;
      }

            id = R.id.tag_hint;
      LinearLayout tagHintLayout = ViewBindings.findChildViewById(rootView, id);
      if(tagHintLayout == null) {
        break missingId;
      }

            id = R.id.teacher_name;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if(teacherNameText == null) {
        break missingId;
      }

            id = R.id.tv_collected;
      TextView collectedText = ViewBindings.findChildViewById(rootView, id);
      if(collectedText == null) {
        break missingId;
      }

            id = R.id.tv_continue_name;
      TextView continueNameText = ViewBindings.findChildViewById(rootView, id);
      if(continueNameText == null) {
        break missingId;
      }

            id = R.id.tv_evaluate_introduce;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if(introduceText == null) {
        break missingId;
      }

            id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if(labelText == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root is passed twice, once as rootView and
      // once as container.
      return new ActivityEvaluateBinding((RelativeLayout) rootView, saveButton, timeNoCheckBox, timeYesCheckBox, videoNoCheckBox, videoYesCheckBox, contentEdit, teacherAvatar, atmosphereLayout, complaintLayout, nameLayout, teacherTagsLayout, teacherTagsContainer, videoLayout, atmosphereBar, knowledgeBar, netBar, patientBar, voiceBar, container, continueLayout, scrollView, tagHintLayout, teacherNameText, collectedText, continueNameText, introduceText, labelText);
    }

    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with a readable entry such as id/cb_time_no rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as inflateWithParent with no parent, so the root gets no layout params from a container
   * and is attached nowhere.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * A given parent only lets the inflater create layout params that suit its type, because
   * attachToRoot is passed as false. The root is then attached by the explicit addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityEvaluateBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id throws here once the root may
    // already be in parent.
    return bind(root);
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

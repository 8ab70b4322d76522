/*
 * Binds fragment_task_after_class_result, a RelativeLayout root with thirteen required children:
 * images, layouts and the module's own CustomTextView and RecycleImageView types. The inflate
 * methods create the tree and pass it to bind. bind looks up each id in a set order and builds the
 * binding through the private constructor only after every lookup has succeeded. It throws naming
 * the first id it cannot find, so callers never receive a binding with a null field.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskAfterClassResultBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView grassImage;

  @NonNull
  public final ImageView grassTopImage;

  @NonNull
  public final ImageView skyImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Found under id mBtnCom; several fields are renamed from ids in that style, such as photoImage
   * from mIvPhoto and buttonLayout from mLlBtn.
   */
  @NonNull
  public final CustomTextView commentButton;

  /**
   * A RecycleImageView, the module's own view type, found under id mIvPhoto.
   */
  @NonNull
  public final RecycleImageView photoImage;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The five CustomTextView fields come from ids mTvDesc, mTvHint, mTvHintCount, mTvSentenceNum
   * and mTvWordNum.
   */
  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final CustomTextView hintText;

  @NonNull
  public final CustomTextView hintCountText;

  @NonNull
  public final CustomTextView sentenceNumText;

  @NonNull
  public final CustomTextView wordNumText;

  /**
   * Found under id rl_photo, which is looked up last.
   */
  @NonNull
  public final RelativeLayout photoLayout;

  /**
   * Private and called only from bind, so all thirteen child references are non-null once
   * constructed; the parameter order must match the call in bind.
   */
  private TaskAfterClassResultBinding(@NonNull RelativeLayout root, @NonNull ImageView grassImage,
      @NonNull ImageView grassTopImage, @NonNull ImageView skyImage,
      @NonNull LinearLayout titleLayout, @NonNull CustomTextView commentButton,
      @NonNull RecycleImageView photoImage, @NonNull LinearLayout buttonLayout,
      @NonNull CustomTextView descText, @NonNull CustomTextView hintText,
      @NonNull CustomTextView hintCountText, @NonNull CustomTextView sentenceNumText,
      @NonNull CustomTextView wordNumText, @NonNull RelativeLayout photoLayout) {
    this.root = root;
    this.grassImage = grassImage;
    this.grassTopImage = grassTopImage;
    this.skyImage = skyImage;
    this.titleLayout = titleLayout;
    this.commentButton = commentButton;
    this.photoImage = photoImage;
    this.buttonLayout = buttonLayout;
    this.descText = descText;
    this.hintText = hintText;
    this.hintCountText = hintCountText;
    this.sentenceNumText = sentenceNumText;
    this.wordNumText = wordNumText;
    this.photoLayout = photoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskAfterClassResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAfterClassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params while
    // the flag decides attachment. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_task_after_class_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAfterClassResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The snake_case ids are checked first, then the mXxx ids, then rl_photo. If both iv_sky and
      // mTvDesc are missing, only iv_sky is reported.
      id = R.id.iv_grass;
      ImageView grassImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grassImage == null) {
        break missingId;
      }

      id = R.id.iv_grass_top;
      ImageView grassTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grassTopImage == null) {
        break missingId;
      }

      id = R.id.iv_sky;
      ImageView skyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skyImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mBtnCom;
      // The cast throws ClassCastException if the layout declares a plain TextView under mBtnCom
      // instead of CustomTextView or a subclass; the same holds for every CustomTextView lookup.
      CustomTextView commentButton = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.mIvPhoto;
      // The layout must declare RecycleImageView or a subclass under mIvPhoto for this cast to
      // succeed.
      RecycleImageView photoImage = (RecycleImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.mLlBtn;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      CustomTextView descText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      CustomTextView hintText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.mTvHintCount;
      CustomTextView hintCountText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintCountText == null) {
        break missingId;
      }

      id = R.id.mTvSentenceNum;
      CustomTextView sentenceNumText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sentenceNumText == null) {
        break missingId;
      }

      id = R.id.mTvWordNum;
      CustomTextView wordNumText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (wordNumText == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout photoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // Many arguments share the CustomTextView type, so a swap in this list still compiles but
      // binds the wrong views to the fields.
      return new TaskAfterClassResultBinding((RelativeLayout) rootView, grassImage, grassTopImage,
          skyImage, titleLayout, commentButton, photoImage, buttonLayout, descText, hintText,
          hintCountText, sentenceNumText, wordNumText, photoLayout);
    }
    // id still holds the failed lookup's id; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

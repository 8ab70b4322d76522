/*
 * Binds a word-list row rooted in a LinearLayout. It holds loading and play ImageViews, a play
 * RelativeLayout, and TextViews for a word, an explanation, a remember label, and example text in
 * English and Chinese. bind searches for the eight children by id in declaration order and either
 * returns a fully populated holder or throws a NullPointerException naming the first absent id.
 * inflate builds the tree from the layout resource and hands it to bind, attaching to a parent
 * only on request.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final TextView exampleChineseText;

  @NonNull
  public final TextView exampleEnglishText;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView rememberText;

  @NonNull
  public final TextView wordText;

  private WordListItemBinding(@NonNull LinearLayout root, @NonNull ImageView loadingIcon,
      @NonNull ImageView playIcon, @NonNull RelativeLayout playLayout,
      @NonNull TextView exampleChineseText, @NonNull TextView exampleEnglishText,
      @NonNull TextView explainText, @NonNull TextView rememberText, @NonNull TextView wordText) {
    this.root = root;
    this.loadingIcon = loadingIcon;
    this.playIcon = playIcon;
    this.playLayout = playLayout;
    this.exampleChineseText = exampleChineseText;
    this.exampleEnglishText = exampleEnglishText;
    this.explainText = explainText;
    this.rememberText = rememberText;
    this.wordText = wordText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WordListItemBinding bind(@NonNull View view) {
    int id;
    // Lookups run loadingIcon, playIcon and playLayout, then the five text views. For example,
    // with tv_explain absent, the first five lookups succeed, id is left at tv_explain, and the
    // text views after it are never searched.
    missingId: {
      id = R2.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(view, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R2.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(view, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R2.id.rl_play;
      RelativeLayout playLayout = ViewBindings.findChildViewById(view, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R2.id.tv_example_chinese;
      TextView exampleChineseText = ViewBindings.findChildViewById(view, id);
      if (exampleChineseText == null) {
        break missingId;
      }

      id = R2.id.tv_example_english;
      TextView exampleEnglishText = ViewBindings.findChildViewById(view, id);
      if (exampleEnglishText == null) {
        break missingId;
      }

      id = R2.id.tv_explain;
      TextView explainText = ViewBindings.findChildViewById(view, id);
      if (explainText == null) {
        break missingId;
      }

      id = R2.id.tv_remember;
      TextView rememberText = ViewBindings.findChildViewById(view, id);
      if (rememberText == null) {
        break missingId;
      }

      id = R2.id.tv_word;
      TextView wordText = ViewBindings.findChildViewById(view, id);
      if (wordText == null) {
        break missingId;
      }

      // The arguments mirror the constructor order. Five consecutive parameters are TextViews, so
      // swapping two of them would compile and bind the wrong view to a field.
      return new WordListItemBinding((LinearLayout) view, loadingIcon, playIcon, playLayout,
          exampleChineseText, exampleEnglishText, explainText, rememberText, wordText);
    }
    // This runs only after a break. The resource name gives a readable id in place of the raw
    // integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container until
    // the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. The explicit addView below attaches when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R2.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

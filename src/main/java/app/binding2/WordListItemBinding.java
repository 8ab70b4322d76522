package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for a word list row: a LinearLayout root with nine required children, covering the word,
 * its explanation, example lines and the play controls.
 */
public final class WordListItemBinding implements c_2 {
  @i0_2
  private final LinearLayout root;

  @i0_2
  public final ImageView loadingIcon;

  @i0_2
  public final ImageView playIcon;

  @i0_2
  public final RelativeLayout playLayout;

  @i0_2
  public final TextView exampleChineseText;

  @i0_2
  public final TextView exampleEnglishText;

  @i0_2
  public final TextView explainText;

  @i0_2
  public final TextView rememberText;

  @i0_2
  public final TextView wordText;

  private WordListItemBinding(@i0_2 LinearLayout root, @i0_2 ImageView loadingIcon,
      @i0_2 ImageView playIcon, @i0_2 RelativeLayout playLayout,
      @i0_2 TextView exampleChineseText, @i0_2 TextView exampleEnglishText,
      @i0_2 TextView explainText, @i0_2 TextView rememberText, @i0_2 TextView wordText) {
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

  @i0_2
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static WordListItemBinding bind(@i0_2 View view) {
    // The eight lookups run in a fixed order and stop at the first null. id always names the view
    // that was missing. For example, if tv_explain is absent, the later tv_remember and tv_word
    // lookups never run.
    int id;
    missingId: {
      id = R2.id.iv_loading;
      ImageView loadingIcon = d_2.a(view, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R2.id.iv_play;
      ImageView playIcon = d_2.a(view, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R2.id.rl_play;
      RelativeLayout playLayout = d_2.a(view, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R2.id.tv_example_chinese;
      TextView exampleChineseText = d_2.a(view, id);
      if (exampleChineseText == null) {
        break missingId;
      }

      id = R2.id.tv_example_english;
      TextView exampleEnglishText = d_2.a(view, id);
      if (exampleEnglishText == null) {
        break missingId;
      }

      id = R2.id.tv_explain;
      TextView explainText = d_2.a(view, id);
      if (explainText == null) {
        break missingId;
      }

      id = R2.id.tv_remember;
      TextView rememberText = d_2.a(view, id);
      if (rememberText == null) {
        break missingId;
      }

      id = R2.id.tv_word;
      TextView wordText = d_2.a(view, id);
      if (wordText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new WordListItemBinding((LinearLayout) view, loadingIcon, playIcon, playLayout,
          exampleChineseText, exampleEnglishText, explainText, rememberText, wordText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static WordListItemBinding inflate(@i0_2 LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @i0_2
  public static WordListItemBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the row is always inflated unattached. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R2.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

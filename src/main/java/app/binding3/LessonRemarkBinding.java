/*
 * Holds typed references to twelve child views of an inflated layout whose root is a ScrollView:
 * an image, several LinearLayout sections and their containers, and four text views. Both inflate
 * overloads create the root view and pass it to bind, which looks up the children one at a time in
 * a fixed order. The first ID that is not found ends the search and becomes the subject of the
 * thrown NullPointerException, so a returned instance has every field set. bind works on any view
 * already inflated from a matching layout, not only on views from inflate.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LessonRemarkBinding implements HasRootView {
  @NonNull
  private final ScrollView root;

  /**
   * Bound from iv_tea_remark_img and typed as the library's WebImageView, so the view at that ID
   * must be of that class when the holder is built.
   */
  @NonNull
  public final WebImageView remarkImg;

  @NonNull
  public final LinearLayout grammarLayout;

  /**
   * The layout and container pairs are bound from separate IDs, for example ll_grammar and
   * ll_grammar_container, so both views must exist in the layout even when they look related.
   */
  @NonNull
  public final LinearLayout grammarContainer;

  @NonNull
  public final LinearLayout performanceLayout;

  @NonNull
  public final LinearLayout pronounceLayout;

  @NonNull
  public final LinearLayout pronounceContainer;

  @NonNull
  public final LinearLayout wordContainer;

  @NonNull
  public final LinearLayout wordsLayout;

  @NonNull
  public final TextView goRemarkText;

  @NonNull
  public final TextView performanceText;

  /**
   * Bound from tv_tearemark_name; the field name differs from the ID, so search by the ID when
   * changing the layout.
   */
  @NonNull
  public final TextView teaRemarkNameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private LessonRemarkBinding(@NonNull final ScrollView root, @NonNull final WebImageView remarkImg,
      @NonNull final LinearLayout grammarLayout, @NonNull final LinearLayout grammarContainer,
      @NonNull final LinearLayout performanceLayout, @NonNull final LinearLayout pronounceLayout,
      @NonNull final LinearLayout pronounceContainer, @NonNull final LinearLayout wordContainer,
      @NonNull final LinearLayout wordsLayout, @NonNull final TextView goRemarkText,
      @NonNull final TextView performanceText, @NonNull final TextView teaRemarkNameText,
      @NonNull final TextView timeText) {
    this.root = root;
    this.remarkImg = remarkImg;
    this.grammarLayout = grammarLayout;
    this.grammarContainer = grammarContainer;
    this.performanceLayout = performanceLayout;
    this.pronounceLayout = pronounceLayout;
    this.pronounceContainer = pronounceContainer;
    this.wordContainer = wordContainer;
    this.wordsLayout = wordsLayout;
    this.goRemarkText = goRemarkText;
    this.performanceText = performanceText;
    this.teaRemarkNameText = teaRemarkNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LessonRemarkBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonRemarkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, when given, serves only for building matching layout params; attachment happens
    // by hand below, and attachToParent true with a null parent would fail at addView.
    final View root = inflater.inflate(R.layout.activity_lesson_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonRemarkBinding bind(@NonNull final View rootView) {
    // id is overwritten before each of the twelve lookups, so on failure it holds the ID that
    // returned null rather than the first or last one.
    int id;
    // missing resource IDs will throw NullPointerException 
    id = R.id.iv_tea_remark_img;
    final WebImageView remarkImg = ViewFinder.findViewInChildren(rootView, id);
    // The checks nest so that each lookup runs only if every earlier one succeeded; if
    // ll_performance is missing, the pronounce, word and text lookups are skipped and id still
    // holds ll_performance.
    if (remarkImg != null) {
      id = R.id.ll_grammar;
      final LinearLayout grammarLayout = ViewFinder.findViewInChildren(rootView, id);
      if (grammarLayout != null) {
        id = R.id.ll_grammar_container;
        final LinearLayout grammarContainer = ViewFinder.findViewInChildren(rootView, id);
        if (grammarContainer != null) {
          id = R.id.ll_performance;
          final LinearLayout performanceLayout = ViewFinder.findViewInChildren(rootView, id);
          if (performanceLayout != null) {
            id = R.id.ll_pronounce;
            final LinearLayout pronounceLayout = ViewFinder.findViewInChildren(rootView, id);
            if (pronounceLayout != null) {
              id = R.id.ll_pronounce_container;
              final LinearLayout pronounceContainer = ViewFinder.findViewInChildren(rootView, id);
              if (pronounceContainer != null) {
                id = R.id.ll_word_container;
                final LinearLayout wordContainer = ViewFinder.findViewInChildren(rootView, id);
                if (wordContainer != null) {
                  id = R.id.ll_words;
                  final LinearLayout wordsLayout = ViewFinder.findViewInChildren(rootView, id);
                  if (wordsLayout != null) {
                    id = R.id.tv_go_remark;
                    final TextView goRemarkText = ViewFinder.findViewInChildren(rootView, id);
                    if (goRemarkText != null) {
                      id = R.id.tv_performance;
                      final TextView performanceText = ViewFinder.findViewInChildren(rootView, id);
                      if (performanceText != null) {
                        id = R.id.tv_tearemark_name;
                        final TextView teaRemarkNameText = ViewFinder.findViewInChildren(rootView, id);
                        if (teaRemarkNameText != null) {
                          id = R.id.tv_time;
                          final TextView timeText = ViewFinder.findViewInChildren(rootView, id);
                          if (timeText != null) {
                            // The root is cast to ScrollView only after all twelve children are
                            // found, so a root of another type throws ClassCastException here, not
                            // the missing-view error.
                            return new LessonRemarkBinding((ScrollView) rootView, remarkImg, grammarLayout, grammarContainer, performanceLayout, pronounceLayout, pronounceContainer, wordContainer, wordsLayout, goRemarkText, performanceText, teaRemarkNameText, timeText);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the integer id is turned into its resource name
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout_ai_detail_cover layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root to bind directly. bind finds fifteen child views
 * by ID, one after another, and builds the object only once all of them are present; otherwise it
 * throws an exception that names the first missing ID. Every field is final and set once in the
 * private constructor, so a binding keeps referring to the same view instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class AiDetailCoverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeCover;

  @NonNull
  public final ImageView entranceShow;

  /**
   * The point, title and content fields form matching groups for How, Meaning, Purpose and
   * Support, each tied to IDs that share a suffix, for example pointHow with iv_point_how and
   * titleHow with tv_title_how.
   */
  @NonNull
  public final ImageView pointHow;

  @NonNull
  public final ImageView pointMeaning;

  @NonNull
  public final ImageView pointPurpose;

  @NonNull
  public final ImageView pointSupport;

  /**
   * Found by ID like every other child; bind does not check whether the content or title text
   * views sit inside this scroll view.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView contentHow;

  @NonNull
  public final TextView contentMeaning;

  @NonNull
  public final TextView contentPurpose;

  @NonNull
  public final TextView contentSupport;

  @NonNull
  public final TextView titleHow;

  @NonNull
  public final TextView titleMeaning;

  @NonNull
  public final TextView titlePurpose;

  @NonNull
  public final TextView titleSupport;

  private AiDetailCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseCover,
      @NonNull ImageView ivEntranceShow, @NonNull ImageView ivPointHow,
      @NonNull ImageView ivPointMeaning, @NonNull ImageView ivPointPurpose,
      @NonNull ImageView ivPointSupport, @NonNull ScrollView svContent,
      @NonNull TextView tvContentHow, @NonNull TextView tvContentMeaning,
      @NonNull TextView tvContentPurpose, @NonNull TextView tvContentSupport,
      @NonNull TextView tvTitleHow, @NonNull TextView tvTitleMeaning,
      @NonNull TextView tvTitlePurpose, @NonNull TextView tvTitleSupport) {
    this.root = rootView;
    this.closeCover = ivCloseCover;
    this.entranceShow = ivEntranceShow;
    this.pointHow = ivPointHow;
    this.pointMeaning = ivPointMeaning;
    this.pointPurpose = ivPointPurpose;
    this.pointSupport = ivPointSupport;
    this.scrollContent = svContent;
    this.contentHow = tvContentHow;
    this.contentMeaning = tvContentMeaning;
    this.contentPurpose = tvContentPurpose;
    this.contentSupport = tvContentSupport;
    this.titleHow = tvTitleHow;
    this.titleMeaning = tvTitleMeaning;
    this.titlePurpose = tvTitlePurpose;
    this.titleSupport = tvTitleSupport;
  }

  /**
   * Returns the layout's top-level view, which callers place in a window or container themselves
   * unless they used the attaching inflate overload.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiDetailCoverBinding bind(@NonNull View rootView) {
    // Reused for every lookup so that, when one fails, it still holds the ID that failed and the
    // exception below can name it.
    int id;
    id = R.id.iv_close_cover;
    // ViewBindings.findChildViewById returns null when no view under rootView has the ID; each
    // null check below falls through to the exception, so no lookup after the first failure is
    // made.
    ImageView closeCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (closeCover != null) {
      id = R.id.iv_entrance_show;
      ImageView entranceShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (entranceShow != null) {
        id = R.id.iv_point_how;
        ImageView pointHow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (pointHow != null) {
          id = R.id.iv_point_meaning;
          ImageView pointMeaning = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (pointMeaning != null) {
            id = R.id.iv_point_purpose;
            ImageView pointPurpose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pointPurpose != null) {
              id = R.id.iv_point_support;
              ImageView pointSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (pointSupport != null) {
                id = R.id.sv_content;
                ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollContent != null) {
                  id = R.id.tv_content_how;
                  TextView contentHow = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (contentHow != null) {
                    id = R.id.tv_content_meaning;
                    TextView contentMeaning = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (contentMeaning != null) {
                      id = R.id.tv_content_purpose;
                      TextView contentPurpose = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (contentPurpose != null) {
                        id = R.id.tv_content_support;
                        TextView contentSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (contentSupport != null) {
                          id = R.id.tv_title_how;
                          TextView titleHow = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (titleHow != null) {
                            id = R.id.tv_title_meaning;
                            TextView titleMeaning = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleMeaning != null) {
                              id = R.id.tv_title_purpose;
                              TextView titlePurpose = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (titlePurpose != null) {
                                id = R.id.tv_title_support;
                                TextView titleSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleSupport != null) {
                                  // The cast assumes the bound root is a ConstraintLayout; any
                                  // other root type throws ClassCastException here instead of the
                                  // missing-view exception.
                                  return new AiDetailCoverBinding((ConstraintLayout) rootView, closeCover,
                                      entranceShow, pointHow, pointMeaning, pointPurpose, pointSupport,
                                      scrollContent, contentHow, contentMeaning, contentPurpose, contentSupport,
                                      titleHow, titleMeaning, titlePurpose, titleSupport);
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
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric ID into its full
    // package:type/name string, so a missing tv_title_support yields a message ending in
    // id/tv_title_support.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AiDetailCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDetailCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to the parent without adding the view; the view is added separately below when asked, and
    // bind runs on the new root either way.
    View root = inflater.inflate(R.layout.layout_ai_detail_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the inflated fragment_course_exp_a layout and gives callers typed references to thirteen
 * public view fields, one of which is the root itself. Both static inflate methods end in bind,
 * and bind can also be called on a tree that is already inflated. bind looks views up by id in a
 * fixed order and builds the binding only when every lookup succeeds. The first missing view stops
 * the process with a NullPointerException that names its resource. Every field is final and set
 * once in the private constructor, so a binding never changes after it is built.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.widget.ObservableNestedScrollView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.testcourse.view.v2.TitleLayoutV2;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Meets HasRootView through getRoot, which returns the same FrameLayout object that flContainer
 * also holds.
 */
public final class CourseExpABinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applyForWeChatAssistant;

  @NonNull
  public final Button btnTmkWechatBottomClose;

  @NonNull
  public final LinearLayout expBottomLayout;

  @NonNull
  public final LinearLayout expContentLayout;

  @NonNull
  public final LinearLayout expTopLayout;

  /**
   * Not found by id: bind stores the root view itself here, so flContainer and getRoot() refer to
   * the identical object.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivExpBottomLogo;

  @NonNull
  public final ImageView ivTmkWechatBottomGuide;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RelativeLayout rlTmkWechatBottomGuide;

  @NonNull
  public final ObservableNestedScrollView scroller;

  @NonNull
  public final TitleLayoutV2 titleLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null before it is stored.
   */
  private CourseExpABinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applyForWeChatAssistant, @NonNull Button btnTmkWechatBottomClose,
      @NonNull LinearLayout expBottomLayout, @NonNull LinearLayout expContentLayout,
      @NonNull LinearLayout expTopLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivExpBottomLogo, @NonNull ImageView ivTmkWechatBottomGuide,
      @NonNull LinearLayout llContent, @NonNull PtrClassicFrameLayout ptrRvLayout,
      @NonNull RelativeLayout rlTmkWechatBottomGuide, @NonNull ObservableNestedScrollView scroller,
      @NonNull TitleLayoutV2 titleLayout) {
    this.rootView = rootView;
    this.applyForWeChatAssistant = applyForWeChatAssistant;
    this.btnTmkWechatBottomClose = btnTmkWechatBottomClose;
    this.expBottomLayout = expBottomLayout;
    this.expContentLayout = expContentLayout;
    this.expTopLayout = expTopLayout;
    this.flContainer = flContainer;
    this.ivExpBottomLogo = ivExpBottomLogo;
    this.ivTmkWechatBottomGuide = ivTmkWechatBottomGuide;
    this.llContent = llContent;
    this.ptrRvLayout = ptrRvLayout;
    this.rlTmkWechatBottomGuide = rlTmkWechatBottomGuide;
    this.scroller = scroller;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * root is left detached for the caller to add.
   */
  @NonNull
  public static CourseExpABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseExpABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout params for
    // the root. Attaching is done by hand below so that the inflated root is what reaches bind;
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R2.layout.fragment_course_exp_a, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers that ask
    // for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because it is cast twice below. Any other root type fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static CourseExpABinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and falls through to the
    // throw after it. Lookups after the first missing view are never attempted, so only one id is
    // ever reported.
    missingId: {
      id = R2.id.apply_for_we_chat_assistant;
      ImageView applyForWeChatAssistant = ViewFinder.findViewInChildren(rootView, id);
      if (applyForWeChatAssistant == null) {
        break missingId;
      }

      id = R2.id.btn_tmk_wechat_bottom_close;
      Button btnTmkWechatBottomClose = ViewFinder.findViewInChildren(rootView, id);
      if (btnTmkWechatBottomClose == null) {
        break missingId;
      }

      id = R2.id.exp_bottom_layout;
      LinearLayout expBottomLayout = ViewFinder.findViewInChildren(rootView, id);
      if (expBottomLayout == null) {
        break missingId;
      }

      id = R2.id.exp_content_layout;
      LinearLayout expContentLayout = ViewFinder.findViewInChildren(rootView, id);
      if (expContentLayout == null) {
        break missingId;
      }

      id = R2.id.exp_top_layout;
      LinearLayout expTopLayout = ViewFinder.findViewInChildren(rootView, id);
      if (expTopLayout == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, and id is left unchanged. A failed cast
      // throws before any of the later lookups run.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R2.id.iv_exp_bottom_logo;
      ImageView ivExpBottomLogo = ViewFinder.findViewInChildren(rootView, id);
      if (ivExpBottomLogo == null) {
        break missingId;
      }

      id = R2.id.iv_tmk_wechat_bottom_guide;
      ImageView ivTmkWechatBottomGuide = ViewFinder.findViewInChildren(rootView, id);
      if (ivTmkWechatBottomGuide == null) {
        break missingId;
      }

      id = R2.id.ll_content;
      LinearLayout llContent = ViewFinder.findViewInChildren(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R2.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewFinder.findViewInChildren(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R2.id.rl_tmk_wechat_bottom_guide;
      RelativeLayout rlTmkWechatBottomGuide = ViewFinder.findViewInChildren(rootView, id);
      if (rlTmkWechatBottomGuide == null) {
        break missingId;
      }

      id = R2.id.scroller;
      ObservableNestedScrollView scroller = ViewFinder.findViewInChildren(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R2.id.title_layout;
      TitleLayoutV2 titleLayout = ViewFinder.findViewInChildren(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups have returned non-null views.
      return new CourseExpABinding((FrameLayout) rootView, applyForWeChatAssistant,
          btnTmkWechatBottomClose, expBottomLayout, expContentLayout, expTopLayout, flContainer,
          ivExpBottomLogo, ivTmkWechatBottomGuide, llContent, ptrRvLayout, rlTmkWechatBottomGuide,
          scroller, titleLayout);
    }
    // Example: if R2.id.ll_content is absent, id still holds that value from its assignment.
    // getResourceName expands it into the full package:type/entry name that the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

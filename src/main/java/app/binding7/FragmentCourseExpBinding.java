/*
 * Binds the views of R2.layout.fragment_course_exp, whose root is a FrameLayout, to public final
 * fields: image views, a button, several LinearLayout sections, a RelativeLayout, a
 * NestedScrollView and two custom layout classes. inflate and inflateWithParent both inflate the
 * layout and pass its root to bind, which resolves eleven children by id, throws on the first one
 * missing and then constructs the binding. The inflated root is stored twice, as root and as
 * flContainer, so both fields refer to the same FrameLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.view.TitleLayout;

import app.res2.R2;

public final class FragmentCourseExpBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; holds the same FrameLayout object as flContainer.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView wechatAssistantIcon;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout expBottomLayout;

  @NonNull
  public final LinearLayout expContentLayout;

  @NonNull
  public final LinearLayout expTopLayout;

  /**
   * Filled from the root view rather than by an id lookup, so any change made through this field
   * also affects what getRoot returns.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView bottomGuideIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  @NonNull
  public final RelativeLayout bottomGuideLayout;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Called only from bind, with views that bind has already checked as non-null; the parameter
   * order must match the argument order used there.
   */
  private FragmentCourseExpBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applyForWeChatAssistant, @NonNull Button btnTmkWechatBottomClose,
      @NonNull LinearLayout expBottomLayout, @NonNull LinearLayout expContentLayout,
      @NonNull LinearLayout expTopLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivTmkWechatBottomGuide, @NonNull LinearLayout llContent,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RelativeLayout rlTmkWechatBottomGuide,
      @NonNull NestedScrollView scroller, @NonNull TitleLayout titleLayout) {
    this.root = rootView;
    this.wechatAssistantIcon = applyForWeChatAssistant;
    this.closeButton = btnTmkWechatBottomClose;
    this.expBottomLayout = expBottomLayout;
    this.expContentLayout = expContentLayout;
    this.expTopLayout = expTopLayout;
    this.flContainer = flContainer;
    this.bottomGuideIcon = ivTmkWechatBottomGuide;
    this.contentLayout = llContent;
    this.refreshLayout = ptrRvLayout;
    this.bottomGuideLayout = rlTmkWechatBottomGuide;
    this.scroller = scroller;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCourseExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflateWithParent(inflater,(ViewGroup)null,false);
  }

  @NonNull
  public static FragmentCourseExpBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the view is added below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R2.layout.fragment_course_exp, parent, false);
    if(attachToParent){
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentCourseExpBinding bind(@NonNull View rootView) {
            // The same id variable is reused across all lookups, so the exception message names
            // the resource of the lookup that just failed.
            int id;
    id = R2.id.apply_for_we_chat_assistant;
    // Lookups run in a fixed sequence; the first missing id throws NullPointerException and the
    // remaining ids are not checked.
    ImageView applyForWeChatAssistant=ViewBindings.findChildViewById(rootView, id);

    if(applyForWeChatAssistant==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.btn_tmk_wechat_bottom_close;
    Button btnTmkWechatBottomClose=ViewBindings.findChildViewById(rootView, id);

    if(btnTmkWechatBottomClose==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.exp_bottom_layout;
    LinearLayout expBottomLayout=ViewBindings.findChildViewById(rootView, id);

    if(expBottomLayout==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.exp_content_layout;
    LinearLayout expContentLayout=ViewBindings.findChildViewById(rootView, id);

    if(expContentLayout==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.exp_top_layout;
    LinearLayout expTopLayout=ViewBindings.findChildViewById(rootView, id);

    if(expTopLayout==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    // the root view itself serves as the container
    FrameLayout flContainer = (FrameLayout) rootView;
    // flContainer is taken between lookups, so a root that is not a FrameLayout throws
    // ClassCastException here, after the first five children were found and before the remaining
    // six are searched.
    id = R2.id.iv_tmk_wechat_bottom_guide;
    ImageView ivTmkWechatBottomGuide=ViewBindings.findChildViewById(rootView, id);

    if(ivTmkWechatBottomGuide==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.ll_content;
    LinearLayout llContent=ViewBindings.findChildViewById(rootView, id);

    if(llContent==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.ptr_rv_layout;
    // The declared type decides the cast: a view under this id of a different class fails with
    // ClassCastException at this assignment, not with the missing-view message.
    PtrClassicFrameLayout ptrRvLayout=ViewBindings.findChildViewById(rootView, id);

    if(ptrRvLayout==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.rl_tmk_wechat_bottom_guide;
    RelativeLayout rlTmkWechatBottomGuide=ViewBindings.findChildViewById(rootView, id);

    if(rlTmkWechatBottomGuide==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.scroller;
    NestedScrollView scroller=ViewBindings.findChildViewById(rootView, id);

    if(scroller==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.title_layout;
    TitleLayout titleLayout=ViewBindings.findChildViewById(rootView, id);

    if(titleLayout==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    // flContainer appears as both the first and the seventh argument, so root and flContainer end
    // up holding one view.
    return new FragmentCourseExpBinding(flContainer, applyForWeChatAssistant,
        btnTmkWechatBottomClose, expBottomLayout, expContentLayout, expTopLayout,
        flContainer, ivTmkWechatBottomGuide, llContent, ptrRvLayout, rlTmkWechatBottomGuide,
        scroller, titleLayout);
  }
}

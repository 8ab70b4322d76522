/*
 * Binds the views of R2.layout.view_course_ct_small_class_unrespoke, a LinearLayout root holding
 * one ImageView and four TextViews, to public final fields. inflate delegates to
 * inflateWithParent, which inflates the layout and hands its root to bind. bind looks up each
 * child by id and throws on the first one absent, and only then builds the instance, so every
 * field of a returned binding is set.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class CtSmallClassUnrespokeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout type; it is the view
   * passed to bind itself, not a child found by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView resPokeIcon;

  @NonNull
  public final TextView smallClassDesc;

  @NonNull
  public final TextView smallClassModuleName;

  @NonNull
  public final TextView smallClassName;

  @NonNull
  public final TextView smallClassSelect;

  private CtSmallClassUnrespokeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCtResPokeIcon, @NonNull TextView tvCtSmallClassDesc,
      @NonNull TextView tvCtSmallClassModuleName, @NonNull TextView tvCtSmallClassName,
      @NonNull TextView tvCtSmallClassSelect) {
    this.root = rootView;
    this.resPokeIcon = imgCtResPokeIcon;
    this.smallClassDesc = tvCtSmallClassDesc;
    this.smallClassModuleName = tvCtSmallClassModuleName;
    this.smallClassName = tvCtSmallClassName;
    this.smallClassSelect = tvCtSmallClassSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CtSmallClassUnrespokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root receives no layout params
    // from a parent container.
    return inflateWithParent(inflater,(ViewGroup)null,false);
  }

  @NonNull
  public static CtSmallClassUnrespokeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches; attaching is done below by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate( R2.layout.view_course_ct_small_class_unrespoke, parent, false);
    if(attachToParent){
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CtSmallClassUnrespokeBinding bind(@NonNull View rootView) {
            // A single id variable is reused for every lookup so that, when a view is missing,
            // getResourceName reports the id of exactly the lookup that failed.
            int id;
    id = R2.id.img_ct_res_poke_icon;
    // findChildViewById searches the views under rootView; the first id that yields null stops
    // bind, so ids after it are never checked.
    ImageView imgCtResPokeIcon=ViewBindings.findChildViewById(rootView, id);

    if(imgCtResPokeIcon==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_ct_small_class_desc;
    TextView tvCtSmallClassDesc=ViewBindings.findChildViewById(rootView, id);

    if(tvCtSmallClassDesc==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_ct_small_class_module_name;
    TextView tvCtSmallClassModuleName=ViewBindings.findChildViewById(rootView, id);

    if(tvCtSmallClassModuleName==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_ct_small_class_name;
    TextView tvCtSmallClassName=ViewBindings.findChildViewById(rootView, id);

    if(tvCtSmallClassName==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_ct_small_class_select;
    TextView tvCtSmallClassSelect=ViewBindings.findChildViewById(rootView, id);

    if(tvCtSmallClassSelect==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    // The cast to LinearLayout comes after all five lookups, so a root of another class fails with
    // ClassCastException only once every child has been found.
    return new CtSmallClassUnrespokeBinding((LinearLayout)rootView, imgCtResPokeIcon,
        tvCtSmallClassDesc, tvCtSmallClassModuleName, tvCtSmallClassName, tvCtSmallClassSelect
    );
  }
}

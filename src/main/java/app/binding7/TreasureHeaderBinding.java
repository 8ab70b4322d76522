/*
 * Binds R2.layout.treasure_header, a RelativeLayout root with two TextViews and two ImageViews, to
 * public final fields. inflate goes through inflateWithParent to bind, which finds the four
 * children by id, throws on the first one missing and only then casts the root and builds the
 * binding.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class TreasureHeaderBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the view passed to bind, not one found by id.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView myXuedou;

  @NonNull
  public final TextView totalXuedou;

  @NonNull
  public final ImageView xuedouBg;

  @NonNull
  public final ImageView xuedouImg;

  /**
   * Called only from bind, after all four children were found.
   */
  private TreasureHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView myXuedou,
      @NonNull TextView totalXuedou, @NonNull ImageView xuedouBg, @NonNull ImageView xuedouImg) {
    this.root = rootView;
    this.myXuedou = myXuedou;
    this.totalXuedou = totalXuedou;
    this.xuedouBg = xuedouBg;
    this.xuedouImg = xuedouImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TreasureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root receives no layout params from a
    // container.
    return inflateWithParent(inflater,(ViewGroup)null,false);
  }

  @NonNull
  public static TreasureHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.treasure_header, parent, false);
    if(attachToParent){
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static TreasureHeaderBinding bind(@NonNull View rootView) {
            // Reused by each lookup so the exception names the resource id that was not found.
            int id;
    id = R2.id.my_xuedou;
    // findChildViewById searches below rootView; the first null throws NullPointerException and
    // the lookups after it do not run.
    TextView myXuedou=ViewBindings.findChildViewById(rootView, id);

    if(myXuedou==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.total_xuedou;
    TextView totalXuedou=ViewBindings.findChildViewById(rootView, id);

    if(totalXuedou==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.xuedou_bg;
    ImageView xuedouBg=ViewBindings.findChildViewById(rootView, id);

    if(xuedouBg==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.xuedou_img;
    ImageView xuedouImg=ViewBindings.findChildViewById(rootView, id);

    if(xuedouImg==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    // The RelativeLayout cast comes after all lookups, so a root of another class throws
    // ClassCastException only once every child has been found.
    return new TreasureHeaderBinding((RelativeLayout)rootView, myXuedou, totalXuedou, xuedouBg, xuedouImg
    );
  }
}

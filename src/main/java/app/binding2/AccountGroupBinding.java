/*
 * Wraps the tree inflated from one layout whose root is a LinearLayout, and exposes fifteen of its
 * child views as final fields: a title TextView, two WebImageViews, and four numbered slots that
 * each hold a WebImageView, a LinearLayout and a TextView. Both inflate methods end in bind, and a
 * tree inflated elsewhere can also go straight to bind. bind finds every id before the private
 * constructor runs, so a returned binding never holds a null view. A missing view instead raises
 * an exception that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * Only bind can create an instance, because the constructor is private. The fields are set once
 * and never reassigned, so a binding stays tied to the tree it was built from.
 */
public final class AccountGroupBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final WebImageView myActivityIv;

  @NonNull
  public final WebImageView myShareIv;

  /**
   * position1 through position4 are four parallel slots with the same three view types. Code that
   * walks them must name each field, because no array or list groups them.
   */
  @NonNull
  public final WebImageView position1Iv;

  @NonNull
  public final LinearLayout position1Ll;

  @NonNull
  public final TextView position1Tv;

  @NonNull
  public final WebImageView position2Iv;

  @NonNull
  public final LinearLayout position2Ll;

  @NonNull
  public final TextView position2Tv;

  @NonNull
  public final WebImageView position3Iv;

  @NonNull
  public final LinearLayout position3Ll;

  @NonNull
  public final TextView position3Tv;

  @NonNull
  public final WebImageView position4Iv;

  @NonNull
  public final LinearLayout position4Ll;

  @NonNull
  public final TextView position4Tv;

  /**
   * The constructor does no checks of its own, because bind has already shown that every argument
   * is non-null. A new view must be added to the fields, to this parameter list and to the call in
   * bind, in matching order.
   */
  private AccountGroupBinding(@NonNull LinearLayout root, @NonNull TextView moduleTitle,
      @NonNull WebImageView myActivityIv, @NonNull WebImageView myShareIv,
      @NonNull WebImageView position1Iv, @NonNull LinearLayout position1Ll,
      @NonNull TextView position1Tv, @NonNull WebImageView position2Iv,
      @NonNull LinearLayout position2Ll, @NonNull TextView position2Tv,
      @NonNull WebImageView position3Iv, @NonNull LinearLayout position3Ll,
      @NonNull TextView position3Tv, @NonNull WebImageView position4Iv,
      @NonNull LinearLayout position4Ll, @NonNull TextView position4Tv) {
    this.root = root;
    this.moduleTitle = moduleTitle;
    this.myActivityIv = myActivityIv;
    this.myShareIv = myShareIv;
    this.position1Iv = position1Iv;
    this.position1Ll = position1Ll;
    this.position1Tv = position1Tv;
    this.position2Iv = position2Iv;
    this.position2Ll = position2Ll;
    this.position2Tv = position2Tv;
    this.position3Iv = position3Iv;
    this.position3Ll = position3Ll;
    this.position3Tv = position3Tv;
    this.position4Iv = position4Iv;
    this.position4Ll = position4Ll;
    this.position4Tv = position4Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root tag are not turned into layout
   * params.
   */
  @NonNull
  public static AccountGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the parent. Passing false
    // keeps the returned view as the layout's own root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R2.layout.tab_account_group_one_test, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds all fifteen ids and whose root is a LinearLayout. The
   * cast at the end throws ClassCastException otherwise, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static AccountGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is stored before each lookup, so when a lookup returns null and breaks out, id
            // already holds the failing value. Ids are checked in the listed order: if
            // position2_tv and position3_iv were both absent, the message would name only
            // position2_tv.
            id = R2.id.module_title;
            TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (moduleTitle == null) {
                break missingId;
            }

            id = R2.id.my_activity_iv;
            WebImageView myActivityIv = ViewBindings.findChildViewById(rootView, id);
            if (myActivityIv == null) {
                break missingId;
            }

            id = R2.id.my_share_iv;
            WebImageView myShareIv = ViewBindings.findChildViewById(rootView, id);
            if (myShareIv == null) {
                break missingId;
            }

            id = R2.id.position1_iv;
            WebImageView position1Iv = ViewBindings.findChildViewById(rootView, id);
            if (position1Iv == null) {
                break missingId;
            }

            id = R2.id.position1_ll;
            LinearLayout position1Ll = ViewBindings.findChildViewById(rootView, id);
            if (position1Ll == null) {
                break missingId;
            }

            id = R2.id.position1_tv;
            TextView position1Tv = ViewBindings.findChildViewById(rootView, id);
            if (position1Tv == null) {
                break missingId;
            }

            id = R2.id.position2_iv;
            WebImageView position2Iv = ViewBindings.findChildViewById(rootView, id);
            if (position2Iv == null) {
                break missingId;
            }

            id = R2.id.position2_ll;
            LinearLayout position2Ll = ViewBindings.findChildViewById(rootView, id);
            if (position2Ll == null) {
                break missingId;
            }

            id = R2.id.position2_tv;
            TextView position2Tv = ViewBindings.findChildViewById(rootView, id);
            if (position2Tv == null) {
                break missingId;
            }

            id = R2.id.position3_iv;
            WebImageView position3Iv = ViewBindings.findChildViewById(rootView, id);
            if (position3Iv == null) {
                break missingId;
            }

            id = R2.id.position3_ll;
            LinearLayout position3Ll = ViewBindings.findChildViewById(rootView, id);
            if (position3Ll == null) {
                break missingId;
            }

            id = R2.id.position3_tv;
            TextView position3Tv = ViewBindings.findChildViewById(rootView, id);
            if (position3Tv == null) {
                break missingId;
            }

            id = R2.id.position4_iv;
            WebImageView position4Iv = ViewBindings.findChildViewById(rootView, id);
            if (position4Iv == null) {
                break missingId;
            }

            id = R2.id.position4_ll;
            LinearLayout position4Ll = ViewBindings.findChildViewById(rootView, id);
            if (position4Ll == null) {
                break missingId;
            }

            id = R2.id.position4_tv;
            TextView position4Tv = ViewBindings.findChildViewById(rootView, id);
            if (position4Tv == null) {
                break missingId;
            }

            return new AccountGroupBinding((LinearLayout) rootView, moduleTitle, myActivityIv,
                    myShareIv, position1Iv, position1Ll, position1Tv, position2Iv, position2Ll,
                    position2Tv, position3Iv, position3Ll, position3Tv, position4Iv, position4Ll,
                    position4Tv);
        }
        // getResourceName turns the int id back into its resource name for the message. It runs
        // only on the failure path, so a bind that succeeds does no name lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

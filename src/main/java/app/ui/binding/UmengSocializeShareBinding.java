/*
 * Binds a share screen layout whose children include backButton, titleText, shareButton, editText,
 * wordCount, shareIcon, deleteButton, imageEdge, webTitle and bottomArea inside a titleBar.
 * inflate builds the tree and delegates to bind. bind looks up eleven children by ID in a fixed
 * order and throws a NullPointerException naming the first absent one. The root view is cast
 * before any lookup and stored twice, as the private root and as contentRoot, so both fields refer
 * to the same RelativeLayout. Callers get either a complete binding or an exception, never a
 * partial one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class UmengSocializeShareBinding implements ViewBinding {
  /**
   * Same object as contentRoot, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Set to the root view itself, not found by ID.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final RelativeLayout imageEdge;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView wordCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView webTitle;

  /**
   * Private and called only from bind. The first parameter, rootView, fills the private root
   * field, and the second, named root, fills contentRoot.
   */
  private UmengSocializeShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull RelativeLayout umengBack, @NonNull ImageView umengDel,
      @NonNull RelativeLayout umengImageEdge, @NonNull TextView umengShareBtn,
      @NonNull ImageView umengShareIcon, @NonNull RelativeLayout umengSocializeShareBottomArea,
      @NonNull EditText umengSocializeShareEdittext,
      @NonNull RelativeLayout umengSocializeShareTitlebar,
      @NonNull TextView umengSocializeShareWordNum, @NonNull TextView umengTitle,
      @NonNull TextView umengWebTitle) {
    this.root = rootView;
    // Here the bare name root means the parameter, which shadows the field of the same name. That
    // is why each field access in this constructor goes through this.
    this.contentRoot = root;
    this.backButton = umengBack;
    this.deleteButton = umengDel;
    this.imageEdge = umengImageEdge;
    this.shareButton = umengShareBtn;
    this.shareIcon = umengShareIcon;
    this.bottomArea = umengSocializeShareBottomArea;
    this.editText = umengSocializeShareEdittext;
    this.titleBar = umengSocializeShareTitlebar;
    this.wordCount = umengSocializeShareWordNum;
    this.titleText = umengTitle;
    this.webTitle = umengWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied without attaching so the inflater can create layout params for it. The
    // view is attached below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeShareBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the error path can report it.
    int id;
    // Any null lookup breaks out of this labeled block to the throw, skipping construction. For
    // example, if deleteButton's view is absent, the nine later lookups never run and the message
    // names that ID.
    missingId:  {
      // This cast comes before the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is searched.
      RelativeLayout contentRoot = (RelativeLayout)rootView;
      id = R.id.umeng_back;
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
      if (umengBack == null) {
        break missingId;
      }

      id = R.id.umeng_del;
      ImageView umengDel = ViewBindings.findChildViewById(rootView, id);
      if (umengDel == null) {
        break missingId;
      }

      id = R.id.umeng_image_edge;
      RelativeLayout umengImageEdge = ViewBindings.findChildViewById(rootView, id);
      if (umengImageEdge == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      TextView umengShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_share_icon;
      ImageView umengShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (umengShareIcon == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_bottom_area;
      RelativeLayout umengSocializeShareBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareBottomArea == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_edittext;
      EditText umengSocializeShareEdittext = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareEdittext == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_titlebar;
      RelativeLayout umengSocializeShareTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_word_num;
      TextView umengSocializeShareWordNum = ViewBindings.findChildViewById(rootView, id);
      if (umengSocializeShareWordNum == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      TextView umengTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.id.umeng_web_title;
      TextView umengWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (umengWebTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so getRoot and contentRoot return the same
      // view.
      return new UmengSocializeShareBinding((RelativeLayout) rootView, contentRoot, umengBack, umengDel,
          umengImageEdge, umengShareBtn, umengShareIcon, umengSocializeShareBottomArea,
          umengSocializeShareEdittext, umengSocializeShareTitlebar, umengSocializeShareWordNum,
          umengTitle, umengWebTitle);
    }
    // Resolves the ID to its package:type/entry resource name, so the message identifies the
    // layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

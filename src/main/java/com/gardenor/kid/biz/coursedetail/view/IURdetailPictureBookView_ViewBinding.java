/*
 * Connects IURdetailPictureBookView's eight annotated fields to the views with matching ids and
 * clears them again in unbind. The one-argument constructor searches the target itself, and the
 * two-argument one searches a given source view.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class IURdetailPictureBookView_ViewBinding implements Unbinder {
  private IURdetailPictureBookView target;

  public IURdetailPictureBookView_ViewBinding(IURdetailPictureBookView target) {
    this(target, target);
  }

  /**
   * Each lookup throws, naming the field, when the id is absent or the view has another type. If a
   * layout change drops one of these ids, binding fails here.
   */
  public IURdetailPictureBookView_ViewBinding(IURdetailPictureBookView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.picture_book_title, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.picture_book_share_iv, "field 'mIvShare'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.picture_book_share_tv, "field 'mTvShare'", TextView.class);
    target.mFlCover = Utils.findRequiredViewAsType(source, R.id.fl_picture_book_cover, "field 'mFlCover'", FrameLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.picture_book_cover, "field 'mIvCover'", ImageView.class);
    target.mIvCoverIng = Utils.findRequiredViewAsType(source, R.id.picture_book_cover_ing, "field 'mIvCoverIng'", TextView.class);
    target.mIvPlayIcon = Utils.findRequiredViewAsType(source, R.id.picture_book_cover_playicon, "field 'mIvPlayIcon'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.picture_book_desc, "field 'mTvCourseName'", TextView.class);
  }

  /**
   * The target is nulled first, so a second unbind throws instead of clearing twice. Afterwards
   * the view's fields are null and must not be used.
   */
  @Override
  public void unbind() {
    IURdetailPictureBookView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvShare = null;
    target.mTvShare = null;
    target.mFlCover = null;
    target.mIvCover = null;
    target.mIvCoverIng = null;
    target.mIvPlayIcon = null;
    target.mTvCourseName = null;
  }
}

/*
 * Binds the two TextViews of an EvaluateItemView to its mTvTitle and mTvContent fields by looking
 * them up by id in a source view, and clears those references on unbind. The one-argument
 * constructor uses the target itself as the source.
 */
package com.gardenor.kid.biz.course.evaluate.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public final class EvaluateItemView_ViewBinding implements Unbinder {
   private EvaluateItemView target;

   public EvaluateItemView_ViewBinding(EvaluateItemView target) {
      this(target, target);
   }

   public EvaluateItemView_ViewBinding(EvaluateItemView target, View source) {
      this.target = target;
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
   }

   @Override
   public void unbind() {
      EvaluateItemView target = this.target;
      // target is nulled by the first unbind, so a second call lands here and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTvTitle = null;
         target.mTvContent = null;
      }
   }
}

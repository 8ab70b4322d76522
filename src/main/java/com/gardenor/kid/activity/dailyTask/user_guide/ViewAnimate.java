/*
 * Base frame layout for views that play their own animation when playAnimation is called; its
 * constructors only forward to FrameLayout.
 */
package com.gardenor.kid.activity.dailyTask.user_guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ViewAnimate extends FrameLayout {

  public ViewAnimate(Context context) {
    super(context);
  }

  public ViewAnimate(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ViewAnimate(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Subclasses define the animation; this class never calls it itself.
   */
  public abstract void playAnimation();
}

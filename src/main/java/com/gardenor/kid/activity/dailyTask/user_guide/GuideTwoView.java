/*
 * Second onboarding page. All three constructors inflate guide_view02 into this ViewAnimate, so
 * the page's content exists as soon as GuideActivity constructs it.
 */
package com.gardenor.kid.activity.dailyTask.user_guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gardenor.kid.R;

public class GuideTwoView extends ViewAnimate {

    public GuideTwoView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public GuideTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public GuideTwoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.guide_view02, this, true);
    }

    /**
     * Has no body, so GuideActivity's call on selection has no visible effect.
     */
    @Override
    public void playAnimation() {
    }

}

/*
 * First onboarding page. Each constructor inflates guide_view01 directly into this ViewAnimate, so
 * the layout's views become its children and GuideActivity can add the page to its pager as is.
 */
package com.gardenor.kid.activity.dailyTask.user_guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.gardenor.kid.R;

public class GuideOneView extends ViewAnimate {

    public GuideOneView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public GuideOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public GuideOneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.guide_view01, this, true);
    }
    /**
     * Left empty, so when GuideActivity calls this on page selection, nothing plays.
     */
    @Override
    public void playAnimation() {


    }
}

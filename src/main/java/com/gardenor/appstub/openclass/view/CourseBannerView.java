/*
 * Exposes the course module's CourseBannerView under this package with the same three constructors
 * and no added behavior, so layouts here can refer to it.
 */
package com.gardenor.appstub.openclass.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 约课页、老师详情页布局里的广告 banner，即课程页的 CourseBannerView
 */
public class CourseBannerView extends com.gardenor.course.view.CourseBannerView {

    public CourseBannerView(Context context) {
        super(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

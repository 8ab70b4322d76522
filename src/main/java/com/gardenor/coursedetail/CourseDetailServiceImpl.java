/*
 * Implements the course-detail service as a thin bridge to HllUtil. It reports whether the phone
 * supports Hll, opens Hll reading for a picture book, and opens the receive page. init is empty,
 * so no setup call is needed before the other methods.
 */
package com.gardenor.coursedetail;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.coursedetail.util.HllUtil;

/**
 * Registered with ARouter under this path; callers reach it through PageRouterUtil.getCourseDetailService().
 */
@Route(path = "/coursedetail/CourseDetailService", name = "课程详情服务")
public class CourseDetailServiceImpl implements ICourseDetailService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isSupportHll() {
        // Support is the negation of HllUtil's unsupported-phone check.
        return !HllUtil.isHllUnsupportedPhone();
    }

    /**
     * 首页推荐绘本：不是课程内阅读，不带约课 id 和课程类型
     */
    @Override
    public void openHLL(String picbookNumber, String bookId, FragmentActivity activity, int readingType) {
        HllUtil.checkAndOpenHll(picbookNumber, bookId, activity, readingType, null, 0);
    }

    @Override
    public void receiveHLL(int type, FragmentActivity activity) {
        // The type argument is not used, so every call opens the same receive page.
        HllUtil.openReceivePage(activity);
    }
}

package com.gardenor.appstub.coursedetail;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service reached through ARouter by PageRouterUtil.getCourseDetailService().
 */
public interface ICourseDetailService extends IProvider {

    /** 本机是否支持领绘绘本 */
    boolean isSupportHll();

    /** 打开领绘绘本 */
    void openHLL(String picbookNumber, String bookId, FragmentActivity activity, int readingType);

    /** 打开领取绘本页面 */
    void receiveHLL(int type, FragmentActivity activity);
}

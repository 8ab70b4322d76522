package com.gardenor.appstub.coursedetail;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service reached through ARouter by PageRouterUtil.getCourseDetailService().
 */
public interface ICourseDetailService extends IProvider {
}

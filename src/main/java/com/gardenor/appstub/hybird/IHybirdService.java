package com.gardenor.appstub.hybird;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service reached through ARouter by PageRouterUtil.getHybirdService().
 */
public interface IHybirdService extends IProvider {
}

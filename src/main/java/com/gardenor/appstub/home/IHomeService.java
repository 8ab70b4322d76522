package com.gardenor.appstub.home;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider, so callers obtain it through the router rather than constructing it.
 */
public interface IHomeService extends IProvider{
    /**
     * 切换到指定index的button
     * @param index
     */
    void switchTab(int index);

    /**
     * 切换底部按钮
     * @param index 的button
     * @param needRefresh 是否需要刷新
     * @param courseType 约课类型
     */
    void switch2BespokeChildTab(int index, boolean needRefresh, int courseType);
}

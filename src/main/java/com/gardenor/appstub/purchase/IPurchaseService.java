package com.gardenor.appstub.purchase;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service reached through ARouter by PageRouterUtil.getPurchaseService().
 */
public interface IPurchaseService extends IProvider {
}

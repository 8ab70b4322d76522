/*
 * Account module service that other modules obtain through ARouter's IProvider: getEnglishNames by
 * type and the cached agreement config.
 */
package com.gardenor.appstub.account;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;

/**
 * 账号模块对外服务（/account/AccountService）
 */
public interface IAccountService extends IProvider {

    EngLishNameBean getEnglishNames(int type);

    /**
     * 缓存的全局协议配置，没有时为 null
     */
    UserAgreementConfigBean getUserAgreementConfigBean();
}

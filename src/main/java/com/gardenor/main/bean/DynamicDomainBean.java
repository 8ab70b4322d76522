/*
 * Holds one ServerDomainBean, which is null until a reply fills it.
 */
package com.gardenor.main.bean;

import com.gardenor.basiclib.bean.ServerDomainBean;

/**
 * /Conf/flushDomain 返回的动态域名
 */
public class DynamicDomainBean {
    public ServerDomainBean serverDomain;
}

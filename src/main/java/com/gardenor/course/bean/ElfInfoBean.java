package com.gardenor.course.bean;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 体验课首页小精灵信息
 */
public class ElfInfoBean implements BizResult {
    /** 是否开通小精灵 */
    public boolean hasElfSystem;
    /** 小精灵页面地址 */
    public String elfSystemUrl;
    /** 小精灵图标 */
    public String elfSystemImageUrl;
}

/*
 * Response body for the home ad positions: a list of purchase hint ads, one splash ad and one
 * appointment guide ad.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.network.resp.BizResult;

import java.util.List;

/**
 * 首页广告位 (/Ads/getPositionAds)：优惠充值弹窗、启动页广告、预约引导广告
 */
public class AdInfoBean implements BizResult {

    public List<AdExtendBean> purchaseHintAds;
    public AdsInfo splashAds;
    public AdExtendBean appointAdBean;
}

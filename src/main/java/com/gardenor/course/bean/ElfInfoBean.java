package com.gardenor.course.bean;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 体验课首页小精灵信息
 */
public class ElfInfoBean implements BizResult {
}

/*
 * Response of the paid home schedule call. ModuleListParser builds the modules list, with one
 * subclass per module type.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.network.resp.BizResult;

import java.util.List;

/**
 * 付费首页上课接口 (/PayHomepage/schedule)：按 type 解析的模块列表
 */
public class PayCourseClassRes implements BizResult {

    @JSONField(deserializeUsing = ModuleListParser.class)
    public List<ModuleBase> modules;
}

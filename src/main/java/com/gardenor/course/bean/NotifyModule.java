/*
 * Home-page notification module, adding its list of notification entries to ModuleBase.
 */
package com.gardenor.course.bean;

import java.util.List;

/**
 * 首页通知模块 (type 1)
 */
public class NotifyModule extends ModuleBase {

    public List<NotifyItemBean> list;
}

package com.gardenor.kid.report;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.bean.OperationImgBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 运营位展示的上报：链接和图片地址分别记在给出的键下
 */
public class EventReporter {

	public static void report(String urlKey, String imgKey, OperationImgBean bean) {
		if (bean == null) {
			return;
		}
		Map<String, String> ext = new HashMap<>();
		ext.put(urlKey, bean.link);
		ext.put(imgKey, bean.pic);
		DataCollect.onPvEvent(AppInfoUtils.getAppContext(), "PV_operation", ext);
	}
}

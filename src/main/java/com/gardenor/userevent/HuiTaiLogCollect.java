package com.gardenor.userevent;

import com.gardenor.basiclib.logsdk.self.LogReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 自有日志：一条记录（记录种类和它的字段）交给自有日志上报
 */
public class HuiTaiLogCollect {

	public static void sendRecordData(int type, Map<String, String> fields) {
		Map<String, String> record = new HashMap<>();
		if (fields != null) {
			record.putAll(fields);
		}
		record.put("type", String.valueOf(type));
		LogReporter.report(record);
	}
}

/*
 * Builds flat string maps for the self-hosted log reporter: a generic typed record, a PDF download
 * record, and class-step records. All class-step records go through one private helper that sets
 * event, step and status.
 */
package com.gardenor.userevent;

import ac.log.sdk.EM_CLASS_STEP_DEF;
import ac.log.sdk.EM_LOG_STATUS;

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
		// type is written after the caller's fields, so a type key in fields is overwritten.
		record.put("type", String.valueOf(type));
		LogReporter.report(record);
	}

	/**
	 * 课件 PDF 的一次下载：用时（毫秒）、是否已在本地（1 为已下载过，没有再下）、文件名或地址、文件大小
	 */
	public static void sendPDFDownload(long costTime, int local, String pdf, long size) {
		Map<String, String> record = new HashMap<>();
		record.put("event", "pdf_download");
		record.put("costTime", String.valueOf(costTime));
		record.put("local", String.valueOf(local));
		record.put("pdf", pdf);
		record.put("size", String.valueOf(size));
		LogReporter.report(record);
	}

	/**
	 * 旧版教室的课堂步骤：进教室（课号）、某一步、离开教室，各一条记录，带结果
	 */
	public static void enterClass(String appointId, EM_LOG_STATUS status) {
		Map<String, String> record = new HashMap<>();
		record.put("appointId", appointId);
		classStep("enter_class", status, record);
	}

	public static void classStep(EM_CLASS_STEP_DEF step, EM_LOG_STATUS status) {
		// The step string is the enum constant's name, while enter_class and leave_class are fixed
		// strings.
		classStep(step.name(), status, new HashMap<>());
	}

	public static void leaveClass(EM_LOG_STATUS status) {
		classStep("leave_class", status, new HashMap<>());
	}

	/**
	 * The helper adds to the caller's map, so each caller passes a fresh one. A null status
	 * throws, because name() is called on it.
	 */
	private static void classStep(String step, EM_LOG_STATUS status, Map<String, String> record) {
		record.put("event", "class_step");
		record.put("step", step);
		record.put("status", status.name());
		LogReporter.report(record);
	}
}

/*
 * Parses the reply to the device-change report: the response code is the first int of the packet
 * body, and common fields come from the whole packet through parseCommon; parse() returns the same
 * bean.
 */
package com.gardenor.kid.socket;

import java.nio.ByteBuffer;

public class SockReportNetworkResponse extends SockBaseResponse {
	@Override
	public Object parse(ByteBuffer buf) {
		return parseReportNetwork(buf);
	}

	public ReportNetworkBean parseReportNetwork(ByteBuffer buf){
		ByteBuffer body = getBody(buf);
		ReportNetworkBean reportNetworkBean = new ReportNetworkBean();
		reportNetworkBean.rspCode = body.getInt();
		parseCommon(reportNetworkBean,buf);
		return reportNetworkBean;
	}

	public static class ReportNetworkBean extends BaseResponseBean{
		public int rspCode;

		@Override
		public String toString() {
			return "ReportNetworkBean [rspCode=" + rspCode + "]";
		}

	}
}

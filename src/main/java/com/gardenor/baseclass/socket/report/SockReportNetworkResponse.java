/*
 * Decodes the reply to a network-property report, reading rspCode and then classId from the body
 * into a ReportNetworkBean.
 */
package com.gardenor.baseclass.socket.report;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.ByteBuffer;

/**
 * 上报网络设备属性变化的应答。包体：rspCode(4) classId(8)
 */
public class SockReportNetworkResponse extends MessageHandler<SockReportNetworkResponse.ReportNetworkBean> {

    @Override
    public ReportNetworkBean decode(ByteBuffer msg) {
        ReportNetworkBean bean = beginDecode(new ReportNetworkBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.rspCode = body.getInt();
        bean.classId = body.getLong();
        return bean;
    }

    public static class ReportNetworkBean extends BaseSocketBean {
        public int rspCode;
        public long classId;

        /**
         * Prints only the two decoded fields; base-class fields are left out.
         */
        @Override
        public String toString() {
            return "ReportNetworkBean{rspCode=" + rspCode + ", classId=" + classId + '}';
        }
    }
}

/*
 * Decodes the material-change push into a ReplaceTeachBean: three longs, then a length-prefixed
 * text whose length counts a terminator. That text is also parsed as JSON into a PdfBean, and the
 * terminator byte itself is left unread.
 */
package com.gardenor.baseclass.socket.material;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.MessageHandler;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教材变更推送。包体：classId(8) sourceUID(8) pdfId(8) 内容长度(4，含结束符) 内容
 */
public class SockUpdateMaterialResponse extends MessageHandler<SockUpdateMaterialResponse.ReplaceTeachBean> {

    @Override
    public ReplaceTeachBean decode(ByteBuffer msg) {
        ReplaceTeachBean bean = beginDecode(new ReplaceTeachBean(), msg);
        ByteBuffer body = bodyBuffer(bean, msg);
        bean.classId = body.getLong();
        bean.sourceUID = body.getLong();
        bean.pdfId = body.getLong();
        int len = body.getInt();
        // A length of 0 or less leaves both content and pdfBean null; a length of 1 gives an empty
        // content, which fails JSON parsing and so also leaves pdfBean null.
        if (len > 0) {
            if (len - 1 > body.remaining()) {
                throw new BufferUnderflowException();
            }
            // Only len - 1 bytes are copied, so a length of 10 yields 9 bytes, decoded with the
            // platform default charset.
            byte[] bys = new byte[len - 1];
            body.get(bys);
            bean.content = new String(bys);
            // Parsing happens only here, so pdfBean is set only when a body text is present.
            bean.pdfBean = PdfBean.parse(bean.content);
        }
        return bean;
    }

    public static class ReplaceTeachBean extends BaseSocketBean {
        public long classId;
        public long sourceUID;
        public long pdfId;
        public String content;
        /** content 解析出的教材，内容不是 JSON 时为 null */
        public PdfBean pdfBean;
    }

    /**
     * 教材：content 中的 JSON（键区分大小写，"H5PageCount"、"Controller" 首字母大写）
     */
    public static class PdfBean {
        public String id;
        public String name;
        public String stuUrl;
        public String stubookmd5;
        public String stuCourseH5Source;
        /** H5页码 */
        public String h5PageCount;
        public String controller;

        /**
         * Returns null when content is not a JSON object; keys missing from the object become
         * empty strings through optString, not null.
         */
        static PdfBean parse(String content) {
            try {
                JSONObject json = new JSONObject(content);
                PdfBean pdfBean = new PdfBean();
                pdfBean.id = json.optString("id");
                pdfBean.name = json.optString("name");
                pdfBean.stuUrl = json.optString("stuUrl");
                pdfBean.stubookmd5 = json.optString("stubookmd5");
                pdfBean.stuCourseH5Source = json.optString("stuCourseH5Source");
                pdfBean.h5PageCount = json.optString("H5PageCount");
                pdfBean.controller = json.optString("Controller");
                return pdfBean;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}

/*
 * Decodes the reply to a teacher's courseware switch into a ReplaceTeachBean. The body holds a
 * class id, the operating user id and a length-prefixed JSON text, which is unpacked into a
 * PdfBean. The trailer is then read from the full response. parse simply delegates to
 * parseTeachBean.
 */
package com.gardenor.kid.socket.changepdf;

import com.gardenor.common.utils.ByteUtils;
import com.gardenor.kid.socket.BaseResponseBean;
import com.gardenor.kid.socket.SockBaseResponse;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  教师请求课件切换响应
 */
public class SockReplaceTeachResponse extends SockBaseResponse {

    @Override
    public Object parse(ByteBuffer response) {
        ReplaceTeachBean bean = parseTeachBean(response);
        return bean;
    }

    public ReplaceTeachBean parseTeachBean(ByteBuffer response) {
        ByteBuffer reponseleft = readBody(response);
        ReplaceTeachBean replaceTeachBean = new ReplaceTeachBean();
        replaceTeachBean.classId = reponseleft.getLong();
        replaceTeachBean.sourceUID = reponseleft.getLong();
        int contentLen = reponseleft.getInt();
        PdfBean pdfBean;
        // The length includes the trailing zero byte, so contentLen-1 bytes of text are read and
        // the terminator is skipped afterwards. A length of 21 reads 20 bytes, then one more. A
        // zero, negative or too-large length consumes nothing and leaves pdfBean null.
        if (contentLen > 0 && contentLen <= reponseleft.remaining()) {
            byte[] tempBArray = new byte[contentLen-1];
            reponseleft.get(tempBArray);
            String content = ByteUtils.bytesToString(tempBArray);
            try {
                // optString yields an empty string for a missing key, so absent fields come out
                // empty rather than null. The keys are case-sensitive, as in "H5PageCount" and
                // "Controller". Malformed JSON is only printed, and pdfBean stays null.
                JSONObject jsonObject = new JSONObject(content);
                pdfBean = new PdfBean();
                pdfBean.id = jsonObject.optString("id");
                pdfBean.name = jsonObject.optString("name");
                pdfBean.stuUrl = jsonObject.optString("stuUrl");
                pdfBean.stubookmd5 = jsonObject.optString("stubookmd5");
                pdfBean.stuCourseH5Source = jsonObject.optString("stuCourseH5Source");
                pdfBean.h5PageCount = jsonObject.optString("H5PageCount");
                pdfBean.controller = jsonObject.optString("Controller");
                replaceTeachBean.pdfBean = pdfBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 跳过终止符
            reponseleft.get();
        }
        // readTrailer is given the whole response buffer together with the bean, after all body
        // fields have been consumed.
        readTrailer(replaceTeachBean,response);
        return replaceTeachBean;
    }

    // 教师请求课件切换响应实体
    public static class ReplaceTeachBean extends BaseResponseBean {

        public long classId;       // 8字节
        public long sourceUID;     // 操作用户标示: 8
        public PdfBean pdfBean;    // pdf实体
    }


    // PdfBean实体
    public static class PdfBean extends BaseResponseBean  {

        public String id;
        public String name;
        public String stuUrl;
        public String stubookmd5;
        public String stuCourseH5Source;
        public String h5PageCount; //H5页码
        public String controller;
    }

}

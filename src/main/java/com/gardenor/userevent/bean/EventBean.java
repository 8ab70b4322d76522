/*
 * Holds the fields of one user event and turns them into a single "key=value&..." line. That line
 * is stored as one line of the log file and is also sent as the tail of the flat upload query.
 * recycle clears every field so an instance can be filled again.
 */
package com.gardenor.userevent.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EventBean {
    /**
     * Shared by all instances; each toString call clears and refills it.
     */
    private static StringBuilder sb;
    public String uuid; //uuid
    public String time;
    public String userid;
    public String model;
    public String action;
    public String value;
    public String refer;
    public String onlinetimes;
    public String forecast;
    public String note;

    public EventBean() {
    }

    @Override
    public String toString() {
        if (sb == null) {
            sb = new StringBuilder();
        } else {
            sb.setLength(0);
        }
        // Null fields become empty values, so every key is always present in the same order, for
        // example "userid=&model=...". Each value is form-encoded, so an "&", "=" or "#" in it
        // stays in its pair; value comes encoded already (DataCollect).
        sb.append("time").append("=").append(encode(time)).append("&");
        sb.append("userid").append("=").append(encode(userid)).append("&");
        sb.append("model").append("=").append(encode(model)).append("&");
        sb.append("action").append("=").append(encode(action)).append("&");
        sb.append("value").append("=").append(value != null ? value : "").append("&");
        sb.append("refer").append("=").append(encode(refer)).append("&");
        sb.append("onlinetimes").append("=").append(encode(onlinetimes)).append("&");
        sb.append("forecast").append("=").append(encode(forecast)).append("&");
        sb.append("note").append("=").append(encode(note));
        // toString on the builder returns a new String, so the result stays valid after the next
        // call.
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            // UTF-8 form encoding turns a space into "+" and "&" into "%26", so "a b&c" becomes
            // "a+b%26c"; null becomes an empty string.
            return s != null ? URLEncoder.encode(s, "UTF-8") : "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    // 回收
    public void recycle() {
        uuid = null;
        time = null;
        userid = null;
        model = null;
        action = null;
        value = null;
        refer = null;
        onlinetimes = null;
        forecast = null;
        note = null;
    }
}

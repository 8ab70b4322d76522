package com.gardenor.userevent.bean;

/**
 * One tracked event. toString does not write uuid, since the BaseBean header carries it.
 */
public class EventBean {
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
        // The builder is static and shared by all instances, so it is cleared on every call and
        // its content returned as a new String.
        if (sb == null) {
            sb = new StringBuilder();
        } else {
            sb.setLength(0);
        }
        // Null fields become empty values, so every key is always present in the same order, for
        // example "userid=&model=...".
        sb.append("time").append("=").append(time != null ? time : "").append("&");
        sb.append("userid").append("=").append(userid != null ? userid : "").append("&");
        sb.append("model").append("=").append(model != null ? model : "").append("&");
        sb.append("action").append("=").append(action != null ? action : "").append("&");
        sb.append("value").append("=").append(value != null ? value : "").append("&");
        sb.append("refer").append("=").append(refer != null ? refer : "").append("&");
        sb.append("onlinetimes").append("=").append(onlinetimes != null ? onlinetimes : "").append("&");
        sb.append("forecast").append("=").append(forecast != null ? forecast : "").append("&");
        sb.append("note").append("=").append(note != null ? note : "");
        return sb.toString();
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

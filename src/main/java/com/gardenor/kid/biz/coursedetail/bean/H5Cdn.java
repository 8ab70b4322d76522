package com.gardenor.kid.biz.coursedetail.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One CDN entry of a lesson's H5 courseware (the detail's "h5Cdn" array). Held in a Serializable
 * bean, so it is serializable too.
 */
public class H5Cdn implements ResponseParser, Serializable {
    public String host; // 资源课课程域名
    public String controller; // 资源课课程路径
    public String courseH5Source; // 资源课处理后的h5
    public String name;

    @Override
    public void parseRes(JSONObject resp) {
        controller = resp.optString("controller");
        courseH5Source = resp.optString("courseH5Source");
        name = resp.optString("name");
        host = resp.optString("host");
    }
}

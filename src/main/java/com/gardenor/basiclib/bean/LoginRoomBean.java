/*
 * Holds the reminder message, support URL and code of a room login reply, but parseRes reads
 * nothing, so parsing leaves these fields unchanged.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.network.resp.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class LoginRoomBean extends BaseBean implements BizResult {
    public String remindMsg;
    public String supportUrl;
    public String code;

    @Override
    public void parseRes(JSONObject object) throws JSONException {
    }
}

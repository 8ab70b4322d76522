/*
 * Holds a code and a reminder message for a business result, but parseRes is empty, so neither
 * field is filled from the JSON it receives.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.network.resp.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class ToastBean extends BaseBean implements BizResult {
    public String code;

    public String remindMsg;

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
    }
}

/*
 * Holds only the integer status of a substitute submission response; optInt makes a missing key
 * read as 0.
 */
package com.gardenor.youthclass.substitute.data;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class SubstituteRespBean implements BizResult {

    public int status;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        status = jsonObject.optInt("status");
    }

}

/*
 * Holds object-storage access fields, including an expiration value, read from a JSON object.
 * parseRes copies each same-named key with optString, so a missing key yields an empty string
 * rather than an error.
 */
package com.gardenor.chatgpt.data;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class OssTokenBean implements BizResult {
    public String access_key_id;
    public String endpoint;
    public String security_token;
    public String bucket_name;
    public String access_key_secret;
    /**
     * Kept as the raw string from the JSON; nothing here parses or checks it.
     */
    public String expiration;
    public String request_id;

    @Override
    public void parseRes(JSONObject data) throws JSONException {
        access_key_id = data.optString("access_key_id");
        endpoint = data.optString("endpoint");
        security_token = data.optString("security_token");
        bucket_name = data.optString("bucket_name");
        access_key_secret = data.optString("access_key_secret");
        expiration = data.optString("expiration");
        request_id = data.optString("request_id");
    }
}

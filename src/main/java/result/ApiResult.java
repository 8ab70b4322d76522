/*
 * Fills a result from a JSON response. Only code and remindMsg are read, and message is a copy of
 * remindMsg; tag and extra are left for the caller to set.
 */
package result;

import com.gardenor.basiclib.network.resp.BizResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只带结果码和提示语的接口结果
 */
public class ApiResult implements BizResult {
    public int code;
    public String message;
    public String remindMsg;
    /** 调用方附带的标记和数据，原样带回 */
    public String tag;
    public String extra;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        code = res.optInt("code");
        remindMsg = res.optString("remindMsg");
        message = remindMsg;
    }
}

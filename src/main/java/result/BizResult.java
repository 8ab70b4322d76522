package result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口结果实体：由实体自己从返回的 JSON（"res" 或 "data" 部分）读取字段
 */
public interface BizResult {

    void parseRes(JSONObject res) throws JSONException;
}

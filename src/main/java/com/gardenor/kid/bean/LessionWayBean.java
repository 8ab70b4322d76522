/*
 * Fills lesson contact details and two preference values from a JSON response through parseRes.
 */
package com.gardenor.kid.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class LessionWayBean implements ResponseParser{

	public String qq;
	public String skype_id;
	public String default_teach_type;
	public String phone;
	public int correctPreference;
	public int introPreference;
	public String app;

	@Override
	public void parseRes(JSONObject json) throws JSONException {
		// These four use getString, which throws JSONException when a key is missing. Any field
		// after the missing one then stays unset.
		qq = json.getString("qq");
		skype_id = json.getString("skype");
		default_teach_type = json.getString("default");
		phone = json.getString("phone");
		app = json.optString("app", "");
		introPreference = json.optInt("introPreference", 0);
		correctPreference= json.optInt("correctPreference", 0);
	}

}

package com.gardenor.kid.community.data;

import com.gardenor.kid.bean.OpenClassBean;
import com.gardenor.kid.network.ParsableRes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenClassAppointRes implements ParsableRes{

	public List<OpenClassBean> list;

	public int totalPage;
	public String remindMsg;

	@Override
	public void parseRes(JSONObject resObj) throws JSONException {
		remindMsg = resObj.optString("remindMsg");
		// The list is created before the null check, so it is never null after parseRes. When
		// "openClass" is absent, totalPage keeps its prior value, 0 on a new instance.
		list = new ArrayList<OpenClassBean>();
		final JSONObject openClassObject = resObj.optJSONObject("openClass");
		if (openClassObject == null) {
			return;
		}
		totalPage = openClassObject.optInt("totalPage");
		final JSONArray listArray = openClassObject.optJSONArray("list");
		final int listCount = listArray == null ? 0: listArray.length();
		for(int i = 0; i < listCount; i ++){
			// Non-object entries are skipped rather than failing the parse.
			JSONObject itemObject = listArray.optJSONObject(i);
			if(itemObject == null){
				continue;
			}
			OpenClassBean openClassBean = new OpenClassBean();
			openClassBean.parseHistoryInfo(itemObject);
			list.add(openClassBean);
		}
	}
}

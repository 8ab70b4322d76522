/*
 * Parses a two-level category tree from a response: top-level entries in "list", each with an
 * optional "children" array.
 */
package com.gardenor.kid.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务中心一级分类列表
 *
 */
public class ServiceCenterBean extends BaseBean {

	public int code;
	public String remindMsg;
	public List<ServiceCenterTypeBean> list; 
	
	@Override
	public void parseJson(JSONObject obj) {
		// A null object leaves every field unchanged.
		if(obj == null) {
			return;
		}
		
		this.remindMsg = obj.optString("remindMsg", "");
		
		/**
		 * 解析数组
		 */
		JSONArray array = obj.optJSONArray("list");
		// A missing "list" leaves list null, while an empty one gives an empty list; elements that
		// are not objects are skipped.
		if(array != null) {
			int len = array.length();
			this.list = new ArrayList<ServiceCenterTypeBean>();
			for(int i = 0; i < len; i++) {
				JSONObject itemObj = array.optJSONObject(i);
				if(itemObj != null) {
					
					ServiceCenterTypeBean bean = new ServiceCenterTypeBean();
					bean.id = itemObj.optInt("id", 0);
					bean.title = itemObj.optString("title");
					
					/**
					 * children数组
					 */
					JSONArray cArray = itemObj.optJSONArray("children");
					// childItems stays null unless "children" has at least one element, and the
					// children's own children are never read.
					if(cArray != null && cArray.length() > 0) {
						
						bean.childItems = new ArrayList<ServiceCenterTypeBean>();
						
						for(int k = 0; k < cArray.length(); k++) {
							JSONObject obj2 = cArray.optJSONObject(k);
							if(obj2 != null) {
								ServiceCenterTypeBean itemBean = new ServiceCenterTypeBean();
								itemBean.title = obj2.optString("title", "");
								itemBean.id = obj2.optInt("id", 0);
								
								bean.childItems.add(itemBean);
							}
						}
					}
					
					this.list.add(bean);
				}
			}
		}
	}
}

/*
 * Carries an int result code with string accessors and two empty parse hooks that subclasses
 * override.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 旧接口结果实体的基类：code 由请求方写入，"res" 为对象时交给 parseJson，否则整个响应交给 parseResponse
 */
public class BaseBean implements Serializable {

	public int code;

	public void setCode(String code) {
		try {
			// Non-numeric or null text becomes 0, so "1" gives 1 and "ok" gives 0.
			this.code = Integer.parseInt(code);
		} catch (NumberFormatException e) {
			this.code = 0;
		}
	}

	public String getCode() {
		return String.valueOf(code);
	}

	public void parseJson(JSONObject obj) {
	}

	public void parseResponse(JSONObject response) {
	}
}

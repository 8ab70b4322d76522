/*
 * Serializable notification payload holding an auto-login flag, a landing page link and a value.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;

public class NotifyInfoItem implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	public int autoLogin;// 是否自动登录

	public String landPage;// 落地页链接

	public String value;
}

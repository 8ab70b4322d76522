/*
 * Serializable link entry holding a title, two image fields and a target url.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;

public class TalkLink implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	public String title;
	public String imgUrl;
	public String thumbnails;
	public String url;

}

/*
 * Serializable holder for a titled link with a large image and a thumbnail URL.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

public class TalkLink implements Serializable{

	private static final long serialVersionUID = 4117251956057845067L;
	public String title ;				// 标题
	public String url ;					// 链接
	public String imgUrl ;				// 大图片
	public String thumbnails ;			// 缩略图
}

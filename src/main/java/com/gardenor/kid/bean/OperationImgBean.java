package com.gardenor.kid.bean;

import java.io.Serializable;

/**
 * 运营位图片实体类
 */
public class OperationImgBean implements Serializable {
	/**
	 * 图片标题
	 */
	public String title;

	/**
	 * 图片链接
	 */
	public String pic;

	/**
	 * 图片跳转链接
	 */
	public String link;

	/**
	 * 运营分享图片标题
	 */
	public String shareTitle;
	
	/**
	 * 分享图片图标
	 */
	public String sharePic;
	
	/**
	 * 运营位id
	 */
	public String id;

}

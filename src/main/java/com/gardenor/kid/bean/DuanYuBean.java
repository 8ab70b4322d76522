/*
 * Plain serializable holder with two public text fields.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;

/**
 * 预习的短语：短语文字和它的读音
 */
public class DuanYuBean implements Serializable {
	public String content;
	public String url;
}

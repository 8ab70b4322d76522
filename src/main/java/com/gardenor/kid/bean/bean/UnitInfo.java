/*
 * Serializable unit entry with an id, content text and a show-new-tag flag.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;

public class UnitInfo implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	public String id;
	public String content;
	public boolean showNewTag;
}

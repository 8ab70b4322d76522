/*
 * Serializable named group holding an id and a list of UnitItem entries; the list starts null.
 */
package com.gardenor.kid.bean.bean;

import java.io.Serializable;
import java.util.List;

public class UnitItemInfo implements Serializable {
	private static final long serialVersionUID = 4117251956057845067L;

	public String id;
	public String name;// 名称
	public List<UnitItem> items;

}

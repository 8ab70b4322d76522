/*
 * One page of open-class entries; totalPage tells how many pages the list has.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;

import java.io.Serializable;
import java.util.List;

/**
 * 公开课列表的一页
 */
public class OpenClassListItemBean implements Serializable {
    public int totalPage;
    public List<OpenClassBean> list;
}

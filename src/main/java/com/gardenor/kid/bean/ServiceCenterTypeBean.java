/*
 * A node of the service category tree: id, title, optional child nodes and a lesson-selection
 * flag.
 */
package com.gardenor.kid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务中心一级分类列表项
 *
 */
public class ServiceCenterTypeBean implements Serializable {
	
	public int id;// 分类ID
	public String title;// 分类名称
	public List<ServiceCenterTypeBean> childItems; // 子分类数据
	public int lessonLabel;// 为 1 时需要选择课程

	public int childCount;
}

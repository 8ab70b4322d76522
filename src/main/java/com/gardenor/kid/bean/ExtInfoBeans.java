package com.gardenor.kid.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 填写资料页的选项 (/FreeTrail/getExtInfo)
 */
public class ExtInfoBeans {
	/** 英语水平 */
	public List<ExtInfoBean> enlevelList;
	/** 所属人群 */
	public List<ExtInfoBean> occupList;
	/** 人群、英语水平对应的学习目的 */
	public List<LevelOccupPurposeBean> levelOccupPurposeBeanList;
	/** 人群 id 对应的年级，每项为 {年级 id, 年级名}；没有年级的人群不在其中 */
	public Map<String, ArrayList<String[]>> gradeList;
}

/*
 * Plain holder pairing a levelId with the options it allows.
 */
package com.gardenor.kid.bean;

import java.util.List;

/**
 * 某个英语水平下可选的学习目的
 */
public class LevelPurposeBean {
	public String levelId;
	public List<ExtInfoBean> purposeList;
}

/*
 * Plain holder keyed by occupId, with one LevelPurposeBean per level.
 */
package com.gardenor.kid.bean;

import java.util.List;

/**
 * 某个人群下，各英语水平可选的学习目的
 */
public class LevelOccupPurposeBean {
	public String occupId;
	public List<LevelPurposeBean> levelPurposeList;
}

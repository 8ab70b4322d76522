/*
 * Declares the eight hooks that AfastActivity calls from onCreate in declaration order;
 * AfastActivity gives empty defaults to all but setLayout and init.
 */
package com.gardenor.afast.activity;

import android.os.Bundle;

public interface ActivityWrapper {

	/**
	 * 最先获取打开时传过来的数据
	 */
	void getDataFromBefore();

	/**
	 * 获取SavedInstanceState
	 */
	void getSavedInstanceState(Bundle savedInstanceState);

	/**
	 * 设布局
	 */
	void setLayout();

	/**
	 * 初始化
	 */
	void init();

	/**
	 * 设置监听器
	 */
	void setEventListener();

	/**
	 * 初始化数据
	 */
	void initData();

	/**
	 * 加载数据
	 */
	void loadData();

	/**
	 * 设置数据
	 */
	void setData();

}

package com.gardenor.afast.fragment;

/**
 * Steps that AfastFragment runs in this order from onActivityCreated.
 */
public interface FragmentWrapper {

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

/*
 * A single refresh call with no arguments; BespokeTabPage extends it with tab activation events.
 */
package com.gardenor.kid.listener;

/**
 * 旧版页面的刷新通知（MainApplication.notifyListeners 发给登记过的页面）
 */
public interface RefreshListener {
	void refresh();
}

/*
 * Adds tab activation and deactivation to the refresh call it inherits.
 */
package com.gardenor.kid.callback;

import com.gardenor.kid.listener.RefreshListener;

/**
 * 约课列表页：刷新，以及所在分页被选中/离开
 */
public interface BespokeTabPage extends RefreshListener {
	void onActivated();

	void onDeactivated();
}

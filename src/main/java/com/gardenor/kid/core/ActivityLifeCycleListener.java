/*
 * Listener callbacks that AbsNoTitleBaseFragment forwards from its own lifecycle events.
 */
package com.gardenor.kid.core;

public interface ActivityLifeCycleListener {
	public void onCreate();

	public void onResume();
	
	public void onPause();
	
	public void onStop(); 
	
	public void onDestroy();
}

/*
 * Holds flags from a user-purpose response; each int switch reads as true only when it is exactly
 * 1, so 0 and any other value mean off.
 */
package com.gardenor.kid.bean.UserAccount;

public class UserPurposeInfoBean {
	public int is_trial_switch;
	public String id;
	public String remindMsg;
	public int should_go_home_to_show_tmk;

	public UserPurposeInfoBean() {
		this.is_trial_switch = 0;
	}

	public boolean getBypass() {
		return is_trial_switch == 1;
	}

	/**
	 * 选完人群后回首页看 TMK（班主任微信），值为 1 时
	 */
	public boolean shouldGoHomeToShowTMK() {
		return should_go_home_to_show_tmk == 1;
	}
}

package com.gardenor.kid.bean.UserAccount;

public class UserPurposeInfoBean {
	public int is_trial_switch;
	public String id;
	public String remindMsg;

	public UserPurposeInfoBean() {
		this.is_trial_switch = 0;
	}

	/**
	 * Only the exact value 1 counts as bypass. The constructor default of 0 does not.
	 */
	public boolean getBypass() {
		return is_trial_switch == 1;
	}
}

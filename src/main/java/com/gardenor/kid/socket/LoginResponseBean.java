/*
 * Holds a login reply: server time, response code, default status, user id and name, last login
 * time and rights.
 */
package com.gardenor.kid.socket;

public class LoginResponseBean extends BaseResponseBean {
	public long ServerTime;//时间戳
	public int rspCode;
	public byte DefaultStatus;
	public long UID;
	public String UserName;
	public long LastLoginTime;
	public long UserRight;
}

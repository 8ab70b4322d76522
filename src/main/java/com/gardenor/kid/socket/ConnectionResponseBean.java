/*
 * Holds a connection reply: response code, session key bytes with their length, client IP, commit
 * interval and tips, which default to an empty string.
 */
package com.gardenor.kid.socket;

import java.util.List;

public class ConnectionResponseBean extends BaseResponseBean {
	public int rspCode;
	public List<Byte> sessionKey;
	public int SessionKeyLength;
	public String upgradeInfo;
	public String clientInternetIP;
	public int networkCommitInterval;
	public String clientPilotTips = "";
}

/*
 * Holds a load-balance reply: a response code and counted lists of server IPs and ports.
 */
package com.gardenor.kid.socket;

import java.util.List;

public class LoadBalanceResponseBean extends BaseResponseBean {
	public int rspCode;
	public int ServerIPNum;
	public List<String> ServerIP;
	public int PortNum;
	public List<Short> Port;
}

/*
 * Generic event: cmd selects the action, matched against constants such as the two declared here.
 * data is an optional payload that the one-argument constructor leaves null.
 */
package com.gardenor.basiclib.bean.event;

public class CommonEvent {
	public static final int AC_OPEN_NATIVE_PROTOCOL = 11000; // 打开原生协议
    public static final int AC_BLUETOOTH_PERMISSION = 10120; // 蓝牙权限

    public int cmd;
	public Object data;

	public CommonEvent(int cmd) {
		this.cmd = cmd;
	}

	public CommonEvent(int cmd, Object data) {
		this.cmd = cmd;
		this.data = data;
	}
}

package com.gardenor.kid.bean;

/**
 * 挂断的应答 (0x130084)：rspCode 0 为成功，-1 为失败
 */
public class HangupResponseBean {
	public int rspCode;
}

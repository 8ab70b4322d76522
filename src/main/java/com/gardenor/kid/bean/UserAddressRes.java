/*
 * Delivery address reply: recipient name, phone number and address text.
 */
package com.gardenor.kid.bean;

/**
 * 收货地址（/userCenter/getUserAddress）
 */
public class UserAddressRes {

	/** 收货人 */
	public String pickName;
	public String userPhone;
	public String address;
}

/*
 * Carries one item of the doodle area: a client sequence number, a server sequence number, a
 * declared data length and the image bytes, through plain getters and setters.
 */
package com.gardenor.kid.bean;

import java.util.Arrays;

/**
 * 涂鸦区item的数据封装
 */
public class WhiteItemBean {

	// 客户端序号-图片的id
	private int ItemClientSeq;
	// 总体服务器序号-服务器的图片地址
	private int ItemServerSeq;
	// 数据长度
	private int ItemDataLength;
	// 图片的二进制数组
	private byte[] ItemData;

	public int getItemClientSeq() {
		return ItemClientSeq;
	}

	public void setItemClientSeq(int itemClientSeq) {
		ItemClientSeq = itemClientSeq;
	}

	public int getItemServerSeq() {
		return ItemServerSeq;
	}

	public void setItemServerSeq(int itemServerSeq) {
		ItemServerSeq = itemServerSeq;
	}

	public int getItemDataLength() {
		return ItemDataLength;
	}

	/**
	 * Set separately from the byte array and never checked against its actual length.
	 */
	public void setItemDataLength(int itemDataLength) {
		ItemDataLength = itemDataLength;
	}

	public byte[] getItemData() {
		return ItemData;
	}

	/**
	 * Stores the given array reference; the getter returns that same reference, so changes through
	 * either side are shared.
	 */
	public void setItemData(byte[] itemData) {
		ItemData = itemData;
	}

	@Override
	public String toString() {
		// Arrays.toString prints every byte, so the text grows with the image size.
		return "WhiteItemBean [ItemClientSeq=" + ItemClientSeq
				+ ", ItemServerSeq=" + ItemServerSeq + ", ItemDataLength="
				+ ItemDataLength + ", ItemData=" + Arrays.toString(ItemData)
				+ "]";
	}

}

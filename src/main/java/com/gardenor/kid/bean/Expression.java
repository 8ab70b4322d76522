/*
 * Holds one expression entry, with emoji and surrogate flags that default to true.
 */
package com.gardenor.kid.bean;

public class Expression {
	public boolean isEmoji = true;
	public String content = null;
	public boolean isSurrogate = true;

	public boolean isBackSpace() {
		return true;
	}
}

/*
 * Declares CommonUtils as a final class with no members.
 */
package com.gardenor.basiclib.common.utils;

public final class CommonUtils {
}

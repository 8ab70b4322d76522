/*
 * Declares an empty final class with no members or behaviour.
 */
package com.gardenor.basiclib.util;

public final class EmptyHolder2 {
}

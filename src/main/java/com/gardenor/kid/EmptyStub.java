/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.kid;

public final class EmptyStub {
}

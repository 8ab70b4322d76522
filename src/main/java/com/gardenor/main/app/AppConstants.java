/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.main.app;

public final class AppConstants {}

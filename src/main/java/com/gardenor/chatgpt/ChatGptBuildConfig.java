/*
 * Compile-time constants for this build: debugging off, release build type, and the application
 * identifier.
 */
package com.gardenor.chatgpt;

public final class ChatGptBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gardenor.chatgpt";
    public static final String BUILD_TYPE = "release";
}

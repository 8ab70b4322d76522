/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.gardenor.blitz.webrtc.voiceengine;

public final class VoiceEnginePlaceholderC {
}

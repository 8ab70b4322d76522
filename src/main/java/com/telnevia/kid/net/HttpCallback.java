package com.telnevia.kid.net;

/**
 * Marks the screens that take HTTP answers (through HttpRequest.ResponseListener).
 */
public interface HttpCallback {
}

package com.telnevia.kid.core;

/**
 * Marks the frame screens that take their own delayed messages (BaseFragment.onMessage).
 */
public interface FragmentCallback {
}

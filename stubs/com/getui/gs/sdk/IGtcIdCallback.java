package com.getui.gs.sdk;

/**
 * Stand-in for the Getui GS SDK's id callback.
 */
public interface IGtcIdCallback {
    void onGetGtcId(String gtcId);
}

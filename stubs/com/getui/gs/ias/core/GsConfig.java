package com.getui.gs.ias.core;

/**
 * Stand-in for the Getui GS (device id) SDK's configuration; keeps the install channel only.
 */
public class GsConfig {
    private static String installChannel;

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }
}

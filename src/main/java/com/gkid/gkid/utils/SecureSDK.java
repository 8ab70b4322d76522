package com.gkid.gkid.utils;

import android.content.res.AssetManager;

import java.security.MessageDigest;

/**
 * 请求签名: the fingerprint the evaluation service is sent as Authorization, the SHA-256 of the
 * source in hex (the tree holds no signing key; the assets are not read).
 */
public class SecureSDK {

    public static String fingerprint(AssetManager assets, byte[] src) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(src)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
